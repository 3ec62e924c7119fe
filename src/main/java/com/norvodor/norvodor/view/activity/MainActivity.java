/*
 * Main screen of the app. onCreate builds four tabs from parallel arrays of tags, fragment classes
 * and icon layouts, adding each to both a TabFragmentHost that shows the fragments and a TabLayout
 * whose selection switches the host by tag. It starts NorvoDorService, which onDestroy stops, and
 * creates the storage directories when external storage is mounted. onResume checks
 * AppConfig.needInitData; while it is set, a background task rebuilds the database from an SQL
 * file and copies each test item's correction value into AppConfig.itemValues. Pressing back twice
 * within a second calls exit.
 */
package com.norvodor.norvodor.view.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.ActivityStack;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.config.AppConfig;
import com.norvodor.norvodor.config.AppConstants;
import com.norvodor.norvodor.greendao.DbInitializer;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.view.fragment.TabBuyFragment;
import com.norvodor.norvodor.view.fragment.TabDataManagementFragment;
import com.norvodor.norvodor.view.fragment.TabHomeFragment;
import com.norvodor.norvodor.view.fragment.TabSettingFragment;
import com.norvodor.norvodor.widget.TabFragmentHost;
import com.norvodor.norvodor.widget.TabLayout;

import java.io.File;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {

    private TabFragmentHost tabHost;
    TabLayout tabLayout;
    /**
     * tabTags, tabFragments and tabLayoutIds are read with the same index. The loop runs to
     * tabTags.length, so the other two arrays must be at least that long.
     */
    public String[] tabTags = {"home", "healthManagement", "buy", "setting"};
    public Class[] tabFragments = {TabHomeFragment.class, TabDataManagementFragment.class, TabBuyFragment.class, TabSettingFragment.class};
    /**
     * This starts at 0, so the first back press always falls in the toast branch.
     */
    private long lastBackPressTime;
    Intent serviceIntent;
    int[] tabLayoutIds = {R.layout.main_tab_home, R.layout.main_tab_video, R.layout.main_tab_buy, R.layout.main_tab_setting};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabHost = (TabFragmentHost) findViewById(android.R.id.tabhost);
        tabLayout = (TabLayout) findViewById(R.id.main_tabs);
        tabHost.setup(this, getSupportFragmentManager());

        for (int i = 0; i < this.tabTags.length; i++) {
            this.tabHost.addTab(
                    this.tabHost.newTabSpec(this.tabTags[i]).setIndicator(this.tabTags[i]),
                    this.tabFragments[i]);
            tabLayout.addTab(tabLayout.newTab().setTag(tabTags[i]));
            // getTabAt(i) finds the tab just added, because tabs are appended in loop order.
            tabLayout.getTabAt(i).setIcon(tabLayoutIds[i]);
        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both widgets use the same tag strings, so choosing a TabLayout tab shows the
                // fragment the host registered under that tag.
                tabHost.setCurrentTabByTag((String) tab.getTag());
            }
        });

        serviceIntent = new Intent(this, NorvoDorService.class);
        startService(serviceIntent);


        // Directories are created only when external storage is mounted. mkdirs also creates
        // missing parents, and existing paths are left alone.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File rootFile = new File(AppConstants.rootPath);
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }
            File dbFile = new File(AppConstants.dbPath);
            if (!dbFile.exists()) {
                dbFile.mkdirs();
            }
            File logFile = new File(AppConstants.logPath);
            if (!logFile.exists()) {
                logFile.mkdirs();
            }
            File exportFile = new File(AppConstants.EXPORT_DIR);
            if (!exportFile.exists()) {
                exportFile.mkdirs();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // serviceIntent was set in onCreate, so this stops the same service that was started
        // there.
        stopService(serviceIntent);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses at 5000 ms and 5600 ms are 600 ms apart, so the second one exits. Presses at
            // 5000 and 6200 show the toast again and reset the time to 6200. Returning true
            // consumes the key, so the default back handling does not run.
            if (System.currentTimeMillis() - lastBackPressTime > 1000) {
                Toast.makeText(this, getResources().getString(R.string.once_again_to_exit), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exits the app: the second back press and the settings tab's exit button.
     */
    public void exit() {
        // The shutdown broadcast is sent only while the service's connected flag is set.
        if (NorvoDorService.connected) {
            Intent intent = new Intent();
            intent.setAction("com.norvodor.norvodor.shutdown");
            sendBroadcast(intent);
        }
        // The Handler uses the calling thread's looper. The activities are finished and the
        // process ends 500 ms after the broadcast, whether or not one was sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityStack.getInstance();
                ActivityStack.finishAll();
                System.exit(-1);
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("初始化数据 start");
        // The flag is checked on every resume and cleared only in onPostExecute, after the
        // background work has finished.
        if (AppConfig.needInitData) {
            new AsyncTask<Void, Void, Void>() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                protected Void doInBackground(Void... voids) {
                    DbManager.getInstance(MainActivity.this);
                    // The order matters: tables are deleted before the init_data SQL file runs,
                    // and items are loaded only after the file has run.
                    DbManager.deleteAllTables();
                    DbInitializer.executeSqlFile(MainActivity.this, "init_data");
                    DbManager.getInstance(MainActivity.this);
                    List<TestItems> list = DbManager.getDaoSession().getTestItemsDao().loadAll();
                    for (int i = 0; i < list.size(); i++) {
                        TestItems item = list.get(i);
                        Float correctionValue = item.getCorrectionValue();
                        // A null correction is stored as 0.0f, so each loaded item id gets an
                        // entry in itemValues.
                        if (correctionValue != null) {
                            AppConfig.itemValues.put(item.getId(), correctionValue);
                        } else {
                            AppConfig.itemValues.put(item.getId(), 0.0f);
                        }
                    }
                    return null;
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // The dialog is shown on the UI thread before doInBackground starts, and
                    // dismissed in onPostExecute.
                    showDialog("正在初始化，请稍后！");
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    dismissLoading();
                    AppConfig.needInitData = false;
                    Logger.d("初始化数据 end");
                    // refreshAll runs before init is given this activity, and only after the data
                    // load has finished.
                    ActivityConfigurator.refreshAll();
                    ActivityConfigurator.init(MainActivity.this);
                }
            }.execute();

        }
    }
}
