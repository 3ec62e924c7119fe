/*
 * Home tab: inflates its layout, sets up the toolbar without a back button, and routes four
 * buttons to their screens. Test items, power and calibration open directly, while professional
 * testing opens only when DeviceInfo.professionalTestOn is not 0 and shows a toast otherwise. The
 * flag is read at tap time, so it follows the latest device description loaded by AppConfig.load.
 */
package com.norvodor.norvodor.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseFragment;
import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.view.activity.EquCalibrationActivity;
import com.norvodor.norvodor.view.activity.PowerQueryActivity;
import com.norvodor.norvodor.view.activity.ProfessionalTestingActivity;
import com.norvodor.norvodor.view.activity.TestItemsListActivity;

/**
 * 首页: test items, battery, equipment calibration and professional testing.
 */
public class TabHomeFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tab_home, container, false);
		toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		initTitleBar();
		hideBackButton();
		setTitle(getString(R.string.tab_home));
		// Each button needs both this registration and a matching case in onClick; without either
		// one, tapping it does nothing.
		view.findViewById(R.id.home_test_btn).setOnClickListener(this);
		view.findViewById(R.id.home_power_btn).setOnClickListener(this);
		view.findViewById(R.id.home_calibration_btn).setOnClickListener(this);
		view.findViewById(R.id.home_professional_btn).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// A switch on R.id values compiles only while they are constants, as they are in an app
		// module.
		switch (v.getId()) {
			case R.id.home_test_btn:
				// Unlike professional testing, the test item list opens without consulting any
				// DeviceInfo flag.
				startActivity(new Intent(getActivity(), TestItemsListActivity.class));
				break;
			case R.id.home_power_btn:
				startActivity(new Intent(getActivity(), PowerQueryActivity.class));
				break;
			case R.id.home_calibration_btn:
				startActivity(new Intent(getActivity(), EquCalibrationActivity.class));
				break;
			case R.id.home_professional_btn:
				// 0: the device does not offer professional testing
				if (DeviceInfo.getInstance().professionalTestOn == 0) {
					showToast(getString(R.string.device_not_support_tip));
				} else {
					startActivity(new Intent(getActivity(), ProfessionalTestingActivity.class));
				}
				break;
		}
	}
}
