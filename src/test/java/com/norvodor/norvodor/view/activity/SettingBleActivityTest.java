/*
 * Walks the Bluetooth settings screen from an unconnected start. A scan lists only the analyser,
 * and tapping it saves its address and name, connects, and writes the initial command first. The
 * title status on the main and battery screens follows. Disconnecting reverses all of this. A
 * second case opens and scans with Bluetooth unsupported. icon() and right() read a row's status
 * drawable and a screen's title status text.
 */
package com.norvodor.norvodor.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norvodor.norvodor.Host;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.analyser.Analyser;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.utils.DeviceCommands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class SettingBleActivityTest {

	@Test
	public void scanListsTheAnalyserTapConnectsDisconnectClears() throws Exception {
		Analyser analyser = Host.analyserInRange();
		// A second device advertises in the same scan, and the list must leave it out.
		Analyser stranger = new Analyser("Speaker", "66:77:88:99:AA:BB");
		// Clearing the saved device makes the app launch without connecting.
		ActivityConfigurator.setDeviceAddress("");
		ActivityConfigurator.setDeviceName("");
		ActivityConfigurator.save();
		Activity main = Host.launch();
		assertFalse(NorvoDorService.connected);
		// The title's right text opens Bluetooth settings from the main screen and from the
		// battery screen alike.
		main.findViewById(R.id.title_rightTv).performClick();
		assertTrue(Host.next(main) instanceof SettingBleActivity);
		main.findViewById(R.id.home_power_btn).performClick();
		Activity power = Host.next(main);
		power.findViewById(R.id.title_rightTv).performClick();
		Activity ble = Host.next(power);
		ble.findViewById(R.id.btn_scan_ble).performClick();
		analyser.advertise();
		stranger.advertise();
		Host.idle();
		ListView list = ble.findViewById(R.id.bluetooth_device_list);
		assertEquals(1, list.getAdapter().getCount());
		// select_nomal marks a device that is not connected and select_ok marks the connected one.
		assertEquals(R.drawable.select_nomal, icon(list, 0));
		list.performItemClick(null, 0, 0);
		Host.idle();
		assertEquals(Host.ADDRESS, ActivityConfigurator.getDeviceAddress());
		assertEquals("HC-08", ActivityConfigurator.getDeviceName());
		assertEquals(R.drawable.select_ok, icon(list, 0));
		assertTrue(NorvoDorService.connected);
		assertArrayEquals(DeviceCommands.initialCommand, analyser.received.get(0));
		// Both screens still open below the settings screen must switch their title text to the
		// connected string.
		assertEquals(main.getString(R.string.connect_sucess), right(power));
		assertEquals(main.getString(R.string.connect_sucess), right(main));

		((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
		Host.idle();
		main.findViewById(R.id.setting_ble_btn).performClick();
		ble = Host.next(main);
		list = ble.findViewById(R.id.bluetooth_device_list);
		assertEquals(R.drawable.select_ok, icon(list, 0));
		ble.findViewById(R.id.btn_disconnect).performClick();
		Host.idle();
		assertEquals(R.drawable.select_nomal, icon(list, 0));
		assertFalse(NorvoDorService.connected);
		// Disconnecting forgets the saved address as well as dropping the link.
		assertEquals("", ActivityConfigurator.getDeviceAddress());
		assertEquals(main.getString(R.string.connect_fail), right(power));
		assertEquals(main.getString(R.string.connect_fail), right(main));
	}

	@Test
	public void withoutBluetoothTheScreenOpensAndScansNothing() throws Exception {
		Host.analyserInRange();
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		Activity main = Host.launch();
		main.findViewById(R.id.title_rightTv).performClick();
		Activity ble = Host.next(main);
		ble.findViewById(R.id.btn_scan_ble).performClick();
		Host.idle();
		// With Bluetooth unsupported, the screen still opens and the scan makes no connection.
		assertEquals(1, ((ListView) ble.findViewById(R.id.bluetooth_device_list)).getAdapter().getCount());
		assertFalse(NorvoDorService.connected);
	}

	private static int icon(ListView list, int position) {
		// Building the row afresh with no view to reuse reads the adapter's current state rather
		// than a cached view.
		View row = list.getAdapter().getView(position, null, list);
		return shadowOf(row.findViewById(R.id.connecting).getBackground()).getCreatedFromResId();
	}

	private static String right(Activity activity) {
		return ((TextView) activity.findViewById(R.id.title_rightTv)).getText().toString();
	}
}
