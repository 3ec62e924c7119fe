/*
 * Shows one saved test result and offers to repeat the test or open the history. onCreate reads
 * the item key and the result row key from the launching intent, loads both rows, and fills in the
 * item name, an HTML description and the display value with its unit in the device's language.
 * Each of the two buttons starts the next screen and finishes this one. While open, the screen
 * keeps the heartbeat timer running and updates the power icon from device messages.
 */
package com.norvodor.norvodor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.entity.TestResult;
import com.norvodor.norvodor.greendao.gen.TestItemsDao;
import com.norvodor.norvodor.greendao.gen.TestResultDao;
import com.norvodor.norvodor.service.HeartbeatTask;
import com.norvodor.norvodor.model.KeyValue;

import java.util.Timer;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class DetectionResultActivity extends BaseActivity{

    @BindView(R.id.item_name_tv)
    TextView mItemNameTv;
    @BindView(R.id.detection_value_tv)
    TextView mDetectionValueTv;
    @BindView(R.id.simple_des_tv)
    TextView mSimpleDesTv;


    /**
     * Item primary key from the "id" extra, 1 if absent; both buttons forward it to the next
     * screen.
     */
    Long itemId;
    TestItems testItem;
    TestResult result;
    /**心跳任务*/
    HeartbeatTask heartbeatTask;
    Timer timer;

    @Override
    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_detection_result );
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.detection_result_title_name));
        setBackListener(new BaseActivity.BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });

        initPowerViews();

        EventBus.getDefault().register(this );

        itemId = getIntent().getLongExtra("id",1);
        testItem = QueryBuilder.internalCreate(DbManager.getInstance(this).getDaoSession().getTestItemsDao()).where(TestItemsDao.Properties.idProperty.eq(itemId)).build().unique();
        // Key of the row DetectionActivity inserted, 0 if absent; the row must exist, since result
        // is used without a check right after.
        Long rowId = getIntent().getLongExtra("rowId",0);
        result = QueryBuilder.internalCreate(DbManager.getInstance(this).getDaoSession().getTestResultDao()).where(TestResultDao.Properties.id.eq(rowId)).build().unique();

        Logger.d("根据rowId 查询的数据为："+result.toString());

        // Only the three handled language tags set the name and description; any other tag leaves
        // both unset here.
        String language = getLanguageTag();
        if(language.equals("zh-CN")){
            mItemNameTv.setText(testItem.getItemCN());

            // The description is stored as HTML markup, so Html.fromHtml renders its tags instead
            // of showing them.
            if(StringUtils.isNotEmpty(testItem.getSimpleDesCN()))
                mSimpleDesTv.setText(Html.fromHtml(testItem.getSimpleDesCN()));
        }else if(language.equals("zh-TW")){
            mItemNameTv.setText(testItem.getItemTC());

            if(StringUtils.isNotEmpty(testItem.getSimpleDesTC()))
                mSimpleDesTv.setText(Html.fromHtml(testItem.getSimpleDesTC()));
        }else if(language.equals("en-US")){
            mItemNameTv.setText(testItem.getItemEN());

            if(StringUtils.isNotEmpty(testItem.getSimpleDesEN()))
                mSimpleDesTv.setText(Html.fromHtml(testItem.getSimpleDesEN()));
        }

        // The display value is the stored show text, e.g. <0.5 or a rounded number, followed by a
        // space resource and the unit name when one was saved.
        if(result.getUnit()!=null){
            mDetectionValueTv.setText(result.getShowValue()+getResources().getString(R.string.blank_space)+result.getUnit());
        }else{
            mDetectionValueTv.setText(result.getShowValue());
        }
        timer = new Timer();
        heartbeatTask = new HeartbeatTask(this);
        /**
         * 延迟500毫秒启动心跳任务，间隔为6分钟
         */
        timer.schedule(heartbeatTask, 500, 360000L);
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
        // Cancelling both the task and its Timer stops the background heartbeat thread when the
        // screen closes.
        if(heartbeatTask!=null){heartbeatTask.cancel();timer.cancel();}
    }

    @Override
    @OnClick({R.id.again_detection_btn,R.id.history_btn})
    public void onClick( View v ){
        switch (v.getId()) {
            // Repeating the test passes itemID and id as the history button does. Items with a
            // timing setup go first to TimingActivity with timingFromFlag 0, others straight to
            // DetectionActivity. This screen finishes, so back from the new test does not land on
            // the old result.
            case R.id.again_detection_btn:
                Intent intent=new Intent();
                intent.putExtra("itemID",testItem.getItemID());
                intent.putExtra("id",itemId);
                //  根据项目是否需要计时显示不同的界面
                if (testItem.getTimingSetup() != null) {
                    intent.putExtra("timingFromFlag", 0);
                    intent.setClass( this, TimingActivity.class );
                }else {
                    intent.setClass( this, DetectionActivity.class );
                }
                startActivity(intent);
                finish();
                break;
            // The history is opened for the same item, and this screen closes as well.
            case R.id.history_btn://查看历史记录
                Intent intent2=new Intent(this,HistoryActivity.class);
                intent2.putExtra("itemID",testItem.getItemID());
                intent2.putExtra("id",itemId);
                startActivity(intent2);
                finish();
                break;

        }

    }


    /**
     * Only power messages are handled here: a value starting with F2 has a hexadecimal level after
     * the prefix, e.g. F232 gives 50, passed to updatePowerIcon. Other events are only logged.
     */
    @Subscribe( threadMode = ThreadMode.MAIN, priority = 2 )
    public void onMessageEvent(KeyValue event )
    {
        Logger.d( "onMessageEvent2(), message is " + event.getValue() );
        String dataInfo=event.getValue().trim();

        if(dataInfo.startsWith("F2"))
        {
            Logger.d(dataInfo.substring(2,dataInfo.length()));
            Logger.d(Integer.parseInt(dataInfo.substring(2,dataInfo.length()),16)+"");
            int curpower=Integer.parseInt(dataInfo.substring(2,dataInfo.length()),16);
            Logger.d("当前电量是：" + curpower);
            updatePowerIcon(curpower);
        }

    }
}
