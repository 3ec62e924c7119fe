/*
 * Runs a SQL script from the app's assets against the shared greenDAO database, one line per
 * statement, and reports whether the script was read to its end.
 */
package com.norvodor.norvodor.greendao;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import com.norvodor.norvodor.greendao.gen.DaoMaster;

/**
 * 从assets中读取sql文件并逐行执行
 */
public final class DbInitializer {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean executeSqlFile(Context context, String dbName) {
        StringBuilder sql = new StringBuilder();
        // Called for its side effect: it opens the database on first use, so getDaoMaster below
        // does not return null.
        DbManager.getInstance(context);
        DaoMaster daoMaster = DbManager.getDaoMaster();
        boolean success = false;
        // The reader and the asset stream are closed however the block ends.
        try (InputStream inputStream = context.getAssets().open(dbName + ".sql");
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            int linenumber = 0;
            while ((line = reader.readLine()) != null) {
                sql.append(System.lineSeparator() + line);
                Logger.d("执行插入------------" + String.valueOf(linenumber));
                // The script must hold one complete statement per line, since each non-empty line
                // is executed on its own; blank lines are skipped but still counted in the log.
                if (!TextUtils.isEmpty(line)) {
                    daoMaster.getDatabase().execSQL(line);
                }
                linenumber = linenumber + 1;
            }
            // Reached only after every line was read; an IOException, including a missing asset,
            // leaves the result false.
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.d("执行插入------------");
        return success;
    }
}
