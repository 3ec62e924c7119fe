/*
 * Lets the user scan for nearby Bluetooth LE modules and choose one to connect to. onCreate backs
 * the list with deviceList, asks for Bluetooth to be switched on and registers with EventBus;
 * onResume puts the saved device back in the list. The scan button empties the list, re-adds the
 * current device and runs a three-second LE scan whose callback passes each named device to
 * addDevice, which keeps only accepted names. Tapping an entry saves its address and name,
 * broadcasts a reconnect request and closes the screen; finish returns the chosen address as the
 * result and stops any scan still running.
 */
package com.norvodor.norvodor.view.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.bean.BluetoothDeviceInfo;
import com.norvodor.norvodor.utils.BroadcastHelper;
import com.norvodor.norvodor.view.adapter.BluetoothDeviceAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙连接界面,可识别HC-08、BT19-S、Chipsea-BLE及Pulse系列模块
 */
public class SettingBleActivity extends BaseActivity
{
	@BindView(R.id.btn_scan_ble)
	//蓝牙搜索按钮
	Button scanButton;
	@BindView(R.id.btn_disconnect)
	Button disconnectBleBtn;
	@BindView(R.id.bluetooth_device_list)
	ListView listView;//设备列表

	private BluetoothAdapter bluetoothAdapter;
	private boolean scanning;//是否在搜索周边蓝牙设备
	private Handler handler;//用来在一定时间之内终止搜索蓝牙设备
	private int enableRequestCode = 1;
	/**
	 * True while a new scan may be started; scanDevices sets it false when a scan begins, and the
	 * timeout or a stop request sets it back.
	 */
	private boolean scanReady = false;
	private ArrayList<BluetoothDeviceInfo> deviceList;//设备信息集合
	BluetoothDeviceAdapter deviceAdapter;//列表界面设配器

