/*
 * Runs the settings tab. When the view is created it sets up the toolbar and fills the version
 * label once. Each time the fragment resumes it refreshes the saved device address. Six buttons
 * each lead to another screen, to the update tip or to the host's exit. ButterKnife binds the two
 * labels and the click handler in onCreateView and unbinds them in onDestroyView, so the labels
 * can only be touched between those two calls.
 */
package com.norvodor.norvodor.view.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseFragment;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.view.activity.AboutActivity;
import com.norvodor.norvodor.view.activity.MainActivity;
import com.norvodor.norvodor.view.activity.SettingBleActivity;
import com.norvodor.norvodor.view.activity.useragreement.UserAgreementPrivacyActivity;

/**
 * 设置: saved device address, app version, about, agreements and exit.
 */
public class TabSettingFragment extends BaseFragment {

	@BindView(R.id.ble_mac)
	TextView mBleMacTv;
	@BindView(R.id.vsn_txt)
	TextView mVsnTxt;
	private Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tab_setting, container, false);
		// The toolbar field is inherited and is assigned here, before the title-bar setup calls
		// that follow.
		toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		initTitleBar();
		hideBackButton();
		setTitle(getString(R.string.tab_setting));
		// Until this bind runs, mVsnTxt and mBleMacTv are null, so the version lookup below has to
		// come after it.
		unbinder = ButterKnife.bind(this, view);
		try {
			// Reads versionName from this app's own package info with flags 0. If the lookup
			// throws, the stack trace is printed and the label keeps its text from the layout.
			mVsnTxt.setText(getActivity().getPackageManager()
					.getPackageInfo(getActivity().getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Read on every resume so a device chosen in SettingBleActivity shows on return.
		mBleMacTv.setText(ActivityConfigurator.getDeviceAddress());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After unbinding, the bound fields must not be used until onCreateView binds them again.
		unbinder.unbind();
	}

	@OnClick({R.id.setting_ble_btn, R.id.setting_logout_btn, R.id.setting_vsn_btn, R.id.setting_abt_btn,
			R.id.setting_privacy_agreement_btn, R.id.setting_user_agreement_btn})
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.setting_ble_btn:
				startActivity(new Intent(getActivity(), SettingBleActivity.class));
				break;
			case R.id.setting_logout_btn:
				// Same as MainActivity's second back press.
				((MainActivity) getActivity()).exit();
				break;
			case R.id.setting_vsn_btn:
				showUpdateTip();
				break;
			case R.id.setting_abt_btn:
				startActivity(new Intent(getActivity(), AboutActivity.class));
				break;
			case R.id.setting_privacy_agreement_btn:
			case R.id.setting_user_agreement_btn:
				// Both agreement buttons open the same screen, and only the flagFrom extra tells
				// them apart.
				intent = new Intent(getActivity(), UserAgreementPrivacyActivity.class);
				// 1 user agreement, 2 privacy agreement, as on the welcome screen
				intent.putExtra("flagFrom", v.getId() == R.id.setting_user_agreement_btn ? 1 : 2);
				startActivity(intent);
				break;
		}
	}
}
