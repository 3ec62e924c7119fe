/*
 * Keeps a Bluetooth LE GATT link to the device address saved through ActivityConfigurator:
 * onCreate connects to it, and app broadcasts request reconnects, disconnects, shutdown or raw
 * command writes. Each write goes to writeChar, the characteristic whose UUID matches
 * notifyCharUuid, picked in onServicesDiscovered. After discovery the service turns on
 * indications, reads the queued descriptors one after another through the descriptor callbacks,
 * then writes the initial command. Incoming indications are collected in signalBuffer and split
 * into F1 config, F2, F3 and F5 frames, the last three posted as KeyValue events, while public
 * static flags such as connected and queryInProgress expose the link state.
 */
package com.norvodor.norvodor.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.config.AppConfig;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.utils.DeviceCommands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NorvoDorService extends Service
{
	private final String logTag = "llx";

	private BluetoothManager bluetoothManager;
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothGatt bluetoothGatt;

	/**
	 * Set to STATE_CONNECTING in connect; the GATT callbacks track the link through connected
	 * instead.
	 */
	private int connectionState = STATE_DISCONNECTED;
	private static final int STATE_DISCONNECTED = 0;

	// 应用操作处理接收器
	AppActionReceiver receiver = new AppActionReceiver();

	// 查询电量进行中，初值为false
	public static boolean queryInProgress = false;

	//自动重连该服务，初值为true
	public static boolean autoReconnect = true;

	/**
	 * deviceAddress names the device of the current GATT object and stays null until the first
	 * connect; newDeviceAddress holds the address last loaded from settings.
	 */
	private String deviceAddress, newDeviceAddress = "";
	/**
	 * Static, so it keeps the characteristic from the last service discovery; null until then, and
	 * every write path checks it before use.
	 */
	private static BluetoothGattCharacteristic writeChar = null;
	/** Descriptors still to read; GATT takes one request at a time, so each waits for the last callback. */
	private final LinkedList<BluetoothGattDescriptor> descriptorReads = new LinkedList<BluetoothGattDescriptor>();

	/**
	 * Set true on STATE_CONNECTED, false on STATE_DISCONNECTED or a user disconnect request; every
	 * write path requires it.
	 */
	public static boolean connected = false;

	@Nullable
	@Override
	public IBinder onBind(Intent intent)
	{
		// Binding is not supported; clients reach the service through broadcasts and EventBus.
		return null;
	}

	@Override
	public void onCreate()
	{
		// Must run before reconnectSavedDevice, which reads the saved address through it.
		ActivityConfigurator.init(this);

		// 初始化蓝牙操作服务
		if (bluetoothManager == null)
		{
			bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
			if (bluetoothManager == null)
			{
				Log.i("Tag","initBle Unable to initialize BluetoothManager.");
			}
		}

		// If either lookup fails the adapter stays null; connect then returns false, and
		// disconnect and writeCharacteristic return without doing anything.
		if (bluetoothManager != null)
		{
			bluetoothAdapter = bluetoothManager.getAdapter();
			if (bluetoothAdapter == null)
			{
				Log.i("Tag","initBle Unable to initialize mBluetoothAdapter.");
			}
		}


		// Filter Intent
		IntentFilter intentFilter = new IntentFilter();

		// The first three actions come from the app's screens; the GATT actions are the service's
		// own broadcasts, which the receiver turns into toasts.
		intentFilter.addAction("com.norvodor.norvodor.bluetooth");
		intentFilter.addAction("com.norvodor.norvodor.disconnect");
		intentFilter.addAction("com.norvodor.norvodor.shutdown");

		// Receiver Intent
		intentFilter.addAction(ACTION_GATT_CONNECTED);
		intentFilter.addAction(ACTION_GATT_DISCONNECTED);
		intentFilter.addAction(ACTION_GATT_DATA);

		intentFilter.addAction("com.norvodor.norvodor.sendstrtodev");
		intentFilter.addAction("com.norvodor.env.sensor.receiver");

		// Only senders holding this app's signature permission reach the receiver.
		registerReceiver(receiver, intentFilter, PERMISSION_DEVICE, null);
		// An empty or malformed saved address only shows a toast, with no connection attempt.
		this.reconnectSavedDevice();

		// Initial Event Bus
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy()
	{
		if (receiver != null)
		{
			unregisterReceiver(receiver);
		}

		// Event Bus cancel
		EventBus.getDefault().unregister(this);

		// Disconnects and closes the GATT object so the link does not outlive the service.
		disconnect();

		super.onDestroy();
	}

	@Subscribe
	public void onMessageEvent(KeyValue dataInfo)
	{
		// Every KeyValue posted on the default bus arrives here, including the F2, F3 and F5
		// events this service posts itself; only F12 leads to a write.
		Logger.d("dataInfo: " + dataInfo.getValue().trim());

		if ((dataInfo.label.equals("F12")) && (connected) && (writeChar != null))
		{
			// Cleared again when an F2 frame arrives in onCharacteristicChanged.
			queryInProgress = true;
			writeChar.setValue(DeviceCommands.queryPowerCommand);
			writeCharacteristic(writeChar);
		}
	}

	/**
	 * Loads the saved address and connects; an empty address asks the user to set up Bluetooth,
	 * one failing the adapter's format check asks them to enable it.
	 */
	private void reconnectSavedDevice()
	{
		//加载最初连接的设备
		newDeviceAddress = ActivityConfigurator.getDeviceAddress();
		Log.i(logTag, "---mDeviceAddress: " + deviceAddress);
		Log.i(logTag, "---mNewDeviceAddress: " + newDeviceAddress);

		if (newDeviceAddress.equals(""))
		{
			Toast.makeText(this, "请进行蓝牙设置！", Toast.LENGTH_LONG).show();
		}
		else if (!BluetoothAdapter.checkBluetoothAddress(newDeviceAddress))
		{
			Toast.makeText(this, "请开启蓝牙！", Toast.LENGTH_LONG).show();
		}
		else
		{
			//自动连接选定的设备
			connect(newDeviceAddress);
		}
	}

	/*
	 * Connects to the device with the given address.
	 */
	private boolean connect(final String address)
	{
		// Returns false with no adapter or address; true means an attempt was started, not that
		// the link is up, since the outcome arrives in onConnectionStateChange.
		if (bluetoothAdapter == null || address == null)
		{
			Log.i(logTag,"connect BluetoothAdapter not initialized");
			return false;
		}

		//之前连接过的同一设备，尝试重新连接
		if (deviceAddress != null && address.equals(deviceAddress) && bluetoothGatt != null)
		{
			// Same address with a GATT object still open: reuse it rather than creating a second
			// client.
			if (bluetoothGatt.connect())
			{
				connectionState = BluetoothProfile.STATE_CONNECTING;
				return true;
			}
			else
				return false;
		}

		// A different address: close the old GATT first, because connectGatt below replaces
		// bluetoothGatt and the old object would stay open.
		if (deviceAddress != null)
		{
			//断开旧设备
			disconnect();
		}

		final BluetoothDevice device= bluetoothAdapter.getRemoteDevice(address);
		if (device == null)
		{
			Log.i(logTag,"connect. Device not found, unable to connect.");
			return false;
		}

		// autoConnect is true, so the stack waits for the device to come in range instead of
		// failing quickly; results arrive on gattCallback.
		bluetoothGatt = device.connectGatt(this,true, gattCallback);
		Log.i(logTag,"connect. try to create a new connection.");
		// Stored after the GATT object exists, so the reuse branch above matches this address next
		// time.
		deviceAddress = address;
		connectionState = BluetoothProfile.STATE_CONNECTING;

		return true;
	}

	/**
	 * 断开连接并关闭GATT
	 */
	public final void disconnect()
	{
		// A second call finds bluetoothGatt null and returns here.
		if (bluetoothAdapter == null || bluetoothGatt == null)
		{
			Log.i("Tag", "disconnect BluetoothAdapter not initialized");
			return;
		}
		// close follows at once, so bluetoothGatt becomes null and a later connect to the same
		// address builds a new GATT object.
		bluetoothGatt.disconnect();
		closeGatt();
	}

	private void closeGatt()
	{
		if (bluetoothGatt == null)
		{
			return;
		}
		bluetoothGatt.close();
		// Nulled so writeCharacteristic and disconnect see there is no link.
		bluetoothGatt = null;
		Log.i("Tag","mBluetoothGatt close()");
	}

	/**
	 *
	 * 向蓝牙设备写入给定的特征值。
	 *
	 */
	public final void writeCharacteristic(BluetoothGattCharacteristic characteristic)
	{
		if (bluetoothAdapter == null || bluetoothGatt == null)
		{
			Log.i("Tag","writeCharacteristic BluetoothAdapter not initialized");
			return;
		}
		// Completion is reported to onCharacteristicWrite, which is empty here.
		bluetoothGatt.writeCharacteristic(characteristic);
	}

	/**
	 *
	 * GATT回调：处理连接状态变化、服务发现和设备数据。
	 *
	 */
	private BluetoothGattCallback gattCallback = new BluetoothGattCallback()
	{
		// Only newState picks the branch; other states, such as connecting, are ignored.
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
		{
			if (newState == BluetoothProfile.STATE_CONNECTED)
			{
				// Set before the broadcast so listeners and later writes see the link as up.
				connected = true;

				Intent intent = new Intent();
				intent.setAction(ACTION_GATT_CONNECTED);
				sendBroadcast(intent);

				Log.i("Tag", ">> 连接成功");
				// Service discovery is started inside the log call below; the logged boolean is
				// whether it started, and onServicesDiscovered continues the setup.
				Log.i("Tag","onConnectionStateChange Connected to GATT server");
				// Attempts to discover services after successful connection.
				Log.i("Tag", "Attempting to start service discovery:" +
						bluetoothGatt.discoverServices());

			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				Log.i("Tag", ">> 连接失败");
				// writeChar is kept, but every write path checks connected first, so nothing is
				// sent until the link returns.
				connected = false;

				Intent intent = new Intent();
				intent.setAction(ACTION_GATT_DISCONNECTED);
				sendBroadcast(intent);
				Log.i("Tag","onConnectionStateChange Disconnected to GATT server");
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			// On success walks every service and characteristic; on failure only the status is
			// logged and writeChar is not updated.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				List<BluetoothGattService> gattServices = getGattServices();
				if (gattServices != null) {

			        /* Retrieves all services and characteristics from the gatt device. */
					ArrayList<Map<String, String>> serviceMapGroups = new ArrayList<Map<String, String>>();
					ArrayList<ArrayList<Map<String, String>>> characteristicMapGroups = new ArrayList<ArrayList<Map<String, String>>>();

					// Rebuilt, and the descriptor queue emptied, on each discovery so a reconnect
					// does not read stale descriptors.
					gattCharacteristicGroups = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();
					descriptorReads.clear();

					// Loops through available GATT Services.
					for (BluetoothGattService gattService : gattServices) {
						ArrayList<Map<String, String>> gattCharacteristicMapGroups = new ArrayList<Map<String, String>>();
						serviceMapGroups.add(new HashMap<String, String>());

						// Loops through available Characteristics.
						List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
						ArrayList<BluetoothGattCharacteristic> currentCharaData = new ArrayList<BluetoothGattCharacteristic>();

						for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
							currentCharaData.add(gattCharacteristic);
							Map<String, String> currentCharaMap= new HashMap<String, String>();

							// 通知特征，同时作为写入特征
							if(gattCharacteristic.getUuid().toString().equals(notifyCharUuid)) {

								if (bluetoothAdapter == null || bluetoothGatt == null) {
									Log.i("Tag", "setCharacteristicNotification BluetoothAdapter not initialized");
								}
								else {
									// Enables local delivery of changes, then writes the
									// indication flag to the client configuration descriptor; that
									// write's callback, onDescriptorWrite, starts the queued
									// reads.
									bluetoothGatt.setCharacteristicNotification(gattCharacteristic, true);

									// 开启indicate需要写入0x0200
									final BluetoothGattDescriptor clientConfig = gattCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
									clientConfig.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
									bluetoothGatt.writeDescriptor(clientConfig);
								}

								writeChar = gattCharacteristic;
							}

							// 获取descriptor
							List<BluetoothGattDescriptor> gattDescriptors = gattCharacteristic.getDescriptors();
							// Every descriptor of every characteristic is queued, including the
							// one just written; they are read later, one at a time, not here.
							for (BluetoothGattDescriptor descriptor : gattDescriptors) {

								System.out.println("---descriptor UUID:" + descriptor.getUuid());
								//获取特征值的描述
								if (bluetoothAdapter == null || bluetoothGatt == null) {
									Log.i("Tag", "getCharacteristicDescriptor BluetoothAdapter not initialized");
								}
								else
	                                descriptorReads.add(descriptor);
							}

							gattCharacteristicMapGroups.add(currentCharaMap);
						}

						gattCharacteristicGroups.add(currentCharaData);
						characteristicMapGroups.add(gattCharacteristicMapGroups);
					}
				}

				Log.i("Tag", "---onServicesDiscovered called--");
			}
			else
			{
				Log.i("Tag", "onServicesDiscovered received:" + String.valueOf(status));
			}
		}

		@Override
		public void onCharacteristicRead(
				BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic,
				int status)
		{
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			// One frame can span several packets, so each packet is appended to signalBuffer; F1
			// and F2 are matched on the packet, F3 and F5 on the buffer.
			super.onCharacteristicChanged(gatt, characteristic);

			final byte[] value = characteristic.getValue();
			Log.i("Tag", "arrayOfByte--" + new String(value));
			// Decoded with the platform default charset.
			String newData = new String(value);

			// 将这个临时的信号信息填充到全局信号信息中
			signalBuffer += newData;
			Log.i("Tag", "tempSignalInfo--" + signalBuffer);

			// A 14-character F1 packet becomes a config string that AppConfig applies, and the
			// buffer is reset.
			if(newData.startsWith("F1") && newData.length() == 14)
			{
				String configStr = DeviceCommands.toConfigString(newData);

				AppConfig.load(configStr);
				signalBuffer = "";
			}

			// 设备返回的F2数据
			if (newData.startsWith("F2") && newData.length() == 6)
			{
				// Ends a power query started by an F12 request and clears the buffer for the next
				// frame.
				KeyValue dataInfo = new KeyValue("F2", signalBuffer);
				EventBus.getDefault().post(dataInfo);

				queryInProgress = false;
				signalBuffer = "";
			}
			// Frame lengths scale with the configured light count, each light adding 12
			// characters.
			int configLightNum = DeviceInfo.getInstance().lightNum;

			// Example: with lightNum 4 an F3 frame is complete at 48 buffered characters.
			if (signalBuffer.startsWith("F301") && signalBuffer.length() == 12 * configLightNum)
			{
				KeyValue dataInfo = new KeyValue("F3", signalBuffer);
				EventBus.getDefault().post(dataInfo);
				signalBuffer = "";
			}

			// F5 carries one extra 12-character block, so with lightNum 4 it completes at 60
			// characters.
			if (signalBuffer.startsWith("F500") && signalBuffer.length() == 12 * (configLightNum+1))
			{
				KeyValue dataInfo = new KeyValue("F5", signalBuffer);
				EventBus.getDefault().post(dataInfo);
				signalBuffer = "";
			}

			// A buffer that can no longer become an F3 or F5 frame is dropped, so the next frame starts clean.
			if (!signalBuffer.startsWith("F301") && !signalBuffer.startsWith("F500")
					|| signalBuffer.length() > 12 * (signalBuffer.startsWith("F500") ? configLightNum + 1 : configLightNum))
			{
				// Example with lightNum 2: a buffer starting F301 is kept up to 24 characters, one
				// starting F500 up to 36; anything longer, or with another prefix, is dropped.
				signalBuffer = "";
			}
		};

		//write a device callback
		@Override
		public void onCharacteristicWrite(
			BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic,
			int status)
		{
		}

		@Override
		public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			// Chains the queue: each completed read requests the next descriptor and returns, and
			// when the queue is empty the initial command is written.
			byte[] value = descriptor.getValue();
			if(value != null)
				Log.i("Tag","onDescriptorRead value: " + new String(value));

			if (!descriptorReads.isEmpty()) {
				gatt.readDescriptor(descriptorReads.poll());
				return;
			}

			// 读完描述后，开始当前设备写入数据
			if (connected)
			{
				// Reached when the read of the last queued descriptor completes.
				if (writeChar != null)
				{
					writeChar.setValue(DeviceCommands.initialCommand);
					writeCharacteristic(writeChar);
				}
			}
		}

		@Override
		public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			// The descriptor reads start once the notification switch is written.
			if (!descriptorReads.isEmpty()) {
				// poll removes the head, so each descriptor is requested once.
				gatt.readDescriptor(descriptorReads.poll());
			}
		}

		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
		};
	};

	/**
	 * Actions are compared with separate ifs, but an intent carries one action, so at most one
	 * branch runs.
	 */
	private final class AppActionReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action= intent.getAction();
			// msg is used only by the bluetooth and disconnect actions.
			String msg = intent.getStringExtra("msg");
			if (action.equals(ACTION_BLE)) {
				Log.i(logTag,"---main act ble msg: " + msg);

				// Set true again before reconnecting, undoing an earlier user disconnect.
				autoReconnect = true;

				reconnectSavedDevice();
			}
			else if (action.equals(ACTION_DISCONNECT_BLE)) {
				// Only a message equal to the ble_disconnect string resource disconnects; others
				// on this action are ignored.
				if (getString(R.string.ble_disconnect).equals(msg)) {
					autoReconnect = false;
					disconnect();
					// Cleared directly so write paths stop at once.
					connected=false;
				}
			}
			if (action.equals(ACTION_SHUTDOWN)) {
				disconnect();
			}
			if (intent.getAction().equals(ACTION_SEND_BLE_CMD)) {
				// The bytes are written unchanged; nothing is sent if not connected or if
				// discovery has not yet set writeChar.
				byte[] cmdData = intent.getByteArrayExtra("devStr");

				if (connected && cmdData != null) {
					if (writeChar != null) {
						writeChar.setValue(cmdData);
						writeCharacteristic(writeChar);
					}
				}
			}
			// These are the service's own connection broadcasts, turned into toasts for the user.
			if (intent.getAction().equals(ACTION_GATT_CONNECTED)) {
				showToast(getResources().getString(R.string.ble_device_connected_successfully));
			}
			if (intent.getAction().equals(ACTION_GATT_DISCONNECTED)) {
				showToast(getResources().getString(R.string.ble_device_connected_failed));
			}
		}
	}

	/**
	 * Null before any connect; otherwise the services the stack has discovered on the current
	 * GATT.
	 */
	public final List<BluetoothGattService> getGattServices()
	{
		if (bluetoothGatt == null)
			return null;

		return bluetoothGatt.getServices();
	}

	private UUID uartServiceUuid = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
	private UUID uartRxUuid = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");

	/**
	 * Compared with the lower-case string form of each characteristic UUID, so it must stay lower
	 * case.
	 */
	public static String notifyCharUuid = "0000ffe1-0000-1000-8000-00805f9b34fb";

	/**
	 * Characteristics from the last discovery, one list per service in discovery order.
	 */
	private ArrayList<ArrayList<BluetoothGattCharacteristic>> gattCharacteristicGroups =
			new ArrayList<ArrayList<BluetoothGattCharacteristic>>();

	public final static String ACTION_GATT_CONNECTED = "com.norvodor.norvodor.ACTION_GATT_CONNECTED";
	public final static String ACTION_GATT_DISCONNECTED = "com.norvodor.norvodor.ACTION_GATT_DISCONNECTED";

	private final static String ACTION_GATT_DATA = "com.norvodor.norvodor.ACTION_GATT_DATA";
	private final static String ACTION_BLE = "com.norvodor.norvodor.bluetooth";
	private final static String ACTION_DISCONNECT_BLE = "com.norvodor.norvodor.disconnect";
	private final static String ACTION_SHUTDOWN = "com.norvodor.norvodor.shutdown";


	private final static String ACTION_SEND_BLE_CMD = "com.norvodor.norvodor.sendstrtodev";
	/** Declared in the manifest with signature protection. */
	public final static String PERMISSION_DEVICE = "com.norvodor.norvodor.permission.DEVICE";
	/**
	 * Holds the notification text received since the last complete or dropped frame.
	 */
	String signalBuffer = "";

	public final void showToast(String msg)
	{
		Toast toast = Toast.makeText(this,msg,Toast.LENGTH_LONG);
		toast.show();
	}
}
