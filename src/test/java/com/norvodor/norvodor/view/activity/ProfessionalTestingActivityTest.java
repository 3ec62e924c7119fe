/*
 * Opens the professional screen with the professional switch on and taps its test button. The
 * analyser answers with one absorbance per light, and the test checks that the list shows each
 * light's number, colour, wavelength and absorbance, ordered by wavelength. It then checks that a
 * battery event on the bus between readings leaves the next reading parsed whole.
 */
package com.norvodor.norvodor.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvodor.norvodor.Host;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.analyser.Analyser;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.utils.DeviceCommands;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfessionalTestingActivityTest {

	@Test
	public void buttonListsAbsorbancePerLightByLightValue() throws Exception {
		Analyser analyser = Host.analyserInRange();
		// Switches "110" turn the professional feature on, which the default "100" does not.
		analyser.config = "F1S500A0801110";
		// Each value is exact in binary and is sent as its float bits in hex, so 0.125f travels as
		// "3E000000" and prints back as "0.125". Negatives and zero are covered too.
		analyser.absorbance = new float[] {0.125f, -0.5f, 1.75f, 0f, 2.5f, 0.0625f, -1f, 3.25f};
		Activity main = Host.launch();
		main.findViewById(R.id.home_professional_btn).performClick();
		Activity pro = Host.next(main);
		pro.findViewById(R.id.pro_test_btn).performClick();
		Host.idle();
		assertArrayEquals(DeviceCommands.measureCommand, analyser.received.get(analyser.received.size() - 1));
		// LightS500 in init_data.sql, ordered by light value: light 8 (UV, 365 nm) first, then 1 to 7
		String[] lights = {"8 UV 365", "1 Violet 420", "2 Blue 470", "3 Cyan 505", "4 Green 525", "5 Yellow 590", "6 Orange 610", "7 Red 660"};
		ListView list = pro.findViewById(R.id.list_view);
		assertEquals(8, list.getAdapter().getCount());
		for (int i = 0; i < 8; i++) {
			View row = list.getAdapter().getView(i, null, list);
			int light = Integer.parseInt(lights[i].split(" ")[0]);
			// A row shows the absorbance of its own light, taken from index light - 1. Row 0 is
			// light 8, so it must show absorbance[7], which is 3.25.
			assertEquals(lights[i] + " " + analyser.absorbance[light - 1], text(row, R.id.absorbance_light_num) + " "
					+ text(row, R.id.absorbance_color_name) + " " + text(row, R.id.absorbance_light_value) + " " + text(row, R.id.absorbance_value));
		}

		// A heartbeat's battery query and its answer on the bus leave the next reading readable
		EventBus.getDefault().post(new KeyValue("F12", "query_power"));
		Host.idle();
		// Only light 8 changes, so row 0 must show 0.5. The count staying at 8 shows the new
		// reading replaced the old rows rather than adding to them.
		analyser.absorbance[7] = 0.5f;
		pro.findViewById(R.id.pro_test_btn).performClick();
		Host.idle();
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("0.5", text(list.getAdapter().getView(0, null, list), R.id.absorbance_value));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