	/**
	 * Empty means no device is chosen; addDevice ignores entries with an empty address, and finish
	 * returns this value as deviceAddress.
	 */
	String connectedAddress = "";//记录要连接设备的地址
	String connectedName = "";//记录要连接设备的名称

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ble_search_device);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		initTitleBar();
		setTitle(getString(R.string.ble_setting_title_name)); //设置标题栏
		setBackListener(new BackAction()
		{
			@Override
			public void onBack()
			{
				finish();
			}
		});
		ButterKnife.bind(this);
		scanButton.setOnClickListener(this);
		disconnectBleBtn.setOnClickListener(this);
		handler = new Handler();
		deviceList = new ArrayList<BluetoothDeviceInfo>();
		deviceAdapter = new BluetoothDeviceAdapter(this, deviceList);
		listView.setAdapter(deviceAdapter);

		bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		// If Bluetooth is not enabled, displays a dialog requesting user permission
		// to enable Bluetooth and turns it on. A device without Bluetooth has no adapter to enable.
		if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled())
		{
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, enableRequestCode);
			bluetoothAdapter.enable();
		}
		// Set whether or not an adapter exists; with no adapter, scanDevices returns without
		// scanning.
		scanReady = true;
		//listview添加点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				BluetoothDeviceInfo device = deviceAdapter.getDevice(position);
				if (device == null)
					return;
				connectedAddress = device.getAddress();
				connectedName = device.getName();
				// The choice is saved through ActivityConfigurator before the reconnect_ble
				// broadcast goes out, and finish then hands the same address back as the result.
				ActivityConfigurator.setDeviceAddress(connectedAddress);
				ActivityConfigurator.setDeviceName(connectedName);
				ActivityConfigurator.save();
				BroadcastHelper.send(SettingBleActivity.this, "com.norvodor.norvodor.bluetooth", "reconnect_ble");
				addDevice(connectedName, connectedAddress);
				deviceAdapter.notifyDataSetChanged();

				finish();
			}
		});
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloads the saved device each time the screen resumes; addDevice repeats the name check
		// and skips an entry the list already contains.
		connectedAddress = ActivityConfigurator.getDeviceAddress();
		connectedName = ActivityConfigurator.getDeviceName();
		if (!connectedAddress.equals("") && (connectedName.equals("HC-08") || connectedName.equals(
				"BT19-S") || connectedName.equals("Chipsea-BLE") || connectedName.contains(
				"Pulse")))
		{
			addDevice(connectedName, connectedAddress);
			deviceAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on the main thread; here a trimmed value starting with "F2" only hides the loading
	 * indicator.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
	public void onMessageEvent(KeyValue event)
	{
		String dataInfo = event.getValue().trim();
		Log.i("Tag", "dataInfo: " + dataInfo);
		if (dataInfo.startsWith("F2"))
		{
			dismissLoading();
		}
	}

	/**
	 * Accepts only the three exact module names checked below or any name containing "Pulse", so
	 * "Pulse-01" is added and a name such as "Sensor" is not; an empty address or an entry the
	 * list already contains is skipped. It changes only deviceList, so callers must call
	 * notifyDataSetChanged to refresh the list view.
	 */
	public final void addDevice(String name, String address)
	{
		if (name.equals("HC-08") || name.equals("BT19-S") || name.equals("Chipsea-BLE") || name.contains(
				"Pulse"))
		{
			BluetoothDeviceInfo device = new BluetoothDeviceInfo();
			device.setName(name);
			device.setAddress(address);
			if (deviceList.contains(device) || address.equals(""))
				return;
			deviceList.add(device);
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_scan_ble:
				//扫描设备
				if (scanReady)
				{
					// The list is cleared and the current device put back first, so that device
					// stays listed while the scan adds others.
					deviceList.clear();
					addDevice(connectedName, connectedAddress);
					scanDevices(true);
				}
				else
				{
					scanDevices(false);
					scanButton.setText("扫描设备");
				}
				break;

			case R.id.btn_disconnect:
				//断开连接
				BroadcastHelper.send(this, "com.norvodor.norvodor.disconnect",
						getString(R.string.ble_disconnect));
				// Only the address field is reset; connectedName keeps its value, but with an
				// empty address addDevice will not re-add it. The list view is refreshed without
				// removing any entries.
				connectedAddress = "";
				ActivityConfigurator.setDeviceAddress("");
				ActivityConfigurator.setDeviceName("");
				ActivityConfigurator.save();

				deviceAdapter.notifyDataSetChanged();
				break;

			default:
				break;
		}
	}

	/**
	 * 设备搜索
	 */
	private void scanDevices(boolean startScan)
	{
		if (bluetoothAdapter == null)
			return;
		if (startScan)
		{
			scanButton.setEnabled(false);
			// The stop is posted before the scan starts, so the scan is scheduled to end after
			// 3000 ms. The runnable resets the flags and, while the button is still bound,
			// re-enables and relabels it and stops the scan; if the list is not empty, it shows a
			// tip asking the user to pick a device.
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					scanning = false;
					scanReady = true;

					if (scanButton != null)
					{
						scanButton.setEnabled(true);
						scanButton.setText(getString(R.string.ble_start_scan));
						bluetoothAdapter.stopLeScan(leScanCallback);
					}
					if (deviceList.size() > 0)
					{
						Toast.makeText(getApplicationContext(),
								getResources().getString(R.string.ble_select_tip),
								Toast.LENGTH_LONG).show();
					}
				}
			}, 3000);

			scanning = true;
			scanReady = false;
			scanButton.setText(getString(R.string.ble_scanning));
			bluetoothAdapter.startLeScan(leScanCallback);
		}
		else
		{
			scanning = false;
			bluetoothAdapter.stopLeScan(leScanCallback);
			scanReady = true;
		}
	}

	/**
	 * Kept in a field because stopLeScan must receive the same callback object that was passed to
	 * startLeScan. Results are handed to the UI thread, where deviceList and the adapter are
	 * changed.
	 */
	private BluetoothAdapter.LeScanCallback leScanCallback =
			new BluetoothAdapter.LeScanCallback()
			{
				@Override
				public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord)
				{
					Log.i("llx", "device.getName() --" + device.getName() + "device.getAddress()--" + device.getAddress());
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// Devices that advertise no name are skipped before the name checks,
							// which would otherwise throw on null.
							if (device.getName() == null)
							{
								return;
							}
							Log.i("llx", "device.getName() --" + device.getName() + "device.getAddress()--" + device.getAddress());
							if (device.getName().equals("HC-08") || device.getName().equals("BT19-S") || device.getName().equals("Chipsea-BLE") || device.getName().contains("Pulse"))
							{
								addDevice(device.getName(), device.getAddress());
								deviceAdapter.notifyDataSetChanged();
							}
						}
					});
				}
			};

	@Override
	public void finish()
	{
		// Always reports RESULT_OK; deviceAddress carries connectedAddress, which is empty after a
		// disconnect.
		Intent intent = new Intent();
		intent.putExtra("deviceAddress", connectedAddress);
		setResult(RESULT_OK, intent);
		if (scanning)
		{//如果扫描设备时，点击返回按钮需要停止扫描，要不然查找设备的方法会一直在运行
			bluetoothAdapter.stopLeScan(leScanCallback);
		}
		super.finish();
	}
}
