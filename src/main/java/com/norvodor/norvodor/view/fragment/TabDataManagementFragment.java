/*
 * Data tab with two buttons: one opens the history list with flagFrom set to 1, and the other
 * opens data export only when DeviceInfo reports export as enabled. The flag is read at tap time,
 * so it reflects the latest AppConfig.load.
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
import com.norvodor.norvodor.view.activity.DataExportActivity;
import com.norvodor.norvodor.view.activity.history.HistoryTestItemsListActivity;

/**
 * 数据管理: history of the test items and data export.
 */
public class TabDataManagementFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tab_data, container, false);
		toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		initTitleBar();
		hideBackButton();
		setTitle(getString(R.string.tab_data));
		// Each button needs both this registration and a matching case in onClick; without either
		// one, tapping it does nothing.
		view.findViewById(R.id.data_history_btn).setOnClickListener(this);
		view.findViewById(R.id.data_export_entry_btn).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// A switch on R.id values compiles only while they are constants, as they are in an app
		// module.
		switch (v.getId()) {
			case R.id.data_history_btn:
				Intent intent = new Intent(getActivity(), HistoryTestItemsListActivity.class);
				// 1: a tapped item opens its history
				intent.putExtra("flagFrom", 1);
				startActivity(intent);
				break;
			case R.id.data_export_entry_btn:
				// 0: the device does not offer data export
				if (DeviceInfo.getInstance().dataExportOn == 0) {
					showToast(getString(R.string.device_not_support_tip));
				} else {
					startActivity(new Intent(getActivity(), DataExportActivity.class));
				}
				// Any other clicked id falls through the switch and does nothing.
				break;
		}
	}
}
