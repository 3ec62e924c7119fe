package com.norvodor.norvodor.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvodor.norvodor.Host;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.analyser.Analyser;
import com.norvodor.norvodor.config.AppConfig;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.entity.TestResult;
import com.norvodor.norvodor.greendao.gen.TestItemsDao;
import com.norvodor.norvodor.greendao.gen.TestResultDao;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.utils.BroadcastHelper;
import com.norvodor.norvodor.utils.DeviceCommands;

import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * From the home tab: item grids, standardisation, timing, detection and its result, with
 * the analyser stand-in answering each measurement. Items and ranges are init_data.sql's; expected
 * values follow each item's formula there (formula 1: k*A(light)+b, formula 2: k*(A(l1)-A(l2))+b),
 * averaged over two readings 5 s apart.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectionTest {

	private Analyser analyser;
	private Activity main;

	private void start(String config) throws Exception {
		analyser = Host.analyserInRange();
		analyser.config = config;
		main = Host.launch();
	}

	/** Home tab, Test items (then the "other" grid), the grid cell named so. */
	private View cell(String name, boolean other) throws Exception {
		main.findViewById(R.id.home_test_btn).performClick();
		Activity list = Host.next(main);
		if (other) {
			list.findViewById(R.id.other_test_layout).performClick();
			list = Host.next(list);
		}
		return cell(list, name);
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
		// Broadcasts the same disconnect the settings tab sends.
		BroadcastHelper.send(main, "com.norvodor.norvodor.disconnect", main.getString(R.string.ble_disconnect));
		Host.idle();
		if (config != null) {
			analyser.config = config;
			int sent = analyser.received.size();
			BroadcastHelper.send(main, "com.norvodor.norvodor.bluetooth", "reconnect_ble");
			// Waits for the link and for a new command to the analyser after the reconnect, so the
			// new configuration has been asked for.
			Host.await(() -> NorvoDorService.connected && analyser.received.size() > sent);
			Host.idle();
		}
	}

	/** The grid cell named so. */
	private static View cell(Activity list, String name) {
		for (TextView cell : cells(list)) {
			if (cell.getText().toString().equals(name)) {
				// The name's parent is the cell that handles the tap.
				return (View) cell.getParent();
			}
		}
		throw new AssertionError(name);
	}

	private static TextView[] cells(Activity list) {
		RecyclerView grid = list.findViewById(R.id.recycler_view);
		// Outside a window the grid has no children until it is measured and laid out.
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
		// Clears earlier toasts so an old tip cannot satisfy the wait.
		ShadowToast.reset();
		cell(list, name).performClick();
		Host.await(() -> "Not supported by this device".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Taps the item and waits for the screen it opens. */
	private Activity open(String name, boolean other) throws Exception {
		View cell = cell(name, other);
		cell.performClick();
		Activity list = (Activity) cell.getContext();
		// The tap's item lookup finishes later, so the started screen is awaited.
		Host.await(() -> shadowOf(list).peekNextStartedActivity() != null);
		return Host.next(list);
	}

	/** Taps the timing (or start) button and lets the seconds pass. */
	private Activity tap(Activity screen, int seconds) throws Exception {
		// A measurement still being answered is let finish before the next tap.
		Host.await(() -> !NorvoDorService.queryInProgress);
		screen.findViewById(R.id.time_layout).performClick();
		Host.idleFor(seconds * 1000);
		return Host.next(screen);
	}

	/** Taps start and answers two readings (light numbered from 1) 5 s apart; the heartbeat keeps quiet meanwhile. */
	private void read(Activity screen, TimerTask heartbeat, int light, float first, float second) throws Exception {
		// The screen's timer thread would run the heartbeat at a real-time moment; the test runs it itself.
		heartbeat.cancel();
		analyser.absorbance[light - 1] = first;
		Host.await(() -> !NorvoDorService.queryInProgress);
		screen.findViewById(R.id.time_layout).performClick();
		Host.idle();
		int sent = analyser.received.size();
		// Run during the measurement, the heartbeat must send nothing, as the next line checks.
		heartbeat.run();
		Host.idle();
		assertEquals(sent, analyser.received.size());
		// The second reading is taken 5 s later with this value.
		analyser.absorbance[light - 1] = second;
		Host.idleFor(5000);
	}

	private Activity measure(Activity detection, int light, float first, float second) throws Exception {
		read(detection, ((DetectionActivity) detection).heartbeatTask, light, first, second);
		return Host.next(detection);
	}

	/** The one row in the database (not the session's cached object). */
	private static TestResult saved() {
		TestResultDao dao = DbManager.getDaoSession().getTestResultDao();
		// detachAll makes loadAll read rows instead of cached entities.
		dao.detachAll();
		List<TestResult> rows = dao.loadAll();
		assertEquals(1, rows.size());
		return rows.get(0);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Phosphate (other grid, no timing): 1.5*A6+0.1, S500 range 0.10-8.00 at scale 2, normal 0.10-2.00. */
	@Test
	public void plainItemIsDetectedSavedAndShown() throws Exception {
		start("F1S500A0801100");
		DetectionActivity detection = (DetectionActivity) open("Phosphate", true);
		analyser.power = 3600;
		detection.heartbeatTask.run();
		Host.idle();
		ImageView power = detection.findViewById(R.id.power_img);
		assertEquals(R.drawable.power_01, shadowOf(power.getDrawable()).getCreatedFromResId());

		Activity result = measure(detection, 6, 0.5f, 0.61f);
		// 0.85 and 1.015 average to 0.9325, shown as 0.93 at scale 2, inside normal 0.10-2.00.
		double expected = ((1.5 * 0.5 + 0.1) + (1.5 * 0.61 + 0.1)) / 2;
		TestResult row = saved();
		assertEquals(expected, row.getValue(), 1e-5);
		assertEquals("0.93", row.getShowValue());
		assertEquals(0, row.getEvalu());
		assertEquals("0.93 mmol/L", text(result, R.id.detection_value_tv));
		assertEquals("Phosphate content", text(result, R.id.simple_des_tv));

		result.findViewById(R.id.again_detection_btn).performClick();
		Intent again = shadowOf(result).getNextStartedActivity();
		assertEquals(DetectionActivity.class.getName(), again.getComponent().getClassName());
		// 3 is Phosphate's item id, so "again" reopens the same item.
		assertEquals(3L, again.getLongExtra("id", 0));
		Host.idle();
		result.findViewById(R.id.history_btn).performClick();
		assertEquals(HistoryActivity.class, Host.next(result).getClass());
	}

	/** Ammonia (timing 10 s): 2*(A4-A8); a model with no range of its own takes the range 0.1-3.0 at scale 1; normal 0.00-0.50. */
	@Test
	public void timedItemBelowTheRangeOfNoModel() throws Exception {
		// testItemOn is 0, so items are not restricted on this S600.
		start("F1S600A0801000");
		Activity timing = open("Ammonia", false);
		assertEquals("Ammonia", text(timing, R.id.item_name_tv));
		Activity detection = tap(timing, 10);
		// Light 4 stays at 0.25. Readings of -0.5 and -0.4 average to -0.45, below 0.1.
		analyser.absorbance[3] = 0.25f;
		measure(detection, 8, 0.5f, 0.45f);
		TestResult row = saved();
		assertEquals(2 * ((0.25 - 0.5) + (0.25 - 0.45)) / 2, row.getValue(), 1e-6);
		assertEquals("<0.1", row.getShowValue());
		assertEquals(-1, row.getEvalu());
	}

	@Test
	public void readingAboveTheRange() throws Exception {
		start("F1S500A0801100");
		// 1.5 * 6 + 0.1 = 9.1 is above 8.00.
		measure(open("Phosphate", true), 6, 6f, 6f);
		TestResult row = saved();
		assertEquals(1.5 * 6 + 0.1, row.getValue(), 1e-5);
		assertEquals(">8.00", row.getShowValue());
		assertEquals(1, row.getEvalu());
	}

	/** Nitrite (standard 2.0, ratio 1.0, timing 5 s): k = (average - standard) * ratio / standard + 1, then A2/k; normal 0.20-1.00. */
	@Test
	public void standardisedItemStoresItsFactorAndDetectionDividesByIt() throws Exception {
		start("F1S500A0801100");
		Activity tip = open("Nitrite", false);
		tip.findViewById(R.id.confirm_btn).performClick();
		Activity timing = Host.next(tip);
		assertEquals("Add the standard solution and wait for the colour", text(timing, R.id.operation_tip));
		Activity standardize = tap(timing, 5);
		read(standardize, ((StandardizeActivity) standardize).periodicTask, 2, 2.4f, 2.6f);
		// (2.5 - 2.0) * 1.0 / 2.0 + 1 = 1.25, so the detection below gives 0.9 / 1.25 = 0.72.
		double k = ((2.4 + 2.6) / 2 - 2.0) * 1.0 / 2.0 + 1;
		assertEquals(k, AppConfig.itemValues.get(1L), 1e-6);

		Host.idleFor(4500);
		Activity detection = tap(Host.next(standardize), 5);
		measure(detection, 2, 0.9f, 0.9f);
		TestResult row = saved();
		assertEquals(0.9 / k, row.getValue(), 1e-6);
		assertEquals(String.format(Locale.US, "%.2f", 0.9 / k), row.getShowValue());
	}

	/** Break during a running standardisation goes on to this item's timing, whose heartbeat asks for the battery again. */
	@Test
	public void standardisationBreakKeepsTheItem() throws Exception {
		start("F1S500A0801100");
		Activity tip = open("Nitrite", false);
		tip.findViewById(R.id.confirm_btn).performClick();
		Activity standardize = tap(Host.next(tip), 5);
		Host.await(() -> !NorvoDorService.queryInProgress);
		standardize.findViewById(R.id.time_layout).performClick();
		Host.idle();
		standardize.findViewById(R.id.break_btn).performClick();
		TimingActivity timing = (TimingActivity) Host.next(standardize);
		assertEquals("Nitrite", text(timing, R.id.item_name_tv));
		// The timer task is run directly instead of waiting on real time.
		timing.timerTask.run();
		Host.idle();
		assertArrayEquals(DeviceCommands.queryPowerCommand, analyser.received.get(analyser.received.size() - 1));
	}

	/** Nitrite set to one reading: standardisation and detection each send one measurement and use it. */
	@Test
	public void itemWithOneReadingIsStandardisedAndDetected() throws Exception {
		start("F1S500A0801100");
		TestItemsDao items = DbManager.getDaoSession().getTestItemsDao();
		TestItems nitrite = items.load(1L);
		// One reading, averaged from reading 1 to reading 1.
		nitrite.setTestNums(1);
		nitrite.setTestEnd(1);
		items.update(nitrite);
		Activity tip = open("Nitrite", false);
		tip.findViewById(R.id.confirm_btn).performClick();
		Activity standardize = tap(Host.next(tip), 5);
		analyser.absorbance[1] = 2.4f;
		Host.await(() -> !NorvoDorService.queryInProgress);
		standardize.findViewById(R.id.time_layout).performClick();
		Host.idleFor(4500);
		// (2.4 - 2.0) / 2.0 + 1 = 1.2, so the result is 0.9 / 1.2 = 0.75.
		double k = (2.4 - 2.0) * 1.0 / 2.0 + 1;
		assertEquals(k, AppConfig.itemValues.get(1L), 1e-6);

		analyser.absorbance[1] = 0.9f;
		tap(tap(Host.next(standardize), 5), 1);
		assertEquals(0.9 / k, saved().getValue(), 1e-6);
		// One measurement command for standardisation and one for detection.
		assertEquals(2, analyser.received.stream().filter(c -> c[0] == DeviceCommands.measureCommand[0]).count());
	}

	/** Sulfide (item 4) is not in version A's list while the device restricts items; then the link drops. */
	@Test
	public void unsupportedItemAndDisconnectedTapShowTheirTips() throws Exception {
		start("F1S500A0801100");
		View sulfide = cell("Sulfide", false);
		assertEquals(R.drawable.test_item_disable_bg, shadowOf(sulfide.getBackground()).getCreatedFromResId());
		sulfide.performClick();
		assertEquals("Not supported by this device", ShadowToast.getTextOfLatestToast());

		Activity list = (Activity) sulfide.getContext();
		BroadcastHelper.send(list, "com.norvodor.norvodor.disconnect", list.getString(R.string.ble_disconnect));
		Host.idle();
		((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
		assertEquals("The analyser is not connected", ShadowToast.getTextOfLatestToast());
	}

	/*
	 * Analysers the reference data has no rows for: the tap's lookup reports such an item unsupported.
	 * Nitrite and Phosphate (other grid) have S500 rows only, and a version record exists for S500
	 * version A only.
	 */

	/** Version B has no record while the analyser restricts items; the grids were opened before it connected. */
	@Test
	public void itemsOfAVersionWithoutRecordAreNotSupported() throws Exception {
		start("F1S500B0801100");
		// Disconnected first, so the grids below are opened without a connection.
		link(null);
		Activity[] grids = grids();
		// Reconnects as version B with testItemOn 1.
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
		// Cell 2, Sulfide, is drawn disabled under the S500.
		assertEquals(R.drawable.test_item_disable_bg, shadowOf(((View) cells(grids[0])[2].getParent()).getBackground()).getCreatedFromResId());
		link("F1S600A0801000");
		notSupported(grids[0], "Nitrite");
		for (TextView cell : cells(grids[0])) {
			// Every name is in the enabled colour once the grid reloads for the unrestricted S600.
			assertEquals(cell.getText().toString(), grids[0].getColor(R.color.color_111111), cell.getCurrentTextColor());
		}
		notSupported(grids[1], "Phosphate");

		// Adds a version record for S600 version A. Nitrite and Phosphate still have S500 rows
		// only.
		DbManager.getDaoMaster().getDatabase().execSQL("INSERT INTO TestDeviceVersion VALUES (2, 2, 'S600', 'LightS500', 'A', '1,2,3')");
		// testItemOn 1 now restricts items for the S600.
		link("F1S600A0801100");
		notSupported(grids[1], "Phosphate");
		notSupported(grids[0], "Nitrite");
	}
}
