package com.norvodor.norvodor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvodor.norvodor.Host;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.StartExample;
import com.norvodor.norvodor.config.AppConstants;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestResult;
import com.norvodor.norvodor.greendao.gen.TestResultDao;
import com.norvodor.norvodor.widget.DateTimePicker;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** History and export of saved results from the data management tab, and the chart demos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h891dp")
public class DataManagementTest {

	/**
	 * The header starts with a byte order mark, so every expected CSV text begins with it too.
	 */
	private static final String HEADER = "\uFEFFUser ID,Test time,Item,Result,Unit,Normal range,Note\n";
	private Activity main;
	private TestResultDao dao;

	/** Launched with data export on; Nitrite (item 1) tested on 1 to 7 May, Ammonia (2) on 3 and 8 May, Phosphate (3) on 6 May. */
	private void launchWithResults() throws Exception {
		Host.analyserInRange().config = "F1S500A0801101";
		main = Host.launch();
		dao = DbManager.getDaoSession().getTestResultDao();
		// Nitrite gets values 1.00 to 7.00, one per day, each at 11:00.
		for (int day = 1; day <= 7; day++) {
			save(1, day, day + ".00");
		}
		save(2, 3, "0.25");
		save(2, 8, ">3.0");
		save(3, 6, "1.50");
	}

	/** A result with the fields DetectionActivity sets, saved at (10 + itemID) o'clock. */
	private void save(int itemID, int day, String shown) {
		// The hour 10 + itemID sets Nitrite to 11, Ammonia to 12 and Phosphate to 13, so results
		// on the same day stay distinct and ordered. The ">" is stripped only for the numeric
		// value, so ">3.0" stores 3.0 but shows ">3.0".
		dao.insert(new TestResult(null, 0, "admin", "S500", "A", Host.ADDRESS, String.format("2024-05-%02d %d:00:00", day, 10 + itemID),
				null, String.valueOf(itemID), Float.parseFloat(shown.replace(">", "")), shown, "mg/L", "0.20-1.00", "0.10-10.00", null, 0, null));
	}

