/*
 * Fragment base that mirrors BaseActivity's title bar and connection button. onCreate registers a
 * receiver for three connection broadcasts on the host activity, and onDestroy unregisters it. The
 * host activity is kept from onAttach until onDestroy, and the connection drawables come from its
 * resources. Results that reach this fragment are passed on to its child fragments. The toast
 * helpers return early when no host activity is available.
 */
package com.norvodor.norvodor.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.view.activity.SettingBleActivity;

import java.util.List;

public class BaseFragment
		extends
		Fragment
		implements  View.OnClickListener {

	protected Toolbar toolbar;
	private TextView backView, titleView, rightView;
	/**
	 * This field is set in onAttach and cleared in onDestroy, so getAttachedActivity returns null
	 * after destruction.
	 */
	private Activity attachedActivity;
	private BackAction backListener;
	private RightActionCallback rightListener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.attachedActivity = activity;
	}

	/**
	 * Activity.getDrawable(int), used below, needs API 21.
	 */
	@RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
	protected final void initTitleBar() {
		if (this.toolbar != null) {
			this.backView = (TextView) this.toolbar.findViewById( R.id.title_back);
			this.rightView = (TextView) this.toolbar.findViewById(R.id.title_rightTv);
			this.titleView = (TextView) this.toolbar.findViewById( R.id.title_name);
			if (this.backView != null) {
				this.backView.setOnClickListener(new View.OnClickListener() {
					public final void onClick(View v) {
						// When a back listener is set, tapping back does not finish the host
						// activity.
						if (BaseFragment.this.backListener != null) {
							BackAction action = BaseFragment.this.backListener;
						} else {
							BaseFragment.this.getActivity().finish();
						}
					}
				});
			}
			if (this.rightView != null) {
				this.rightView.setOnClickListener(new View.OnClickListener() {
					public final void onClick(View v) {
						
						if (BaseFragment.this.rightListener != null) {
							RightActionCallback callback = BaseFragment.this.rightListener;
						}

						Intent intent = new Intent(BaseFragment.this.getActivity(),
								SettingBleActivity.class);

						// Starting from the fragment routes the result with request code 150 back
						// to this fragment's onActivityResult.
						BaseFragment.this.startActivityForResult(intent, 150);
						// 连接设备
					}

				});

			}
			
			
			// Here the icon is drawn at its full minimum size with empty text. setRightButton
			// later shrinks it by 1.2.
			Drawable icon = this.attachedActivity.getDrawable(R.drawable.ble_img);
			if (this.rightView != null) {
				this.rightView.setVisibility(View.VISIBLE);
				this.rightView.setText("");
				if (icon != null) {
					icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
					this.rightView.setCompoundDrawables(icon, null, null, null);
				}
			}
			
		

		}
	}

	/**
	 * This needs initTitleBar to have found title_back, or backView is null here.
	 */
	protected final void hideBackButton() {
		  this.backView.setVisibility(View.GONE);
	}

	protected final void setRightButton(String text, Drawable icon) {
		if (this.rightView != null) {
			this.rightView.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(text)) {
				this.rightView.setText(text);
			}
			if (icon != null) {
				
				// For example, a 60x60 minimum becomes 50x50.
				icon.setBounds(0, 0, (int) (icon.getMinimumWidth() / 1.2D), (int) (icon.getMinimumHeight() / 1.2D));
				this.rightView.setCompoundDrawables(icon, null, null, null);
			}
			
			
		}
	}

	protected final void setTitle(String title) {
		if (this.titleView != null) {
			this.titleView.setText(title);
		}
	}

	/**
	 *  回调接口
	 *    
	 */

	public interface BackAction {

	}

	public interface RightActionCallback {

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This runs before super.onCreate and uses getActivity, so the fragment must already be
		// attached.
		ActivityConfigurator.configure(getActivity());
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.norvodor.norvodor.ACTION_GATT_CONNECTED");
		filter.addAction("com.norvodor.norvodor.ACTION_GATT_DISCONNECTED");
		filter.addAction("com.norvodor.norvodor.disconnect");
		// The receiver is registered on the host activity, so onDestroy must unregister it from
		// the same activity.
		getActivity().registerReceiver(receiver, filter);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
	// The button is set from the service flag before super.onResume, and broadcasts keep it
	// current after that.
	if (NorvoDorService.connected) {
		setRightButton(this.getString(R.string.connect_sucess), this
				.getAttachedActivity().getResources()
				.getDrawable(R.drawable.ble_img));
	} else {
		setRightButton(this.getString(R.string.connect_fail), this
				.getAttachedActivity().getResources()
				.getDrawable(R.drawable.ble_img));
	}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.receiver != null) {
			 getActivity().unregisterReceiver(this.receiver);
		}
		
		// The reference is cleared only after unregistering, which needs getActivity rather than
		// this field.
		this.attachedActivity=null;
	}


	public final Activity getAttachedActivity() {
		return this.attachedActivity;
		
	}

	private class ConnectionReceiver extends BroadcastReceiver {
		public final void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"com.norvodor.norvodor.ACTION_GATT_CONNECTED")) {
				BaseFragment.this
						.setRightButton(
								BaseFragment.this
										.getString(R.string.connect_sucess),
								BaseFragment.this
										.getAttachedActivity()
										.getResources()
										.getDrawable(
												R.drawable.ble_img));
			}
			if (intent.getAction().equals(
					"com.norvodor.norvodor.ACTION_GATT_DISCONNECTED")) {
				BaseFragment.this
						.setRightButton(BaseFragment.this
								.getString(R.string.connect_fail),
								BaseFragment.this.getAttachedActivity()
										.getResources()
										.getDrawable(R.drawable.ble_img));
			}
			if (intent.getAction().equals("com.norvodor.norvodor.disconnect")) {
				BaseFragment.this
						.setRightButton(BaseFragment.this
								.getString(R.string.connect_fail),
								BaseFragment.this.getAttachedActivity()
										.getResources()
										.getDrawable(R.drawable.ble_img));
			}
		}
	}

	ConnectionReceiver receiver = new ConnectionReceiver();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		FragmentManager fm = getChildFragmentManager();
		if (fm == null) {
			return;
		}
		List<Fragment> fragments = fm.getFragments();
		if (fragments == null || fragments.size() == 0) {
			return;
		}
		for (Fragment fragment : fragments) {
			// Children that are detached or being removed do not receive the result.
			if (fragment != null && !fragment.isDetached()
					&& !fragment.isRemoving()) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
	
	public final void showToast(final String message) {
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			public final void run() {
				Toast.makeText(BaseFragment.this.getContext(), message,
						Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public final void showUpdateTip() {
		// This uses the stored host, while showToast uses getActivity.
		if ( this.attachedActivity == null) {
			return;
		}
		this.attachedActivity.runOnUiThread(new Runnable() {
			public final void run() {
				Toast.makeText(BaseFragment.this.getContext(),
						 R.string.update_info_tip,
						Toast.LENGTH_LONG).show();
			}
		});
	}

}
