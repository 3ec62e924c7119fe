package com.norvodor.norvodor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvodor.norvodor.Host;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.analyser.Analyser;
import com.norvodor.norvodor.utils.DeviceCommands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerQueryActivityTest {

	@Test
	public void batteryScreenShowsBarsOrLowWarning() throws Exception {
		Analyser analyser = Host.analyserInRange();
		Activity main = Host.launch();
		analyser.power = 3701;
		main.findViewById(R.id.home_power_btn).performClick();
		Activity power = Host.next(main);
		assertEquals(DeviceCommands.queryPowerCommand[0], analyser.received.get(analyser.received.size() - 1)[0]);
		ImageView bars = power.findViewById(R.id.elec_img);
		assertEquals(R.drawable.elec_02, shadowOf(bars.getDrawable()).getCreatedFromResId());
		assertEquals("", ((TextView) power.findViewById(R.id.elec_tip)).getText().toString());
	}
}