	/**
	 * Child 1 of main_tabs is the data tab; the idle lets it appear before the button is tapped,
	 * and the screen that button starts is returned.
	 */
	private Activity dataTab(int button) throws Exception {
		((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
		Host.idle();
		main.findViewById(button).performClick();
		return Host.next(main);
	}

	/** Data management tab, history, the general grid's cell at position (0 Nitrite, 1 Ammonia, 2 Sulfide). */
	private HistoryActivity history(int position) throws Exception {
		Activity items = dataTab(R.id.data_history_btn);
		((RecyclerView) items.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
		return Host.next(items);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		Host.idle();
	}

	/** The shown rows as "time value". */
	private static List<String> rows(Activity history) {
		// Advancing the clock 100 ms lets the list's pending loading and layout run before its
		// children are read.
		Host.idleFor(100);
		RecyclerView list = history.findViewById(R.id.pull_recycler_view);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Only attached children are read, which is the rows on screen.
			rows.add(((TextView) row.findViewById(R.id.check_time)).getText() + " " + ((TextView) row.findViewById(R.id.result)).getText());
		}
		return rows;
	}

	/** Taps a date field; its picker (opened on today) is moved to time and confirmed. */
	private static void pick(Activity screen, int field, String time) throws Exception {
		tap(screen, field);
		// getDeclaredField looks only at the screen's own class, so the picker field must be
		// declared there.
		Field picker = screen.getClass().getDeclaredField("dateTimePicker");
		picker.setAccessible(true);
		((DateTimePicker) picker.get(screen)).setDateTime(time);
		ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
	}

	/** One item's results, newest first, five a page, its chart; range query, delete, remark. */
	@Test
	public void historyPagesQueriesDeletesAndRemarks() throws Exception {
		launchWithResults();
		HistoryActivity history = history(0);
		assertEquals("Nitrite mg/L Nitrite is measured by colorimetry.",
				text(history, R.id.item_name_tv) + " " + text(history, R.id.unit_tv) + " " + text(history, R.id.detail_des_tv));
		// Seven Nitrite results at five per page give the first page as 1 to 5.
		assertEquals("1–5 of 7", text(history, R.id.history_num_tv));
		assertEquals(Arrays.asList("2024-05-07 11:00:00 7.00", "2024-05-06 11:00:00 6.00", "2024-05-05 11:00:00 5.00",
				"2024-05-04 11:00:00 4.00", "2024-05-03 11:00:00 3.00"), rows(history));
		StartExample.screenshot(history, "history");

		tap(history, R.id.next_page_btn);
		assertEquals("6–7 of 7", text(history, R.id.history_num_tv));
		assertEquals(Arrays.asList("2024-05-02 11:00:00 2.00", "2024-05-01 11:00:00 1.00"), rows(history));

		// A start at midnight on day 2 and an end at noon on day 4 keep the 11:00 results of days
		// 2, 3 and 4.
		pick(history, R.id.start_time, "2024-05-02 00:00");
		pick(history, R.id.end_time, "2024-05-04 12:00");
		tap(history, R.id.query_btn);
		assertEquals("1–3 of 3", text(history, R.id.history_num_tv));
		assertEquals(Arrays.asList("2024-05-04 11:00:00 4.00", "2024-05-03 11:00:00 3.00", "2024-05-02 11:00:00 2.00"), rows(history));

		RecyclerView list = history.findViewById(R.id.pull_recycler_view);
		// Tapping a row opens the delete confirmation; the top row (day 4) goes, taking the count
		// from 10 to 9.
		list.getChildAt(0).performClick();
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok));
		assertEquals(Arrays.asList("2024-05-03 11:00:00 3.00", "2024-05-02 11:00:00 2.00"), rows(history));
		assertEquals(9, dao.count());

		// After the delete, child 1 is the day 2 row.
		list.getChildAt(1).findViewById(R.id.iv_remark).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.remark_edit)).setText("diluted");
		ShadowDialog.getLatestDialog().findViewById(R.id.remark_ok).performClick();
		// detachAll drops the session's cached entities, so the note is read back from the
		// database.
		dao.detachAll();
		assertEquals("diluted", dao.queryRaw("WHERE CreateTime = ?", "2024-05-02 11:00:00").get(0).getNote());
	}

	/** History edges: paging stops at both ends; the query by no bound, an end only, a start only; an item with no results. */
	@Test
	public void historyPagingEdgesAndQueryBranches() throws Exception {
		launchWithResults();
		HistoryActivity history = history(0);
		// Previous on the first page leaves the page unchanged, as does the second next on the
		// last page.
		tap(history, R.id.previous_page_btn);
		assertEquals("1–5 of 7", text(history, R.id.history_num_tv));
		tap(history, R.id.next_page_btn);
		tap(history, R.id.next_page_btn);
		assertEquals("6–7 of 7", text(history, R.id.history_num_tv));
		assertEquals(Arrays.asList("2024-05-02 11:00:00 2.00", "2024-05-01 11:00:00 1.00"), rows(history));
		tap(history, R.id.previous_page_btn);
		assertEquals("1–5 of 7", text(history, R.id.history_num_tv));

		// The day 9 Ammonia result is saved after the screen opened, so only the query's reload
		// shows it.
		history = history(1);
		save(2, 9, "1.0");
		tap(history, R.id.query_btn);
		assertEquals(Arrays.asList("2024-05-09 12:00:00 1.0", "2024-05-08 12:00:00 >3.0", "2024-05-03 12:00:00 0.25"), rows(history));
		// An end of 13:00 on day 8 excludes day 9.
		pick(history, R.id.end_time, "2024-05-08 13:00");
		tap(history, R.id.query_btn);
		assertEquals(Arrays.asList("2024-05-08 12:00:00 >3.0", "2024-05-03 12:00:00 0.25"), rows(history));
		// A new history screen starts without the previous end bound, so this query has a start
		// only.
		history = history(1);
		pick(history, R.id.start_time, "2024-05-08 12:00");
		tap(history, R.id.query_btn);
		assertEquals(Arrays.asList("2024-05-09 12:00:00 1.0", "2024-05-08 12:00:00 >3.0"), rows(history));

		// Position 2 is Sulfide, which has no saved results.
		history = history(2);
		tap(history, R.id.query_btn);
		assertTrue(text(history, R.id.history_num_tv).endsWith(" of 0"));
		assertEquals(0, rows(history).size());
	}

	/** Each chart demo, started by intent, draws its sample line in the line's colour. */
	@Test
	public void chartDemosDrawTheirLines() {
		for (Class<? extends Activity> demo : Arrays.asList(LineChartActivity.class, WaveChartActivity.class)) {
			Activity screen = Robolectric.buildActivity(demo, new Intent(RuntimeEnvironment.getApplication(), demo)).setup().get();
			View chart = screen.findViewById(R.id.lineChart);
			Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
			chart.draw(new Canvas(bitmap));
			// The line chart demo is matched against cyan and the wave demo against the green
			// resource, by exact pixel value.
			int line = demo == LineChartActivity.class ? Color.CYAN : screen.getColor(R.color.green);
			int drawn = 0;
			for (int x = 0; x < bitmap.getWidth(); x++) {
				for (int y = 0; y < bitmap.getHeight(); y++) {
					drawn += bitmap.getPixel(x, y) == line ? 1 : 0;
				}
			}
			// Passes when more pixels than the bitmap's width match the line colour.
			assertTrue(demo.getSimpleName() + " drew " + drawn, drawn > bitmap.getWidth());
		}
	}

	/** The export of the checked item over a range holds exactly its results there. */
	@Test
	public void exportsTheCheckedItemOverARange() throws Exception {
		launchWithResults();
		Activity export = dataTab(R.id.data_export_entry_btn);
		// Position 1 is Ammonia; of its days 3 and 8, only day 3 falls between day 3 and day 7 at
		// 23:00.
		cell(export, R.id.general_recycler_view, 1).performClick();
		pick(export, R.id.start_time, "2024-05-03 00:00");
		pick(export, R.id.end_time, "2024-05-07 23:00");
		// The note is null, so the row ends with an empty last column.
		assertEquals(HEADER + "admin,2024-05-03 12:00:00,Ammonia,0.25,mg/L,0.20-1.00,\n", export(export));
	}

	/** Export branches: the other grid and no range, select-all and a start only, a fresh screen and an end only; a missing folder. */
	@Test
	public void exportsByGridsSelectAllAndEitherBound() throws Exception {
		launchWithResults();
		Activity export = dataTab(R.id.data_export_entry_btn);
		// Position 0 of the other grid is Phosphate, exported without bounds as its single result.
		cell(export, R.id.other_recycler_view, 0).performClick();
		assertEquals(HEADER + "admin,2024-05-06 13:00:00,Phosphate,1.50,mg/L,0.20-1.00,\n", export(export));
		// With every item selected and a start on day 6, rows come newest first; on day 6,
		// Phosphate at 13:00 precedes Nitrite at 11:00.
		tap(export, R.id.select_all_btn);
		pick(export, R.id.start_time, "2024-05-06 00:00");
		assertEquals(HEADER + "admin,2024-05-08 12:00:00,Ammonia,>3.0,mg/L,0.20-1.00,\n"
				+ "admin,2024-05-07 11:00:00,Nitrite,7.00,mg/L,0.20-1.00,\n"
				+ "admin,2024-05-06 13:00:00,Phosphate,1.50,mg/L,0.20-1.00,\n"
				+ "admin,2024-05-06 11:00:00,Nitrite,6.00,mg/L,0.20-1.00,\n", export(export));

		// A new export screen starts with no selection or bounds, so only Nitrite before day 2
		// remains.
		export = dataTab(R.id.data_export_entry_btn);
		cell(export, R.id.general_recycler_view, 0).performClick();
		pick(export, R.id.end_time, "2024-05-02 00:00");
		assertEquals(HEADER + "admin,2024-05-01 11:00:00,Nitrite,1.00,mg/L,0.20-1.00,\n", export(export));

		// Deleting the single CSV and then the folder makes the next export fail with a toast.
		File dir = new File(AppConstants.EXPORT_DIR);
		assertTrue(dir.listFiles()[0].delete() && dir.delete());
		tap(export, R.id.data_export_btn);
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok));
		// Waiting for the dialog to close lets the export's work finish before the toast is read.
		Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Export failed", ShadowToast.getTextOfLatestToast());
	}

	private static View cell(Activity export, int grid, int position) {
		Host.idleFor(100);
		// The item_name view is returned because it is what the tests tap to check a cell.
		return ((RecyclerView) export.findViewById(grid)).getChildAt(position).findViewById(R.id.item_name);
	}

	/** Taps export and confirms; the one CSV then in the export folder (made by the main screen). */
	private static String export(Activity export) throws Exception {
		File dir = new File(AppConstants.EXPORT_DIR);
		// Old files are removed so the one-file check below holds.
		for (File old : dir.listFiles()) {
			old.delete();
		}
		tap(export, R.id.data_export_btn);
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok));
		Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		File[] files = dir.listFiles();
		assertEquals(1, files.length);
		return new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * This overload taps views found in dialogs, which have no activity to search.
	 */
	private static void tap(View view) {
		view.performClick();
		Host.idle();
	}
}
