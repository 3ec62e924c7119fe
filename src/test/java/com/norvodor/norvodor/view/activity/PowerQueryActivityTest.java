/*
 * Opens the battery screen from the main screen and checks the bar image and low-voltage tip
 * against each F2 reply the analyser sends. A test screen's power icon and tip are checked against
 * the same replies. The three helpers open the screen and read its bar drawable and tip text, and
 * the last case shows that after a disconnect broadcast opening the screen writes nothing.
 */
package com.norvodor.norvodor.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvodor.norvodor.Host;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.analyser.Analyser;
import com.norvodor.norvodor.utils.BroadcastHelper;
import com.norvodor.norvodor.utils.DeviceCommands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PowerQueryActivityTest {

	@Test
	public void batteryScreenShowsBarsOrLowWarning() throws Exception {
		Analyser analyser = Host.analyserInRange();
		// 3600 mV lies between 3551 and 3700, which gives one bar and no tip.
		analyser.power = 3600;
		Activity main = Host.launch();
		Activity power = open(main);
		assertArrayEquals(DeviceCommands.queryPowerCommand, analyser.received.get(analyser.received.size() - 1));
		assertEquals(R.drawable.elec_01, bars(power));
		assertEquals("", tip(power));
		power.findViewById(R.id.title_back).performClick();

		// 3500 mV is at or below 3550, which gives the red image and the low-power tip.
		analyser.power = 3500;
		power = open(main);
		assertEquals(R.drawable.elec_red, bars(power));
		assertEquals(main.getString(R.string.power_low_tip), tip(power));

		// as SettingBleActivity's disconnect button does
		BroadcastHelper.send(main, "com.norvodor.norvodor.disconnect", main.getString(R.string.ble_disconnect));
		Host.idle();
		// After the disconnect, opening the screen must write no command and only toast the
		// disconnected tip.
		int sent = analyser.received.size();
		open(main);
		assertEquals(sent, analyser.received.size());
		assertEquals(main.getString(R.string.ble_disconnect_tip), ShadowToast.getTextOfLatestToast());
	}

	/** Each F2 reply on either side of the bar thresholds, on the battery screen and a test screen's power icon. */
	@Test
	public void barThresholdEdges() throws Exception {
		Analyser analyser = Host.analyserInRange();
		Activity power = open(Host.launch());
		StandardizeSkipTipActivity test = Robolectric.setupActivity(StandardizeSkipTipActivity.class);
		// Stopped so that the only power queries during the loop are the broadcasts below.
		test.heartbeatTask.cancel();
		// Pairs of readings straddle each threshold: above 4000 gives 4 bars, 3851 to 4000 gives
		// 3, 3701 to 3850 gives 2, 3551 to 3700 gives 1, and 3550 or less gives none.
		int[] mv = {4001, 4000, 3851, 3850, 3701, 3700, 3551, 3550};
		int[] bars = {4, 3, 3, 2, 2, 1, 1, 0};
		// Both arrays are indexed by bar count, so index 0 is the red low image.
		int[] elec = {R.drawable.elec_red, R.drawable.elec_01, R.drawable.elec_02, R.drawable.elec_03, R.drawable.elec_04};
		int[] icon = {R.drawable.power_red, R.drawable.power_01, R.drawable.power_02, R.drawable.power_03, R.drawable.power_04};
		for (int i = 0; i < mv.length; i++) {
			analyser.power = mv[i];
			// The broadcast makes the app write the power query. The analyser answers with the
			// voltage in four hex digits, so 4001 comes back as "F20FA1".
			power.sendBroadcast(new Intent("com.norvodor.norvodor.sendstrtodev").putExtra("devStr", DeviceCommands.queryPowerCommand));
			Host.idle();
			assertEquals(mv[i] + " mV", elec[bars[i]], bars(power));
			assertEquals(mv[i] + " mV", bars[i] == 0 ? power.getString(R.string.power_low_tip) : "", tip(power));
			// One reply must update both screens, including the test screen's icon and its tip,
			// which shows only at zero bars.
			assertEquals(mv[i] + " mV", icon[bars[i]], shadowOf(((ImageView) test.findViewById(R.id.power_img)).getDrawable()).getCreatedFromResId());
			assertEquals(mv[i] + " mV", bars[i] == 0, test.findViewById(R.id.power_tip_tv).isShown());
		}
	}

	private static Activity open(Activity main) throws Exception {
		main.findViewById(R.id.home_power_btn).performClick();
		return Host.next(main);
	}

	private static int bars(Activity power) {
		return shadowOf(((ImageView) power.findViewById(R.id.elec_img)).getDrawable()).getCreatedFromResId();
	}

	private static String tip(Activity power) {
		return ((TextView) power.findViewById(R.id.elec_tip)).getText().toString();
	}
}
