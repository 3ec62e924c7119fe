/*
 * Drives the calibration screen under Robolectric. The analyser is given a background and eight
 * light values, and the main screen's calibration button opens the screen. Tapping the screen's
 * image writes a command, and the reply fills the background label and a list with one cell per
 * light.
 */
package com.norvodor.norvodor.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvodor.norvodor.Host;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.analyser.Analyser;
import com.norvodor.norvodor.utils.DeviceCommands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EquCalibrationActivityTest {

	@Test
	public void tapShowsBackgroundAndOneCellPerLight() throws Exception {
		Analyser analyser = Host.analyserInRange();
		analyser.background = 300;
		// The values run from one digit up to Integer.MAX_VALUE (0x7FFFFFFF, sent as "7FFFFFFF").
		// The analyser writes each one as eight hex digits, so the cells check decoding across the
		// whole positive int range.
		analyser.calibration = new int[] {1, 20, 300, 4000, 50000, 600000, 7000000, 0x7FFFFFFF};
		Activity main = Host.launch();
		main.findViewById(R.id.home_calibration_btn).performClick();
		Activity calibration = Host.next(main);
		calibration.findViewById(R.id.calibration_img).performClick();
		// The analyser posts its reply on the main looper, so the queued work must run before the
		// screen can show the values.
		Host.idle();
		assertArrayEquals(DeviceCommands.sendCommand, analyser.received.get(analyser.received.size() - 1));
		assertEquals(calibration.getString(R.string.calibration_bg_vaule, "300"),
				((TextView) calibration.findViewById(R.id.bg_value)).getText().toString());
		assertTrue(calibration.findViewById(R.id.cal_value_layout).isShown());
		RecyclerView cells = calibration.findViewById(R.id.recycler_view);
		assertEquals(8, cells.getAdapter().getItemCount());
		for (int i = 0; i < 8; i++) {
			RecyclerView.ViewHolder cell = cells.findViewHolderForAdapterPosition(i);
			// Cell numbers are 1-based with a colon, so position 0 shows "1:" and position 7 shows
			// "8:".
			assertEquals((i + 1) + ":", ((TextView) cell.itemView.findViewById(R.id.number)).getText().toString());
			assertEquals(Integer.toString(analyser.calibration[i]), ((TextView) cell.itemView.findViewById(R.id.value)).getText().toString());
		}
	}
}
