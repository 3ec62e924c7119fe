/*
 * Opens the app's greenDAO database once and exposes its DaoMaster and DaoSession through static
 * accessors. It also offers helpers that clear the reference tables and query data dictionary
 * entries and device versions. getInstance must run before any other method, because the static
 * master and session stay null until the private constructor builds them from the stored context.
 */
package com.norvodor.norvodor.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norvodor.norvodor.greendao.entity.DataDict;
import com.norvodor.norvodor.greendao.entity.ItemNames;
import com.norvodor.norvodor.greendao.gen.DataDictDao;
import com.norvodor.norvodor.greendao.gen.DaoMaster;
import com.norvodor.norvodor.greendao.gen.DaoSession;
import com.norvodor.norvodor.greendao.gen.TestDeviceVersionDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbManager {

    /**
     * Set on every getInstance call, but only the first call, which opens the database, actually
     * uses it.
     */
    static Context context;

    /**
     * 单例模式
     */
    private static DbManager instance;


    /**
     * 静态数据库帮助类
     */
    private static DaoMaster.DevOpenHelper openHelper;
    /**
     * 静态采用普通模式的
     */
    private static SQLiteDatabase database;
    /**
     * 静态数据库配置类,DAO类
     */
    private static DaoMaster daoMaster;
    /**
     * 静态操作实体类,对数据操作
     */
    private static DaoSession daoSession;

    private DbManager() {
        if (instance == null) {
            String dbName = "norvodor.db";
            openHelper = new DaoMaster.DevOpenHelper(context, dbName);
            database = openHelper.getWritableDatabase();
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
            // These static flags turn on greenDAO logging of SQL text and bound values for every
            // query builder in the process.
            QueryBuilder.LOG_SQL=true;
            QueryBuilder.LOG_VALUES=true;


        }
    }

    public static DbManager getInstance(Context context) {
        DbManager.context = context;
        // Double-checked locking, so only one thread builds the instance and opens the database.
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null)
                    instance = new DbManager();
            }
        }
        return instance;
    }


    /**
     * 获取数据库配置类
     */
    public static DaoMaster getDaoMaster() {
        return daoMaster;
    }

    /**
     * 获取Session类
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static void initialize() {
    }

    /**
     * Empties seven tables through the session; the rows are removed and the tables themselves
     * stay.
     */
    public static void deleteAllTables() {

        daoSession.getDataDictDao().deleteAll();
        daoSession.getNormalRangeDao().deleteAll();
        daoSession.getTestRangeDao().deleteAll();
        daoSession.getTestDeviceVersionDao().deleteAll();
        daoSession.getTestVideoDao().deleteAll();
        daoSession.getTestItemsDao().deleteAll();
        daoSession.getDetailDesDao().deleteAll();

    }


    public static List<DataDict> queryDataDictsByName(String name) {
        // Returns every entry whose parentCode equals name, or an empty list when none match.
        return QueryBuilder.internalCreate(daoSession.getDataDictDao()).where(DataDictDao.Properties.parentCode.eq(name)).list();
    }

    public static DataDict queryDataDictById(int id) {
        // unique() gives null when no code matches and throws a greenDAO exception when several
        // do.
        return QueryBuilder.internalCreate(daoSession.getDataDictDao()).where(DataDictDao.Properties.code.eq(id)).build().unique();
    }

    /**
     * 通过设备型号、版本号查询设备信息
     *
     * @param model
     * @param version
     * @return
     */
    public static ItemNames queryTestDeviceVersion(String model, String version) {
        // Both model and version must match, and the same rule applies: null for no row, an
        // exception for several.
        return QueryBuilder.internalCreate(daoSession.getTestDeviceVersionDao())
                .where(TestDeviceVersionDao.Properties.modelProperty.eq(model), TestDeviceVersionDao.Properties.versionProperty.eq(version))
                .build().unique();
    }

}
