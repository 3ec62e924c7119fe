package com.norvodor.norvodor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvodor.norvodor.Host;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.analyser.Analyser;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.utils.BroadcastHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6, choosing a test, with analysers the reference data has no rows for: the tap's lookup reports
 * such an item unsupported. Items are init_data.sql's: Nitrite and Phosphate (other grid) have S500
 * rows only, and a version record exists for S500 version A only.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemsListTest {

	private Analyser analyser;
	private Activity main;

	private void start(String config) throws Exception {
		analyser = Host.analyserInRange();
		analyser.config = config;
		main = Host.launch();
	}

	/** Home tab, Test items; then its "other" grid. */
	private Activity[] grids() throws Exception {
		main.findViewById(R.id.home_test_btn).performClick();
		Activity list = Host.next(main);
		list.findViewById(R.id.other_test_layout).performClick();
		return new Activity[] {list, Host.next(list)};
	}

	/** Disconnects as the settings tab does; with a config, connects again to the analyser so configured. */
	private void link(String config) throws Exception {
		BroadcastHelper.send(main, "com.norvodor.norvodor.disconnect", main.getString(R.string.ble_disconnect));
		Host.idle();
		if (config != null) {
			analyser.config = config;
			int sent = analyser.received.size();
			BroadcastHelper.send(main, "com.norvodor.norvodor.bluetooth", "reconnect_ble");
			Host.await(() -> NorvoDorService.connected && analyser.received.size() > sent);
			Host.idle();
		}
	}

	private static TextView[] cells(Activity list) {
		RecyclerView grid = list.findViewById(R.id.recycler_view);
		grid.measure(0, 0);
		grid.layout(0, 0, 1000, 1000);
		TextView[] names = new TextView[grid.getChildCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = grid.getChildAt(i).findViewById(R.id.item_name);
		}
		return names;
	}

	/** Taps the named item and waits for the tip that the device does not support it. */
	private static void notSupported(Activity list, String name) throws Exception {
		ShadowToast.reset();
		for (TextView cell : cells(list)) {
			if (cell.getText().toString().equals(name)) {
				((View) cell.getParent()).performClick();
			}
		}
		Host.await(() -> "Not supported by this device".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Version B has no record while the analyser restricts items; the grids were opened before it connected. */
	@Test
	public void itemsOfAVersionWithoutRecordAreNotSupported() throws Exception {
		start("F1S500B0801100");
		link(null);
		Activity[] grids = grids();
		link("F1S500B0801100");
		notSupported(grids[1], "Phosphate");
		notSupported(grids[0], "Nitrite");
	}

	/**
	 * Switched from the S500 (Sulfide restricted, shown disabled) to an S600: unrestricted, then
	 * restricted with a version record of its own. The reloaded grid shows every item enabled.
	 */
	@Test
	public void itemsWithoutARowForTheModelAreNotSupported() throws Exception {
		start("F1S500A0801100");
		Activity[] grids = grids();
		assertEquals(R.drawable.test_item_disable_bg, shadowOf(((View) cells(grids[0])[2].getParent()).getBackground()).getCreatedFromResId());
		link("F1S600A0801000");
		notSupported(grids[0], "Nitrite");
		for (TextView cell : cells(grids[0])) {
			assertEquals(cell.getText().toString(), grids[0].getColor(R.color.color_111111), cell.getCurrentTextColor());
		}
		notSupported(grids[1], "Phosphate");

		DbManager.getDaoMaster().getDatabase().execSQL("INSERT INTO TestDeviceVersion VALUES (2, 2, 'S600', 'LightS500', 'A', '1,2,3')");
		link("F1S600A0801100");
		notSupported(grids[1], "Phosphate");
		notSupported(grids[0], "Nitrite");
	}
}
