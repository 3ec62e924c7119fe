/*
 * Base screen that records the display size, applies ActivityConfigurator, keeps the screen on and
 * listens for three connection broadcasts while it exists. The toolbar's back, title and right
 * views are wired by initTitleBar. The right button shows NorvoDorService.connected on resume, and
 * the broadcasts update it after that. Subclasses must assign toolbar before calling initTitleBar,
 * and must call initPowerViews before updatePowerIcon. The setters skip silently when their views
 * were not found. Loading dialogs and toasts are posted to the UI thread. Pause, resume and
 * destroy keep ActivityStack in step with the activity's lifecycle.
 */
package com.norvodor.norvodor.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.utils.ActivityNames;
import com.norvodor.norvodor.view.activity.SettingBleActivity;
import com.norvodor.norvodor.widget.LoadingDialog;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity
		implements View.OnClickListener {

	/**
	 * Static fields are shared by every activity and are overwritten in each onCreate.
	 */
	public static int screenWidth;
	public static int screenHeight;
	protected Toolbar toolbar;
	public TextView titleName;
	/**
	 * These stay null until initTitleBar finds them inside the toolbar.
	 */
	private TextView backView, rightView;
	private BackAction backListener;
	private RightActionCallback rightListener;

	/**
	 * The dialog is built by whichever of showCancelableDialog or showDialog runs first, and it is
	 * reused after that. Its cancelable flag is fixed at creation, so the flag passed by a later
	 * call has no effect.
	 */
	LoadingDialog loadingDialog;

	private ImageView powerImage;
	private TextView powerTipView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取当前分辨率
		DisplayMetrics dm = new DisplayMetrics();
		// The values are in pixels for the current orientation at creation time.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		BaseActivity.screenHeight = dm.heightPixels;
		BaseActivity.screenWidth = dm.widthPixels;
		ActivityConfigurator.configure(this);
		// The returned tag is discarded here, so this call only logs the locale.
		getLanguageTag();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.norvodor.norvodor.ACTION_GATT_CONNECTED");
		filter.addAction("com.norvodor.norvodor.ACTION_GATT_DISCONNECTED");
		filter.addAction("com.norvodor.norvodor.disconnect");
		// The receiver field is assigned by its initializer before onCreate runs, and onDestroy
		// unregisters it.
		registerReceiver(receiver, filter);

		// 设置屏幕常亮
		this.getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * @return 获取当前语言标签 
	 */
	public final String getLanguageTag() {
		Locale locale;
		// From Android N on, the first entry of the user's locale list is used; older versions
		// fall back to Locale.getDefault().
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			locale = LocaleList.getDefault().get(0);
		} else {
			locale = Locale.getDefault();
		}
		Logger.d(locale.getLanguage() + "-" + locale.getCountry());
		Logger.d("  locale.toString() --" + locale.toString());
		Logger.d("语言" + locale.getLanguage() + "-地区 ："
				+ locale.getCountry());
		// The tag depends only on the app_name resource and not on the locale logged above. One
		// fixed name gives zh-TW, another gives zh-CN, and any other name gives en-US.
		if (getResources().getString(R.string.app_name).equals("化學分析儀")) {
			return "zh-TW";
		} else if (getResources().getString(R.string.app_name).equals(
				"化学分析仪")) {
			return "zh-CN";
		} else {
			return "en-US";
		}

	}

	protected final void initTitleBar() {
		if (this.toolbar != null) {
			// The views are looked up inside the toolbar, so these ids must be part of the toolbar
			// layout.
			this.backView = (TextView) this.toolbar.findViewById(R.id.title_back);
			this.rightView = (TextView) this.toolbar.findViewById( R.id.title_rightTv);
			this.titleName = (TextView) this.toolbar.findViewById( R.id.title_name);
			if (this.backView != null) {
				this.backView.setOnClickListener(new View.OnClickListener() {
					public final void onClick(View v) {
						// A back listener replaces finishing the activity rather than adding to
						// it.
						if (BaseActivity.this.backListener != null) {
							BaseActivity.this.backListener.onBack();
							return;
						}
						BaseActivity.this.finish();
					}
				});
			}

			if (this.rightView != null) {
				this.rightView.setOnClickListener(new View.OnClickListener() {
					public final void onClick(View v) {
						if (BaseActivity.this.rightListener != null) {
							RightActionCallback callback = BaseActivity.this.rightListener;
						}

						// The right button opens SettingBleActivity with request code 150, and the
						// result comes back to this activity's onActivityResult.
						Intent intent = new Intent(BaseActivity.this,
								SettingBleActivity.class);

						BaseActivity.this.startActivityForResult(intent, 150);

					}

				});

			}
		}

	}

	protected final void setRightButton(String text, Drawable icon) {
		if (this.rightView != null) {
			this.rightView.setVisibility(View.VISIBLE);
			// Null or empty text keeps the current text, and a null icon keeps the current
			// drawable.
			if (!TextUtils.isEmpty(text)) {
				this.rightView.setText(text);
			}
			if (icon != null) {
				
				// Bounds must be set before setCompoundDrawables. The icon is shrunk by 1.2, so a
				// 48x48 minimum becomes 40x40.
				icon.setBounds(0, 0, (int) (icon.getMinimumWidth() / 1.2D), (int) (icon.getMinimumHeight() / 1.2D));
				this.rightView.setCompoundDrawables(icon, null, null, null);
			}
			
			
		}
	}

	protected final void setTitle(String title) {
		if (this.titleName != null) {
			this.titleName.setText(title);
		}
	}

	protected final void setBackListener(BackAction listener) {
		 this.backListener = listener;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.receiver != null) {
			unregisterReceiver(this.receiver);
		}
		// The activity is removed from ActivityStack so a destroyed activity is not finished again
		// by finishAll.
		ActivityStack.remove(this);
		dismissLoading();
	}

	@Override
	protected void onStop() {
		super.onStop();}

	public final void showLoading() {
		 showCancelableDialog(null);
	}

	public final void showCancelableDialog(final String message) {
		// A finishing activity does not open a dialog.
		if (isFinishing()) {
			return;
		}
		runOnUiThread(new Runnable() {
			public final void run() {
				if (BaseActivity.this.loadingDialog == null) {
					BaseActivity.this.loadingDialog = LoadingDialog.create(
							BaseActivity.this, message, true);
				}
				// The message is set on every call, so a reused dialog shows the newest text.
				BaseActivity.this.loadingDialog.setMessage(message);
				BaseActivity.this.loadingDialog.show();
			}
		});
	}

	public final void showDialog(final String message) {
		if (this.isFinishing()) {
			return;
		}
		this.runOnUiThread(new Runnable() {
			public final void run() {
				if (BaseActivity.this.loadingDialog == null) {
					BaseActivity.this.loadingDialog = LoadingDialog.create(
							BaseActivity.this, message, false);
				}
				BaseActivity.this.loadingDialog.setMessage(message);
				BaseActivity.this.loadingDialog.show();
			}
		});
	}

	/**
	 * The dialog is dismissed on the UI thread but kept, so the next show reuses it.
	 */
	public final void dismissLoading() {
		if (this.loadingDialog != null) {
			this.runOnUiThread(new Runnable() {
				public final void run() {
					BaseActivity.this.loadingDialog.dismiss();
				}
			});
		}
	}

	public final void showToast(final String message) {
		this.runOnUiThread(new Runnable() {
			public final void run() {
				Toast.makeText(BaseActivity.this, message,
						Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityStack.getInstance();
		// Pushing in onPause and removing in onResume and onDestroy leaves the stack holding only
		// activities that are paused.
		ActivityStack.push(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityStack.getInstance().setCurrentActivity(this);
		Log.i("TAG", "onResume: "+ActivityNames.getActivityName(this));
		// The names are joined by commas and tested with contains, so any name that appears inside
		// this string skips the button update.
		String activityNotShowRightButton = "com.norvodor.norvodor.view.activity.SettingBleActivity,com.norvodor.norvodor.view.activity.HistoryActivity,com.norvodor.norvodor.view.activity.DataExportActivity,com.norvodor.norvodor.view.activity.buyvideo.BuyActivity,com.norvodor.norvodor.view.activity.buyvideo.VideoActivity,com.norvodor.norvodor.view.activity.history.HistoryTestItemsListActivity,com.norvodor.norvodor.view.activity.history.HistoryOtherTestItemsListActivity,com.norvodor.norvodor.view.activity.useragreement.UserAgreementPrivacyActivity,com.norvodor.norvodor.view.activity.AboutActivity,com.norvodor.norvodor.view.activity.buyvideo.VideoListActivity";
			if(!activityNotShowRightButton.contains(ActivityNames.getActivityName(this))){
		// The button shows the state from NorvoDorService.connected when the screen resumes; after that
		// the broadcasts update it.
		if (NorvoDorService.connected) {
			
			setRightButton(this.getString(R.string.connect_sucess),
					this.getResources().getDrawable(R.drawable.ble_img));
		} else {
			setRightButton(this.getString(R.string.connect_fail), this
					.getResources().getDrawable(R.drawable.ble_img));
		}
		}
		
		
	}

	/**
	 * Both disconnect actions produce the same button state as ACTION_GATT_DISCONNECTED.
	 */
	private class ConnectionReceiver extends BroadcastReceiver {
		public final void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"com.norvodor.norvodor.ACTION_GATT_CONNECTED")) {
				BaseActivity.this
						.setRightButton(
								BaseActivity.this
										.getString(R.string.connect_sucess),
								BaseActivity.this
										.getResources()
										.getDrawable(
												R.drawable.ble_img));
			}
			if (intent.getAction().equals(
					"com.norvodor.norvodor.ACTION_GATT_DISCONNECTED")) {
				BaseActivity.this
						.setRightButton(BaseActivity.this
								.getString(R.string.connect_fail),
								BaseActivity.this.getResources()
										.getDrawable(R.drawable.ble_img));
			}
			if (intent.getAction().equals("com.norvodor.norvodor.disconnect")) {
				BaseActivity.this
						.setRightButton(BaseActivity.this
								.getString(R.string.connect_fail),
								BaseActivity.this.getResources()
										.getDrawable(R.drawable.ble_img));
			}
		}
	}

	/**
	 * Field initializers run in the constructor, so this exists before onCreate registers it.
	 */
	ConnectionReceiver receiver = new ConnectionReceiver();

	public interface RightActionCallback {

	}

	public interface BackAction {
		public void onBack();
	}

	/** 电池图标,电量不足提示 */
	protected final void initPowerViews() {
		// These ids are looked up in the activity's content view, so call this after
		// setContentView.
		powerImage = (ImageView) findViewById(R.id.power_img);
		powerTipView = (TextView) findViewById(R.id.power_tip_tv);
	}

	/**
	 * 根据电量更新图标
	 */
	protected final void updatePowerIcon(int value) {
		// The tip is hidden first and is shown again only in the lowest band.
		powerTipView.setVisibility(View.GONE);
		// Each band includes its upper bound. For example, 3900 shows power_03, 3700 shows
		// power_02, and 3550 shows power_red with the tip visible.
		if (value > 4000) {
			powerImage.setImageResource(R.drawable.power_04);
			Logger.d(" 显示4格");
		} else if (value > 3850 && value <= 4000) {
			Logger.d(" 显示3格");
			powerImage.setImageResource(R.drawable.power_03);

		} else if (value > 3700 && value <= 3850) {
			powerImage.setImageResource(R.drawable.power_02);
			Logger.d(" 显示2格");
		} else if (value > 3550 && value <= 3700) {
			powerImage.setImageResource(R.drawable.power_01);
			Logger.d(" 显示1格");
		} else if (value <= 3550) {
			Logger.d(" 电量不足");
			powerImage.setImageResource(R.drawable.power_red);
			powerTipView.setVisibility(View.VISIBLE);
		}
	}

}
