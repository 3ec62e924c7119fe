/*
 * Screen shown before a test item that needs standardization: it loads the TestItems row whose id
 * comes in the intent, sends the user on to TimingActivity from either of its two buttons, and
 * keeps a heartbeat running while open. onCreate registers for EventBus messages and starts a
 * Timer, and onDestroy unregisters and cancels both, so the two must stay paired. Battery messages
 * received over EventBus update the power icon.
 */
package com.norvodor.norvodor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.gen.TestItemsDao;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.service.HeartbeatTask;

import java.util.Timer;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardizeSkipTipActivity extends BaseActivity {

    /**
     * Row id from the intent extra "id"; it defaults to 1 when the extra is missing and is passed
     * on unchanged to the next screen.
     */
    Long id;
    TestItems testItem;
    HeartbeatTask heartbeatTask ;
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standardize_skip_tip);
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.standardize_skip_tip_name));
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });
        initPowerViews();

        EventBus.getDefault().register(this);
        id = getIntent().getLongExtra("id", 1);

        DbManager.getInstance(this);
        testItem = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao()).where(TestItemsDao.Properties.idProperty.eq(id)).build().unique();

        String language = getLanguageTag();
        if (language.equals("zh-CN")) {

        } else if (language.equals("zh-TW")) {

        } else if (language.equals("en-US")) {

        }

        timer = new Timer();
        heartbeatTask = new HeartbeatTask(StandardizeSkipTipActivity.this);
        // The first heartbeat runs after 500 ms, then every 1000 * 60 * 6 = 360000 ms, that is six
        // minutes, until onDestroy cancels the timer.
        timer.schedule(heartbeatTask, 500, 1000 * 60 * 6);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // heartbeatTask is set together with timer in onCreate, so this check also guards
        // timer.cancel().
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            timer.cancel();
        }
    }

    @OnClick({R.id.break_btn, R.id.confirm_btn})
    @Override
    public void onClick(View v) {
        Intent intent;
        // Both buttons open TimingActivity with the same extras and differ only in timingFromFlag:
        // 0 for the break button, 1 for confirm. When the row has no timing setup the click does
        // nothing and this screen stays open.
        switch (v.getId()) {
            case R.id.break_btn:
                intent = new Intent();
                intent.putExtra("itemID",testItem.getItemID());
                intent.putExtra("id",id);
                if(testItem.getTimingSetup() != null) {//有计时的
                    intent.putExtra("timingFromFlag",0);
                    intent.setClass(this,TimingActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.confirm_btn:
                intent = new Intent();
                intent.putExtra("itemID",testItem.getItemID());
                intent.putExtra("id",id);
                if(testItem.getTimingSetup() != null) {//有计时的
                    intent.putExtra("timingFromFlag",1);
                    intent.setClass(this,TimingActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onMessageEvent(KeyValue keyValue) {

        com.orhanobut.logger.Logger.d("onMessageEvent2(), message is " + keyValue.getValue());
        // A message such as "F25A" is trimmed, and the text after the two-character prefix, "5A",
        // is read as hexadecimal, giving 90, which drives the power icon. A remainder that is not
        // hex makes Integer.parseInt throw.
        String dataInfo = keyValue.getValue().trim();
        if (dataInfo.startsWith("F2")) {   //电量
            com.orhanobut.logger.Logger.d(dataInfo.substring(2,dataInfo.length()));
            com.orhanobut.logger.Logger.d(Integer.parseInt(dataInfo.substring(2,dataInfo.length()),16)+"");
            int electricity = Integer.parseInt(dataInfo.substring(2,dataInfo.length()),16);
            com.orhanobut.logger.Logger.d("当前电量是："+electricity);
            updatePowerIcon(electricity);
        }
    }

}
