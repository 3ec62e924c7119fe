/*
 * Covers the first-run agreement gate on the welcome screen, the main screen's four tab fragments
 * and the screens their buttons open, and the settings tab's device, version, agreement and about
 * entries. Two helpers are shared by the tests. tab() taps a tab and returns its visible fragment.
 * assertPage() checks that an agreement screen loaded the bundled page for flag 1 (user) or flag 2
 * (privacy).
 */
package com.norvodor.norvodor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvodor.norvodor.Host;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.analyser.Analyser;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.config.AppConfig;
import com.norvodor.norvodor.config.AppConstants;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.view.activity.buyvideo.VideoListActivity;
import com.norvodor.norvodor.view.activity.history.HistoryTestItemsListActivity;
import com.norvodor.norvodor.view.activity.useragreement.UserAgreementPrivacyActivity;
import com.norvodor.norvodor.widget.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Launch, agreements, main screen and its tabs, settings, about. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void agreementIsRememberedAndTipsLinkToAgreements() throws Exception {
		Host.analyserInRange();
		WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// Without a stored agreement, nothing has started even after 2000 ms, so the welcome
		// screen waits for the checkbox.
		Host.idleFor(2000);
		assertNull(shadowOf(first).getNextStartedActivity());
		TextView tips = first.findViewById(R.id.tv_privacy_tips);
		Spanned text = (Spanned) tips.getText();
		ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
		assertEquals(2, links.length);
		// The two clickable spans come in order: the first opens the user agreement (flag 1) and
		// the second opens the privacy agreement (flag 2).
		for (int flag = 1; flag <= 2; flag++) {
			links[flag - 1].onClick(tips);
			assertPage(Host.next(first), flag);
		}
		((CheckBox) first.findViewById(R.id.user_agree_checkbox)).performClick();
		Host.enter(first);
		assertTrue(ActivityConfigurator.isUserAgreed());

		// On the second launch the agreement is already stored, so the screen moves on by itself.
		// Nothing has started at 900 ms and MainActivity has started by 1000 ms, which pins the
		// delay between those two times.
		WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Host.idleFor(900);
		assertNull(shadowOf(second).getNextStartedActivity());
		Host.idleFor(100);
		assertTrue(Host.next(second) instanceof MainActivity);
	}

	@Test
	public void mainScreenTabsOpenTheirScreens() throws Exception {
		Analyser analyser = Host.analyserInRange();
		// The last three digits are the feature switches. "111" turns all three on, while the
		// default "100" leaves the professional and export buttons refusing, as the settings test
		// below shows.
		analyser.config = "F1S500A0801111";
		MainActivity main = (MainActivity) Host.launch();
		assertTrue(NorvoDorService.connected);
		// Launching with an analyser in range must create each of the app's storage directories.
		for (String dir : new String[] {AppConstants.rootPath, AppConstants.dbPath, AppConstants.logPath, AppConstants.EXPORT_DIR}) {
			assertTrue(dir, new File(dir).isDirectory());
		}
		Set<Long> ids = new HashSet<>();
		for (TestItems item : DbManager.getDaoSession().getTestItemsDao().loadAll()) {
			ids.add(item.getId());
		}
		// The database is seeded with four distinct test items, and AppConfig.itemValues holds
		// exactly those ids as keys.
		assertEquals(4, ids.size());
		assertEquals(ids, AppConfig.itemValues.keySet());
		assertEquals(2, DbManager.getDaoSession().getTestVideoDao().count());

		// Each row holds the tab index, the button on that tab, and the activity class the tap
		// must start.
		Object[][] buttons = {{0, R.id.home_test_btn, TestItemsListActivity.class}, {0, R.id.home_power_btn, PowerQueryActivity.class},
				{0, R.id.home_calibration_btn, EquCalibrationActivity.class}, {0, R.id.home_professional_btn, ProfessionalTestingActivity.class},
				{1, R.id.data_history_btn, HistoryTestItemsListActivity.class}, {1, R.id.data_export_entry_btn, DataExportActivity.class},
				{2, R.id.buy_video_btn, VideoListActivity.class}, {3, R.id.setting_ble_btn, SettingBleActivity.class},
				{3, R.id.setting_abt_btn, AboutActivity.class}};
		for (Object[] row : buttons) {
			Fragment tab = tab(main, (Integer) row[0]);
			tab.getView().findViewById((Integer) row[1]).performClick();
			Host.idle();
			assertEquals(row[2], Host.next(main).getClass());
		}

		// A single back press only warns with a toast and must leave the main screen running.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.once_again_to_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	@Test
	public void settingsTabShowsDeviceAndOpensAgreementsAndAbout() throws Exception {
		Host.analyserInRange();
		MainActivity main = (MainActivity) Host.launch();
		// With the default config the professional button starts nothing and toasts that the
		// device lacks support. The export button likewise starts nothing.
		tab(main, 0).getView().findViewById(R.id.home_professional_btn).performClick();
		Host.idle();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(main.getString(R.string.device_not_support_tip), ShadowToast.getTextOfLatestToast());
		tab(main, 1).getView().findViewById(R.id.data_export_entry_btn).performClick();
		Host.idle();
		assertNull(shadowOf(main).getNextStartedActivity());

		View setting = tab(main, 3).getView();
		// The settings tab shows the saved device address and the installed package's versionName.
		assertEquals(Host.ADDRESS, ((TextView) setting.findViewById(R.id.ble_mac)).getText().toString());
		assertEquals(main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName,
				((TextView) setting.findViewById(R.id.vsn_txt)).getText().toString());
		setting.findViewById(R.id.setting_vsn_btn).performClick();
		Host.idle();
		assertEquals(main.getString(R.string.update_info_tip), ShadowToast.getTextOfLatestToast());
		int[] agreements = {R.id.setting_user_agreement_btn, R.id.setting_privacy_agreement_btn};
		for (int flag = 1; flag <= 2; flag++) {
			setting.findViewById(agreements[flag - 1]).performClick();
			Host.idle();
			assertPage(Host.next(main), flag);
		}
		setting.findViewById(R.id.setting_abt_btn).performClick();
		Host.idle();
		Activity about = Host.next(main);
		ArrayList<View> shown = new ArrayList<>();
		// The about screen must contain a view with the about text, and that first match must be
		// on screen.
		about.getWindow().getDecorView().findViewsWithText(shown, about.getString(R.string.about_text), View.FIND_VIEWS_WITH_TEXT);
		assertTrue(shown.get(0).isShown());
	}

	/** Taps the tab as a user would and returns the fragment the tab host shows for it. */
	private static Fragment tab(MainActivity main, int index) {
		((TabLayout) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
		// Let the fragment transaction from the tap run before looking the fragment up.
		Host.idle();
		// tabTags and tabFragments are indexed alike, so the tag at an index must find a fragment
		// of the class at the same index.
		Fragment shown = main.getSupportFragmentManager().findFragmentByTag(main.tabTags[index]);
		assertEquals(main.tabFragments[index], shown.getClass());
		assertTrue(shown.isVisible());
		return shown;
	}

	/** The agreement screen loads the bundled English page that the flag names. */
	private static void assertPage(UserAgreementPrivacyActivity page, int flag) throws Exception {
		String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals("file:///android_asset/" + (flag == 1 ? "user" : "privacy") + "_agreement_en_us.html", url);
		// Opening the asset throws if no such file is bundled, so this proves the loaded page
		// exists.
		page.getAssets().open(url.substring("file:///android_asset/".length())).close();
	}
}
