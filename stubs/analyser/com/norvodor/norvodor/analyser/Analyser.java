package com.norvodor.norvodor.analyser;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Stand-in for the S500 analyser, for tests and runs under Robolectric: a Bluetooth LE device seen
 * through Robolectric's Bluetooth shadows. LE scans find it (advertise()), it accepts the GATT
 * connection and offers the notify/write characteristic ffe1 with its 2902 descriptor, and it
 * answers each command of the protocol in DeviceCommands with the frame built from the values set
 * here, as notifications of at most 20 bytes once notifications are enabled. Unknown commands get
 * no answer. Everything arrives on the main looper, as a real link's callbacks arrive later, and as
 * on Android a descriptor request made while another one waits for its callback fails.
 */
public final class Analyser implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {

	public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
	public static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
	public static final UUID CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	/** The F1 frame: model, version, light count, light style, three feature switches. */
	public String config = "F1S500A0801100";
	/** Battery voltage in mV, sent in the F2 frame. */
	public int power = 4100;
	/** Absorbance of each light, sent in the F3 frame (as many as the F1 frame's light count). */
	public float[] absorbance = new float[8];
	/** Background and light values sent in the F5 frame. */
	public int background;
	public int[] calibration = new int[8];
	/** Every command written to the device, in order. */
	public final List<byte[]> received = new ArrayList<>();

	public final BluetoothDevice device;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Link link;

	/** Puts a device with this name and address in range. */
	public Analyser(String name, String address) {
		device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		shadowOf(device).setName(name);
		shadowOf(device).setGattConnectionInterceptor(this);
	}

	/** Answers the LE scans running now. */
	public void advertise() {
		for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
			// The scan record is always empty and the signal strength fixed at -60, unlike a real
			// scan result, which carries the advertised bytes and a measured strength.
			callback.onLeScan(device, -60, new byte[0]);
		}
	}

	@Override
	public void onNewGattConnection(final BluetoothGatt gatt) {
		final ShadowBluetoothGatt shadow = shadowOf(gatt);
		BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC_UUID,
				BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
						| BluetoothGattCharacteristic.PROPERTY_NOTIFY,
				BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
		BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(CONFIG_DESCRIPTOR_UUID,
				BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
		descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		characteristic.addDescriptor(descriptor);
		service.addCharacteristic(characteristic);
		shadow.addDiscoverableService(service);
		shadow.allowCharacteristicNotification(characteristic);
		link = new Link(gatt, shadow, shadow.getGattCallback(), characteristic, descriptor);
		shadow.setGattCallback(link);
		handler.post(new Runnable() {
			@Override
			public void run() {
				shadow.notifyConnection(device.getAddress());
			}
		});
	}

	/** Sends text unasked, in notifications of at most 20 bytes, as a device sends a stray or cut packet. */
	public void send(String text) {
		link.notifyText(text);
	}

	/** The frame answering a command, or null for a command the device does not know. */
	private String answer(byte[] command) {
		int lights = Integer.parseInt(config.substring(7, 9));
		StringBuilder frame = new StringBuilder();
		switch (command.length == 1 ? command[0] & 0xFF : 0) {
			case 0xF1:
				return config;
			case 0xF2:
				return String.format(Locale.US, "F2%04X", power);
			case 0xF3:
				for (int i = 0; i < lights; i++) {
					frame.append(String.format(Locale.US, "F3%02d%08X", i + 1, Float.floatToIntBits(absorbance[i])));
				}
				return frame.toString();
			case 0xF5:
				frame.append(String.format(Locale.US, "F500%08X", background));
				for (int i = 0; i < lights; i++) {
					frame.append(String.format(Locale.US, "F5%02d%08X", i + 1, calibration[i]));
				}
				return frame.toString();
			default:
				return null;
		}
	}

	/** Sits between the GATT shadow and the app's callback: passes every event on and answers writes. */
	private final class Link extends BluetoothGattCallback {
		private final BluetoothGatt gatt;
		private final ShadowBluetoothGatt shadow;
		private final BluetoothGattCallback app;
		private final BluetoothGattCharacteristic characteristic;
		private final BluetoothGattDescriptor descriptor;
		private boolean pending;

		Link(BluetoothGatt gatt, ShadowBluetoothGatt shadow, BluetoothGattCallback app, BluetoothGattCharacteristic characteristic,
				BluetoothGattDescriptor descriptor) {
			this.gatt = gatt;
			this.shadow = shadow;
			this.app = app;
			this.characteristic = characteristic;
			this.descriptor = descriptor;
		}

		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			app.onConnectionStateChange(gatt, status, newState);
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			app.onServicesDiscovered(gatt, status);
		}

		@Override
		public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor d, final int status) {
			later(new Runnable() {
				@Override
				public void run() {
					app.onDescriptorWrite(gatt, d, status);
				}
			});
		}

		@Override
		public void onDescriptorRead(final BluetoothGatt gatt, final BluetoothGattDescriptor d, final int status, final byte[] value) {
			later(new Runnable() {
				@Override
				public void run() {
					app.onDescriptorRead(gatt, d, status, value);
				}
			});
		}

		/** The shadow answers a request at once: the answer waits for the looper, and a request while one waits is lost. */
		private void later(final Runnable callback) {
			if (pending) {
				return;
			}
			pending = true;
			handler.post(new Runnable() {
				@Override
				public void run() {
					pending = false;
					callback.run();
				}
			});
		}

		@Override
		public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
			byte[] command = c.getValue().clone();
			received.add(command);
			app.onCharacteristicWrite(gatt, c, status);
			final String frame = answer(command);
			if (frame == null) {
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Notifications go out only while connected and enabled in the 2902 descriptor.
					if (!shadow.isConnected() || descriptor.getValue()[0] == 0) {
						return;
					}
					notifyText(frame);
				}
			});
		}

		void notifyText(String frame) {
			for (int i = 0; i < frame.length(); i += 20) {
				byte[] chunk = frame.substring(i, Math.min(frame.length(), i + 20)).getBytes(StandardCharsets.US_ASCII);
				characteristic.setValue(chunk);
				app.onCharacteristicChanged(gatt, characteristic, chunk);
			}
		}
	}
}
