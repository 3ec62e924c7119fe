/*
 * Runs a countdown for one test item before a standardization or detection step. onCreate loads
 * the item by the "id" extra and fills the name and tip text for the current language tag. It then
 * builds a CountDownTimer, without starting it, whose length comes from the item's timing setup.
 * Tapping the time layout starts the countdown once; onFinish opens StandardizeActivity when
 * timingFromFlag is 1, or DetectionActivity otherwise. Meanwhile a HeartbeatTask runs on a Timer,
 * EventBus messages starting with F2 update the power icon, and onBackPressed and onDestroy cancel
 * the countdown and unregister.
 */
package com.norvodor.norvodor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.gen.TestItemsDao;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.service.HeartbeatTask;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimingActivity extends BaseActivity {

    @BindView(R.id.equ_img_gif)
    ImageView mEquImgGif;
    @BindView(R.id.time_layout)
    RelativeLayout mTimeLayout;
    @BindView(R.id.time_img)
    ImageView time_img;
    @BindView(R.id.item_name_tv)
    TextView mItemNameTv;
    @BindView(R.id.total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.operation_tip)
    TextView mOperationTipTv;
    /**
     * Created and scheduled in onCreate, and cancelled together with timer in onDestroy.
     */
    HeartbeatTask timerTask;
    Timer timer;

    /**
     * Starts at 20 when the item has no timing setup. onTick decrements it, so it is both the
     * initial length and the displayed count.
     */
    int remainingSeconds = 20;
    TestItems testItem;

    /**
     * Fixed from remainingSeconds in onCreate, before any tick changes that counter.
     */
    int durationMillis;
    private CountDownTimer countDownTimer;
    /**
     * A value of 1 selects the standardization texts, title and next screen; any other value,
     * including the default 0, selects detection.
     */
    int timingFlag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing);
        initPowerViews();
        ButterKnife.bind(this);
        // Registered here and unregistered in onBackPressed and onDestroy; onMessageEvent only
        // receives events while registered.
        EventBus.getDefault().register(this);
        timingFlag=getIntent().getIntExtra("timingFromFlag",0);
        // A missing extra yields 0.
        Long id=getIntent().getLongExtra("id",0);
        DbManager.getInstance(TimingActivity.this);
        // greenDAO's unique() expects at most one matching row: it returns null when there is none
        // and throws when there is more than one.
        testItem = DbManager.getDaoSession().getTestItemsDao().queryBuilder()
                .where(TestItemsDao.Properties.idProperty.eq(id)).build().unique();

        if(testItem.getTimingSetup()!=null) {
            remainingSeconds = testItem.getTimingSetup();
        }

        // Only zh-CN, zh-TW and en-US set the name and tip; for any other tag both views keep the
        // text the layout gives them.
        String language= getLanguageTag();
        if(language.equals("zh-CN")){
            if(timingFlag==1){
                mOperationTipTv.setText(testItem.getStdTimingDesCN());
            }else{
                mOperationTipTv.setText(testItem.getTimingDesCN());
            }
            mItemNameTv.setText(testItem.getItemCN());
        }else if(language.equals("zh-TW")){
            if(timingFlag==1){
                mOperationTipTv.setText(testItem.getStdTimingDesTC());
            }else{
                mOperationTipTv.setText(testItem.getTimingDesTC());
            }
            mItemNameTv.setText(testItem.getItemTC());
        }else if(language.equals("en-US")){
            if(timingFlag==1){
                mOperationTipTv.setText(testItem.getStdTimingDesEN());
            }else{
                mOperationTipTv.setText(  testItem.getTimingDesEN());
            }
            mItemNameTv.setText(testItem.getItemEN());
        }

        // For a timing setup of 30, this gives 30000 ms.
        durationMillis=remainingSeconds*1000;

        mTotalTimeTv.setText(getString(R.string.total_time, remainingSeconds));

        // Counts down durationMillis with one tick per 1000 ms, but is only started from onClick.
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millis) {
                // Counts ticks itself instead of using millis, so the shown number drops by one
                // per tick. CountDownTimer calls onTick right at start, so a 20-second timer shows
                // 19 first.
                remainingSeconds--;
                Logger.d("剩余时间：" + remainingSeconds);
                mTotalTimeTv.setText(getString(R.string.total_time, remainingSeconds));
            }

            @Override
            public void onFinish() {
                Logger.d("计时结束！");
                // Both branches pass the item's id forward and finish this activity, so going back
                // from the next screen skips the countdown.
                if(timingFlag==1) {
                    Intent intent = new Intent(TimingActivity.this, StandardizeActivity.class);
                    intent.putExtra("id", testItem.getId());
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(TimingActivity.this, DetectionActivity.class);
                    intent.putExtra("itemID", testItem.getItemID());
                    intent.putExtra("id", testItem.getId());
                    startActivity(intent);
                    finish();
                }
            }
        };
        // Looked up after setContentView has inflated the layout that contains it.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        if(timingFlag==1){
        setTitle(getString(R.string.standardize_timing_title_name));
        }else {
            setTitle(getString(R.string.detection_timing_title_name));

        }
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });

        timer=new Timer();
        timerTask =new HeartbeatTask(TimingActivity.this);
        // The first heartbeat runs after 500 ms, then every 1000*60*6 = 360000 ms (six minutes),
        // on the Timer's own background thread.
        timer.schedule(timerTask,500,1000*60*6);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The countdown is then cancelled and set to null,
        // so onDestroy skips cancelling it again.
        super.onBackPressed();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // timer and timerTask are both created in onCreate, so checking one covers both;
        // Timer.cancel also ends the timer's thread.
        if(timerTask!=null){
            timerTask.cancel();
            timer.cancel();
        }
    }

    /**
     * MAIN delivers on the UI thread, so updatePowerIcon can touch views. Priority 2 puts this
     * subscriber ahead of lower-priority KeyValue subscribers in the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onMessageEvent(KeyValue messageEvent) {
       String message = messageEvent.getValue().trim();
       Logger.d("onMessageEvent2(), message is " + messageEvent.getValue());

       // F2开头的消息携带十六进制的电量值
       if (message.startsWith("F2")) {
            Logger.d(message.substring(2, message.length()));
            Logger.d(Integer.parseInt(message.substring(2, message.length()), 16) + "");
            // Everything after the two-character prefix is read as base 16: "F264" gives 0x64 =
            // 100. A bare "F2", or any non-hex character, makes parseInt throw
            // NumberFormatException.
            int power = Integer.parseInt(message.substring(2, message.length()), 16);

            Logger.d("当前电量是：" + power);
           updatePowerIcon(power);

        }
    }



    @Override
    @OnClick({R.id.time_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_layout:
                RequestOptions options = new RequestOptions();
                // The same drawable is shown while the animation loads and if loading fails.
                options.placeholder(R.drawable.default_unloaded_img).error(R.drawable.default_unloaded_img);

                Glide.with(TimingActivity.this).load(R.drawable.time_gif).apply(options).into(mEquImgGif);
                // Disabling the layout stops a second tap from calling start again, which would
                // restart the countdown from the full duration.
                mTimeLayout.setClickable(false);
                mTimeLayout.setEnabled(false);
                time_img.  setImageResource(R.drawable.blue_btn_disable);

                // Starts the countdown built in onCreate; its first tick runs immediately.
                countDownTimer.start();
                break;
            default:
                break;
        }
    }


}
