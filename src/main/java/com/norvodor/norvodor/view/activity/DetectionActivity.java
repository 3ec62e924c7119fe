/*
 * Runs a timed series of device readings for one test item and turns them into a saved result. A
 * tap on the timer panel sends the first measure command and starts a countdown. The countdown
 * sends further commands every intervalSeconds, and the last one when it finishes, while
 * onMessageEvent collects one computed value per F3 event. The F3 event that arrives once
 * sendCount equals the item's test count ends the series: the values are averaged, possibly
 * swapped for the backup average, calibrated and rounded. The result is then classed against the
 * measuring and normal ranges, inserted, and shown on the result screen, and the static
 * isDetecting flag blocks leaving meanwhile.
 */
package com.norvodor.norvodor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.config.AppConfig;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.entity.TestRange;
import com.norvodor.norvodor.greendao.entity.TestResult;
import com.norvodor.norvodor.greendao.gen.NormalRangeDao;
import com.norvodor.norvodor.greendao.gen.TestItemsDao;
import com.norvodor.norvodor.greendao.gen.TestRangeDao;
import com.norvodor.norvodor.greendao.gen.TestResultDao;
import com.norvodor.norvodor.service.HeartbeatTask;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.utils.ActivityNames;
import com.norvodor.norvodor.utils.DeviceCommands;
import com.norvodor.norvodor.utils.ResultCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class DetectionActivity extends BaseActivity {

    @BindView(R.id.time_img)
    ImageView time_img;
    @BindView(R.id.total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.time_layout)
    RelativeLayout mTimeLayout;
    @BindView(R.id.item_name_tv)
    TextView mItemNameTv;

    /**
     * One computed value per F3 event, in arrival order; averageMiddle reduces them once the last
     * read arrives.
     */
    ArrayList<Double> readings=new ArrayList<>();
    /**
     * Backup values, filled only while the item's judge value is above zero, so averageBackUp is
     * only used in that case.
     */
    ArrayList<Double> secondaryReadings=new ArrayList<>();
    /**
     * Built in onCreate from the loaded test item; it turns each F3 message string into a number.
     */
    ResultCalculator calculator;

    private CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds: intervalSeconds times (test count minus one).
     */
    int totalMillis;
    /**
     * Lowered by one on each timer tick and shown in the total-time text; the tick handler
     * compares it with nextSendTime.
     */
    int remainingSeconds;
    int intervalSeconds;
    /**
     * Reads still to send, starting at the item's test count; the tap and each timed send lower it
     * by one.
     */
    int repeatCount;
    /**
     * Value of remainingSeconds at which the next timed read goes out: intervalSeconds times
     * (repeatCount minus one).
     */
    int nextSendTime;

    /**
     * Measure commands sent so far; the result is built only when it equals the item's test count.
     */
    int sendCount=0;

    String language;
    /**
     * Primary key from the "id" extra, 1 if absent; passed on to the result screen.
     */
    Long itemId;
    TestItems testItem;

    /**
     * 心跳任务
     */
    HeartbeatTask heartbeatTask;
    Timer timer;
    /**
     * Static, so the flag is shared by every instance; it is set on the first tap and cleared once
     * a full result is saved or the screen is destroyed.
     */
    public static boolean isDetecting=false;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_detection );

        initPowerViews();
        
        //  TopBar 
        toolbar = (Toolbar) findViewById( R.id.toolbar );
        initTitleBar();
        initPowerViews();
        setTitle( getString( R.string.detection ) );
        setBackListener( new BackAction(){
            @Override
            public void onBack(){
                if(isDetecting){
                    showToast( getResources().getString( R.string.detectioning_tip ) );
                }else{
                    finish();
                }
            }
        } );

        ButterKnife.bind( this );

        EventBus.getDefault().register(this );

        itemId = getIntent().getLongExtra("id",1);
        // The row for this key must exist; the calculator, the name and the timing values below
        // all read from it.
        testItem = QueryBuilder.internalCreate(DbManager.getInstance(this).getDaoSession().getTestItemsDao()).where(TestItemsDao.Properties.idProperty.eq(itemId)).build().unique();
        calculator=new ResultCalculator(this,testItem);

        // Only zh-CN, zh-TW and en-US are handled; for any other tag no item name is set here, and
        // later no normal value or condition is stored.
        language = getLanguageTag();
        if(language.equals("zh-CN")){
            mItemNameTv.setText(testItem.getItemCN());
        }else if(language.equals("zh-TW")){
            mItemNameTv.setText(testItem.getItemTC());
        }else if(language.equals("en-US")){
            mItemNameTv.setText(testItem.getItemEN());
        }

        intervalSeconds = testItem.getTimeInterval();
        repeatCount = testItem.getTestNums();
        //  总共需要计时的时间
        remainingSeconds = intervalSeconds * (repeatCount - 1);
        // Example: an interval of 10 s and three tests give 20 s, so 20000 ms; the first read goes
        // out on the tap and two more follow during the countdown.
        totalMillis = remainingSeconds * 1000;
        mTotalTimeTv.setText(getString( R.string.total_time,remainingSeconds ));

        countDownTimer = new CountDownTimer(totalMillis, 1000) {

            @Override
            public void onTick( long millisUntilFinished) {

                remainingSeconds--;
                Logger.d("剩余时间："+remainingSeconds);

                // Example with interval 10 and three tests: after the tap nextSendTime is 10, so
                // when remainingSeconds reaches 10 the second read is sent and nextSendTime
                // becomes 0, and the check on nextSendTime > 0 stops further timed sends, leaving
                // the last read to onFinish.
                if(nextSendTime==remainingSeconds&&nextSendTime>0){

                    repeatCount--;
                    sendCount++;
                    nextSendTime= intervalSeconds*(repeatCount-1);
                    sendDeviceCommand();
                    Logger.d("第"+sendCount+"次发送，剩余时间==========="+remainingSeconds);
                }
                mTotalTimeTv.setText(getString( R.string.total_time,remainingSeconds ));
            }

            @Override
            public void onFinish() {
                mTotalTimeTv.setText(getString( R.string.total_time,0 ));
                // The final read is sent here, so sendCount reaches the item's test count only after
                // the timer has run out; with a test count of one the tap's read was the only one.
                if(repeatCount>0){
                    sendCount++;
                    sendDeviceCommand();
                }
                Logger.d("第"+sendCount+"次发送，剩余时间==========="+remainingSeconds);
                Logger.d("计时结束！");
            }
        };

        // The heartbeat runs on the Timer's own background thread from screen creation, whether or
        // not a test runs, and is cancelled with the timer in onDestroy.
        timer = new Timer();
        heartbeatTask = new HeartbeatTask(this);
        /**
         * 延迟500毫秒启动心跳任务，间隔为6分钟
         */
        timer.schedule(heartbeatTask, 500, 360000L);
    }

    @Override
    public void onBackPressed(){
        // The hardware back key follows the same rule as the toolbar back action: blocked with a
        // tip while a test runs.
        if(isDetecting){
            showToast( getResources().getString( R.string.detectioning_tip ) );
        }else{
            finish();
        }
    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
    
    /**
     * Unregistering stops device events reaching a destroyed screen, cancelling the countdown
     * stops further sends after close, and resetting the static flag keeps a closed test from
     * blocking the next screen.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(heartbeatTask!=null){
            heartbeatTask.cancel();
            timer.cancel();
        }
        isDetecting=false;
    }

    /**
     * Starts a test. Nothing happens without a device connection (a tip is shown) or while a
     * device query is in progress (silently).
     */
    @Override
    @OnClick(R.id.time_layout)
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.time_layout:
           //  没有连接到设备
           if(!NorvoDorService.connected){
               showToast(getString(R.string.ble_disconnect_tip));
               return;
           }else {
               //  设备正在发送数据
               if(NorvoDorService.queryInProgress){
                   return;
               }
           }

           // From here the tap counts as the first read: the flag is set, the command sent, and
           // repeatCount and nextSendTime updated to schedule the rest.
           isDetecting=true;
           sendCount++;
           sendDeviceCommand();
           Logger.d("第"+sendCount+"次发送，剩余时间==========="+remainingSeconds);
           repeatCount--;
           nextSendTime= intervalSeconds*(repeatCount-1);
           Logger.d("下次 nextTime 发送时间为 ："+nextSendTime);
           // The panel is disabled so a second tap cannot restart the countdown or add sends; it
           // is not enabled again, as the screen finishes after the result.
           mTimeLayout.setClickable(false);
           mTimeLayout.setEnabled(false);
           time_img.setImageResource(R.drawable.blue_btn_disable);
           countDownTimer.start();
           break;
       }
    }

    /**
     * 发送检测指令至设备侧
     */
    final void sendDeviceCommand() {
        // The command goes out as a broadcast with the action below and the measure command in
        // "devStr". The connection is checked again because timed sends happen later, without the
        // tap's check.
        if (NorvoDorService.connected) {
            //  通过广播发送指令
            Intent intent = new Intent();
            intent.setAction("com.norvodor.norvodor.sendstrtodev");
            intent.putExtra("devStr", DeviceCommands.measureCommand);
            sendBroadcast(intent);
        } else {
            showToast(getString(R.string.ble_disconnect_tip));
        }
    }

    /**
     * Receives device messages on the main thread at priority 2. A value starting with F2 carries
     * a hexadecimal power level after the prefix, e.g. F264 gives 100, passed to updatePowerIcon.
     * An event labelled F3 is turned into a reading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onMessageEvent(KeyValue event) {
        Logger.d( "onMessageEvent2(), message is " + event.getValue() );
        String dataInfo=event.getValue().trim();
        Log.i("Tag","dataInfo: "+dataInfo);
        if(dataInfo.startsWith("F2")){
            Logger.d(dataInfo.substring(2, dataInfo.length()));
            Logger.d(Integer.parseInt(dataInfo.substring(2, dataInfo.length()), 16)+"");
            int curpower=Integer.parseInt(dataInfo.substring(2, dataInfo.length()), 16);
            Logger.d("当前电量是：" + curpower);
            updatePowerIcon(curpower);
        }

        if(event.label.equals("F3")){
            double currentResult=calculator.computeResult(dataInfo);
            readings.add(currentResult);

            // The backup value is only computed for items with a positive judge value, matching
            // the check below.
            if(testItem.getJudgeValue()!=null && (testItem.getJudgeValue()>0)){
                double backUpResult=calculator.computeBackUpResult(dataInfo);
                secondaryReadings.add(backUpResult);
            }

            // Reached on the F3 event that arrives while sendCount equals the item's test count,
            // that is after the last command was sent; earlier events only add to the lists.
            if (sendCount == testItem.getTestNums()) {
                float judgeValue = 0.0f;
                if(testItem.getJudgeValue()!=null){
                    judgeValue = testItem.getJudgeValue();
                }
                double firstResult=calculator.averageMiddle(readings);

                // The backup average replaces the first average only when both exceed the judge
                // value. Example with judge 10: first 8 and backup 15 keep 8; first 12 and backup
                // 15 give 15.
                if(judgeValue>0){
                    double backupResult=calculator.averageBackUp(secondaryReadings);
                    if(firstResult<=judgeValue||backupResult<=judgeValue){
                        firstResult=firstResult;
                    }else{
                        firstResult=backupResult;
                    }
                }

                double finalResult=firstResult;

                //  是否需要结果校正
                //  换算起来，假如说标准浓度为2.00ug/ml,效准时候出来的值是2.2,那么检测的结果就需要除以1.1 （2.2 / 2.00）
                if(testItem.getStandardConc()!=null&&testItem.getUnitID()!=0&&AppConfig.itemValues.get(testItem.getId())!=0){
                    // The divisor is the stored factor for this item's key. It is applied only
                    // when the item has a standard concentration, a non-zero unit ID and a
                    // non-zero factor.
                    finalResult=finalResult/(AppConfig.itemValues.get(testItem.getId()));
                }

                //  根据当前机型获取范围的数据，首先拿到测量范围的数据,如果得不到，则取默认值
                TestRange testRange= QueryBuilder.internalCreate(DbManager.getInstance(this).getDaoSession().getTestRangeDao()).where(TestRangeDao.Properties.itemId.eq(testItem.getItemID()), TestRangeDao.Properties.model.eq(DeviceInfo.getInstance().model)).build().unique();

                // Without a model-specific row, the row with no model is used; one of the two must
                // exist, since testRange is read below without a check.
                if(testRange==null){
                    testRange= QueryBuilder.internalCreate(DbManager.getInstance(this).getDaoSession().getTestRangeDao()).where(TestRangeDao.Properties.itemId.eq(testItem.getItemID()), TestRangeDao.Properties.model.isNull()).distinct().build().unique();
                }

                TestResult result=new TestResult();
                result.setUserID("admin");
                result.setCreateTime(ActivityNames.getCurrentTime());
                //  检测时的机型
                result.setDeviceModel(DeviceInfo.getInstance().model);
                //  检测时的设备固件版本号
                result.setDeviceVersion(DeviceInfo.getInstance().version);
                //  检测时的设备的ID号码
                result.setDeviceID(ActivityConfigurator.getDeviceAddress());
                //  检测时的测量范围
                result.setTestValue(testRange.getTestValue());
                //  检测时结果的单位
                result.setUnit(DbManager.getInstance(this).queryDataDictById(testItem.getUnitID()).getName());
                //  检测时的项目的ID号码
                result.setItemID(String.valueOf(testItem.getItemID()));
                /* 存储检测时的值 */
                result.setValue((float)finalResult);

                //  保存当前的 语言类型
                if ( language.equals( "zh-CN" ) ) {
                    if(testItem.getNormalRangeCN()!=null)
                        result.setNormalValue(String.valueOf(testItem.getNormalRangeCN()));
                    //  存储检测项目的检测注意事项
                    if (StringUtils.isNotEmpty(testItem.getTestConditionCN()))
                        result.setCondition(testItem.getTestConditionCN());
                }else if ( language.equals( "zh-TW" ) ) {
                    if(testItem.getNormalRangeTC()!=null)
                        result.setNormalValue(String.valueOf(testItem.getNormalRangeTC()));
                    //  存储检测项目的检测注意事项
                    if (StringUtils.isNotEmpty(testItem.getTestConditionTC()))
                        result.setCondition(testItem.getTestConditionTC());
                }else if ( language.equals( "en-US" ) ) {
                    if(testItem.getNormalRangeEN()!=null)
                        result.setNormalValue(String.valueOf(testItem.getNormalRangeEN()));
                    //  存储检测项目的检测注意事项
                    if (StringUtils.isNotEmpty(testItem.getTestConditionEN()))
                        result.setCondition(testItem.getTestConditionEN());
                }

                // The number of decimal places comes from the range row's getResultMin value.
                int decimalPlaces=testRange.getResultMin();

                // Building from Double.toString keeps the decimal digits as printed, so HALF_UP
                // rounds 1.005 at two places to 1.01. A BigDecimal made straight from the double
                // would hold the binary value just below and give 1.00.
                BigDecimal bigDecimal=new BigDecimal(Double.toString(finalResult));
                float setSvalue=bigDecimal.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).floatValue();

                BigDecimal bigDecimalFinal=new BigDecimal(Double.toString(finalResult));
                BigDecimal showValueFinal=bigDecimalFinal.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);


                Logger.d("bigDecimal==========="+bigDecimal);
                Logger.d("bigDecimalFinal==========="+bigDecimalFinal);
                Logger.d("showValueFinal==========="+showValueFinal);

                // The range text must have the form min-max with numeric parts, e.g. 0.5-100,
                // split once on the hyphen into the two bounds.
                String testRangText= testRange.getTestValue();
                String rangeInfo[]=testRangText.split("-");
                String minStr=rangeInfo[0];
                String maxStr=rangeInfo[1];

                // Range checks use the unrounded value. With range 0.5-100 and two places, 0.499
                // shows <0.5 although it would round to 0.50, while values on or between the
                // bounds show the rounded number.
                BigDecimal bigDecimalMin=new BigDecimal(minStr);
                BigDecimal bigDecimalMax=new BigDecimal(maxStr);

                /*
                 * 判断测量结果是否在量程范围内
                 * compareTo() 返回值为0则表示相等，-1则表示小于，1则表示大于
                 */
                if((bigDecimalFinal.compareTo(bigDecimalMin))==-1){
                    result.setShowValue("<"+minStr);
                }

                if((bigDecimalFinal.compareTo(bigDecimalMax))==1){
                    result.setShowValue(">"+maxStr);
                }

                if(((bigDecimalFinal.compareTo(bigDecimalMin))==0)
                        ||((bigDecimalFinal.compareTo(bigDecimalMax))==0)
                        ||((bigDecimalFinal.compareTo(bigDecimalMin))==1)&&((bigDecimalFinal.compareTo(bigDecimalMax))==-1)){
                    result.setShowValue(String.valueOf(showValueFinal));
                }

                //保存检测的结果
               Long rowId =  DbManager.getInstance(this).getDaoSession().getTestResultDao().insert(result);
                // rowId is the key greenDAO returns for the inserted row, which has no evaluation
                // yet; the row is re-read below only for logging, and the key goes to the result
                // screen.
                Logger.d("rowId为："+rowId);

                //测试插入是否成功
                //  根据rowId查询插入的数据
                TestResult savedResult = QueryBuilder.internalCreate(DbManager.getInstance(this).getDaoSession().getTestResultDao()).where(TestResultDao.Properties.id.eq(rowId)).build().unique();
                Logger.d("插入的数据为："+savedResult.toString());

               List list = QueryBuilder.internalCreate(DbManager.getInstance(this).getDaoSession().getNormalRangeDao()).where(NormalRangeDao.Properties.itemID.eq(testItem.getItemID())).list();

                if (list.size() > 0) {
                    list.get(0);
                }

                String rangStr="";
                // The normal range is the language-specific text stored above; with none stored,
                // or an unhandled language, no evaluation is set.
                if(StringUtils.isNotBlank(result.getNormalValue())){
                   rangStr= result.getNormalValue();
                }

                if(StringUtils.isNotBlank(rangStr)){

                    /* 判断正常结果是否在正常参考范围 */
                    String normalInfo[]=rangStr.split("-");
                    // Like the measuring range this must be numeric min-max text; e.g. with
                    // 3.5-5.5, a value of 6 gives 1 and 5.5 gives 0.
                    String normalMinStr=normalInfo[0];
                    String normalMaxStr=normalInfo[1];

                    BigDecimal bigNormalMin=new BigDecimal(normalMinStr);
                    BigDecimal bigNormalMax=new BigDecimal(normalMaxStr);

                    // Evaluation is -1 below, 1 above and 0 within the normal range, bounds
                    // included; the saved row is updated with it below.
                    if((bigDecimalFinal.compareTo(bigNormalMin))==-1){
                        result.setEvalu(-1);
                    }

                    if((bigDecimalFinal.compareTo(bigNormalMax))==1){
                        result.setEvalu(1);
                    }

                    if(((bigDecimalFinal.compareTo(bigNormalMin))==0)
                            ||((bigDecimalFinal.compareTo(bigNormalMax))==0)
                            ||((bigDecimalFinal.compareTo(bigNormalMin))==1)&&((bigDecimalFinal.compareTo(bigNormalMax))==-1)){
                        result.setEvalu(0);
                    }
                }
                // Writes the evaluation into the row just inserted, relying on result carrying the
                // key its insert assigned.
                DbManager.getInstance(this).getDaoSession().getTestResultDao().update(result);
                //确保上面的检测项目都经过之后再将isDetecting设置为false
                isDetecting=false;

                // The result screen gets both the item key and the new row key, and this screen
                // closes so back does not return to a finished test.
                Intent intent = new Intent(this, DetectionResultActivity.class);
                intent.putExtra("id",itemId);
                intent.putExtra("rowId",rowId);
                startActivity(intent);
                finish();
            }

            Logger.d("第"+sendCount+"次计算值为===========" + currentResult);
        }
    }
}
