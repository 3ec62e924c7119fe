/*
 * Runs a standardization series for one test item and turns the readings into a correction factor.
 * onCreate loads the item by id and prepares a countdown of interval × (test count − 1) seconds.
 * Tapping the timer area sends the first measure command and starts the countdown; later commands
 * go out on ticks at each interval, and the last one goes out when the countdown finishes. Every
 * "F3" reply is converted and collected, and once all rounds are sent the averaged result yields a
 * factor stored in AppConfig.itemValues under the item id. The static detecting flag blocks
 * leaving mid-series; at the end, or on the break button, the timing or detection screen is
 * opened.
 */
package com.norvodor.norvodor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.config.AppConfig;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.gen.TestItemsDao;
import com.norvodor.norvodor.service.HeartbeatTask;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.utils.DeviceCommands;
import com.norvodor.norvodor.utils.ResultCalculator;

import java.util.ArrayList;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardizeActivity extends BaseActivity {
	@BindView(R.id.item_name_tv)
	TextView mItemNameTv;
	@BindView(R.id.total_time)
	TextView mTotalTimeTv;
	@BindView(R.id.standardize_layout)
	LinearLayout mStandardizeLayout;
	@BindView(R.id.success_layout)
	LinearLayout mSuccessLayout;
	@BindView(R.id.time_layout)
	RelativeLayout mTimeLayout;
	@BindView(R.id.operation_tip)
	TextView mOperationTipTv;

	@BindView(R.id.time_img)
	ImageView time_img;

	private CountDownTimer countDownTimer;//用于设置秒表相关数据,点击开始计时的定时器
	HeartbeatTask periodicTask;
	Timer timer;

	/**
	 * This is static, so the detecting state is shared by every instance; it is cleared when a
	 * series ends or is broken off and when the screen is destroyed.
	 */
	public static boolean detecting = false;//检测状态,正在检测为true
	int totalMillis;//秒表时间初始值,单位ms
	int remainingSeconds = 30;
	/**
	 * sendCount is the number of commands still to send, sendRound the number already sent,
	 * sendIntervalSec the gap between them in seconds, and nextSendTime the remaining second at
	 * which the next tick sends.
	 */
	int sendCount, sendRound = 0, sendIntervalSec, nextSendTime;
	TestItems testItem;
	ResultCalculator calculator;
	/**
	 * Gets one computed value per "F3" reply; secondaryValues gets a backup value only when the
	 * item has a judge value.
	 */
	ArrayList<Double> values = new ArrayList<Double>();//多次检测值的集合
	ArrayList<Double> secondaryValues = new ArrayList<Double>();
	Long itemId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_standardize);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		initTitleBar();
		setTitle(getString(R.string.standardize_title)); //设置标题栏
		setBackListener(new BackAction() {
			@Override
			public void onBack() {
				if (detecting) {  //正在检测中,点击返回,重新给予提示
					showToast("正在检测中,请勿退出！");
					return;
				}
				finish();
			}
		});
		initPowerViews();
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);

		// A missing "id" extra falls back to 1; the item is fetched by that primary id with a
		// unique query.
		Long recordId = getIntent().getLongExtra("id", 1);
		DbManager.getInstance(this);
		testItem = org.greenrobot.greendao.query.QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao()).where(
				TestItemsDao.Properties.idProperty.eq(recordId)).build().unique();
		calculator = new ResultCalculator(this, testItem);
		if (testItem.getTimingSetup() != null)
			remainingSeconds = testItem.getTimingSetup();
		//设置待测物标题
		String localeString = getLanguageTag();
		// Only these three tags set the title; any other language leaves the text view as laid
		// out.
		if (localeString.equals("zh-CN")) {
			mItemNameTv.setText(testItem.getItemCN());
		} else if (localeString.equals("zh-TW")) {
			mItemNameTv.setText(testItem.getItemTC());
		} else if (localeString.equals("en-US")) {
			mItemNameTv.setText(testItem.getItemEN());
		}
		sendIntervalSec = testItem.getTimeInterval();
		sendCount = testItem.getTestNums();
		// The first command is sent on the tap, so only count − 1 intervals are timed: an interval
		// of 10 s and a count of 3 give 20 s.
		remainingSeconds = sendIntervalSec * (sendCount - 1);

		totalMillis = remainingSeconds * 1000;
		mTotalTimeTv.setText(getString(R.string.total_time, remainingSeconds));

		// Built here but started only by the tap on the timer area.
		countDownTimer = new CountDownTimer(totalMillis, 1000) {//按照ms倒计时
			@Override
			public void onTick(long millis) {
				remainingSeconds--;
				Logger.d("剩余时间：" + remainingSeconds);
				// Sends when the countdown reaches nextSendTime. With interval 10 and count 3, the
				// tap leaves sendCount 2 and nextSendTime 10; the tick at 10 s sends round 2 and
				// sets nextSendTime to 0, which the > 0 test skips, so round 3 is left to
				// onFinish.
				if (nextSendTime == remainingSeconds && nextSendTime > 0) {
					sendCount--;
					sendRound++;
					nextSendTime = sendIntervalSec * (sendCount - 1);
					sendData();//发送测量指令
					Logger.d("第" + sendRound + "次发送，剩余时间===========" + remainingSeconds);
				}
				mTotalTimeTv.setText(getString(R.string.total_time, remainingSeconds));
			}

			@Override
			public void onFinish() {
				mTotalTimeTv.setText(getString(R.string.total_time, 0));

				// With a test count of one the tap's send was the only one.
				if (sendCount > 0) {
					sendRound++;
					sendData();//发送测量指令
				}
				Logger.d("第" + sendRound + "次发送，剩余时间===========" + remainingSeconds);
				mStandardizeLayout.setVisibility(View.GONE);
				mSuccessLayout.setVisibility(View.VISIBLE);
				Logger.d("计时结束！");

				// The success layout stays up for 4.5 s, and detecting remains true until then, so
				// back is still refused. After that the timing screen opens if the item has a
				// timing setup, otherwise the detection screen.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						detecting = false;
						Intent intent = new Intent();
						intent.putExtra("itemID", testItem.getItemID());
						intent.putExtra("id", testItem.getId());
						if (testItem.getTimingSetup() != null) {
							intent.putExtra("timingFromFlag", 0);
							intent
									.setClass(StandardizeActivity.this,
											TimingActivity.class);
						} else {
							intent.setClass(StandardizeActivity.this,
									DetectionActivity.class);
						}
						startActivity(intent);
						finish();
					}
				}, 4500);
			}
		};

		timer = new Timer();
		periodicTask = new HeartbeatTask(StandardizeActivity.this);
		// The first heartbeat runs 500 ms after creation, on the Timer's own thread.
		timer.schedule(periodicTask, 500, 360000);//每6分钟执行一次
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	public void onBackPressed() {
		if (detecting) {  //正在检测中,点击返回,重新给予提示
			showToast("正在检测中,请勿退出！");
			return;
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		if (periodicTask != null) {
			periodicTask.cancel();
			timer.cancel();
		}
		detecting = false;
	}

	@Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
	public void onMessageEvent(KeyValue event) {
		Logger.d("onMessageEvent2(), message is " + event.getValue());
		String dataInfo = event.getValue().trim();


		Log.i("Tag", "dataInfo: " + dataInfo);

		// The text after "F2" is read as a hex battery level, so "F264" gives 100; a bare "F2" or
		// a non-hex suffix makes parseInt throw.
		if (dataInfo.startsWith("F2")) {
			Logger.d(dataInfo.substring(2,dataInfo.length()));
			Logger.d(Integer.parseInt(dataInfo.substring(2,dataInfo.length()),16) +"");
			int power = Integer.parseInt(dataInfo.substring(2,dataInfo.length()),16);
			Logger.d("当前电量是："+power);
			updatePowerIcon(power);
		}

		// Measurement replies are recognised by the event's label, not by the prefix of its value.
		if (event.label.equals("F3")) {//数据信息
			double value = calculator.computeResult(dataInfo);
			values.add(value);
			double backupValue;
			if (testItem.getJudgeValue() != null) {
				backupValue = calculator.computeBackUpResult(dataInfo);
				secondaryValues.add(backupValue);
			}

			// The average is built from any reply that arrives while sendRound equals the item's
			// test count; earlier replies are only collected.
			if (sendRound == testItem.getTestNums()) {
				float controlValue = 0;//截留判定值
				double averagedResult;

				// With a positive judge value, the backup average replaces the middle average
				// unless the backup falls below the judge value: judge 2.0 with backup 3.1 gives
				// 3.1, while backup 1.5 keeps the middle average. With a judge value of zero or
				// less, the middle average is used.
				if (testItem.getJudgeValue() != null) {
					controlValue = testItem.getJudgeValue();
					averagedResult = calculator.averageMiddle(values);
					if (controlValue > 0) {
						backupValue = calculator.averageBackUp(secondaryValues);
						if (!(backupValue < controlValue)) {
							averagedResult = backupValue;
						}
					}
				} else {
					averagedResult = calculator.averageMiddle(values);
				}
				if (testItem.getStandardConc() != null && testItem
						.getTempK() != null) {
					float standardConc = testItem.getStandardConc();    //标准浓度，浮点型
					double compenR = testItem.getTempK();
					// k is the relative deviation from the standard, scaled by compenR, plus 1; with
					// compenR 1 it is average / standard, for example (5.5 - 5.0) / 5.0 + 1 = 1.1.
					double compenK = (averagedResult - standardConc) * compenR / standardConc +
							1;//标准化k值计算式

					// Stored as a float under the item's id.
					AppConfig.itemValues.put(testItem.getId(), (float) compenK);

					Logger.d("计算调整后系数为：" + AppConfig.itemValues);
				}
			}
			Logger.d("第" + sendRound + "次计算值为===========" + value);
		}
	}


	@Override
	@OnClick({R.id.time_layout, R.id.break_btn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.break_btn:
				// Break stops the countdown and the heartbeat task, clears detecting, and opens
				// the same next screen as the normal end without waiting.
				if (countDownTimer != null) {
					countDownTimer.cancel();
					countDownTimer = null;
				}
				if (periodicTask != null) {
					periodicTask.cancel();
				}
				detecting = false;
				Intent intent = new Intent();
				intent.putExtra("itemID", testItem.getItemID());
				intent.putExtra("id", testItem.getId());
				if (testItem.getTimingSetup() != null) {
					intent.putExtra("timingFromFlag", 0);
					intent.setClass(this, TimingActivity.class);
				} else {
					intent.setClass(this, DetectionActivity.class);
				}
				startActivity(intent);
				finish();
				break;

			case R.id.time_layout:
				// Taps are ignored while BLE is down or a query is already in progress.
				if (!NorvoDorService.connected) {
					showToast(getString(R.string.ble_disconnect_tip));
					return;
				}
				if (NorvoDorService.queryInProgress) {
					return;
				}

				detecting = true;
				// The tap's send is round 1; sendCount and nextSendTime are then set up for the
				// ticks. With a count of 1, nextSendTime becomes negative and no tick ever sends.
				sendRound++;
				sendData();
				Logger.d("第" + sendRound + "次发送，剩余时间===========" + remainingSeconds);
				sendCount--;
				nextSendTime = sendIntervalSec * (sendCount - 1);
				Logger.d("下次 nextTime 发送时间为 ：" + nextSendTime);
				// The timer area is disabled so the series cannot be started twice.
				mTimeLayout.setClickable(false);
				mTimeLayout.setEnabled(false);

				time_img.setImageResource(R.drawable.blue_btn_disable);
				countDownTimer.start();//开始标准化计时
				break;
		}
	}

	final void sendData() {
		// The command goes out as a broadcast with action "com.norvodor.norvodor.sendstrtodev";
		// when BLE is down no command is sent, but the round count has still been advanced.
		if (NorvoDorService.connected) {//向测量模块发送命令
			Intent intent2 = new Intent();
			intent2.setAction("com.norvodor.norvodor.sendstrtodev");
			intent2.putExtra("devStr", DeviceCommands.measureCommand);
			sendBroadcast(intent2);
		} else {
			showToast(getString(R.string.ble_disconnect_tip));
		}
	}
}
