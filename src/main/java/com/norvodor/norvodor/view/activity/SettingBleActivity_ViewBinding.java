/*
 * Connects SettingBleActivity to its layout by looking up the scan button, the disconnect button
 * and the device list in the source view and assigning them to the activity's fields; unbind sets
 * those three fields back to null. No click listeners are set here, since the activity attaches
 * its own in onCreate.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

/**
 * SettingBleActivity界面视图绑定类
 */
public class SettingBleActivity_ViewBinding implements Unbinder {
	private SettingBleActivity target;

	@UiThread
	public SettingBleActivity_ViewBinding(SettingBleActivity target, View source) {
		this.target = target;

		target.scanButton = Utils.findRequiredViewAsType(source, R.id.btn_scan_ble, "field 'scanButton'", Button.class);
		target.disconnectBleBtn = Utils.findRequiredViewAsType(source, R.id.btn_disconnect, "field 'disconnectBleBtn'", Button.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.bluetooth_device_list, "field 'listView'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SettingBleActivity target = this.target;
		// A second call throws because target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.scanButton = null;
		target.disconnectBleBtn = null;
		target.listView = null;
	}
}
