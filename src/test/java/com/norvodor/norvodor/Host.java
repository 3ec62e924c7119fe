package com.norvodor.norvodor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;

import com.norvodor.norvodor.analyser.Analyser;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.config.AppConfig;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.view.activity.WelcomeActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's part in tests and the start example: what Android and the user do around the app
 * (grant permissions, start the screens and the service it asks for, let time pass), with the
 * analyser stand-in in range.
 */
public final class Host {

	public static final String ADDRESS = "00:11:22:33:44:55";

	private Host() {
	}

	/** A fresh app: static state of earlier tests dropped, storage mounted, permissions granted, the analyser in range and saved. */
	public static Analyser analyserInRange() throws Exception {
		// DbManager holds its database statically. Clearing it makes the next getInstance open the
		// database of this test's application.
		Field instance = DbManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Screens of earlier tests stay subscribed to the bus: a fresh bus leaves them out.
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
		// Set so that enter waits for the reference data to load again.
		AppConfig.needInitData = true;
		AppConfig.itemValues.clear();
		AppConfig.load("S500,A,8,0,0,0,0");
		// These service flags are static, so they are reset here rather than left from an earlier
		// test.
		NorvoDorService.connected = false;
		NorvoDorService.queryInProgress = false;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		// Granted up front, as a user would, before any screen starts.
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION);
		Analyser analyser = new Analyser("HC-08", ADDRESS);
		// init before the setters. save stores the address and name so the screens read them.
		ActivityConfigurator.init(app);
		ActivityConfigurator.setDeviceAddress(ADDRESS);
		ActivityConfigurator.setDeviceName("HC-08");
		ActivityConfigurator.save();
		return analyser;
	}

	/** From the launcher to the main screen, as in enter. */
	public static Activity launch() throws Exception {
		return enter(agree());
	}

	/** Opens the launcher screen and ticks the agreement. */
	public static WelcomeActivity agree() {
		// setup runs the screen through create, start and resume.
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		((CheckBox) welcome.findViewById(R.id.user_agree_checkbox)).performClick();
		// Runs the work the tick posted to the main thread.
		idle();
		return welcome;
	}

	/** Waits for the welcome screen's jump, opens the main screen, starts its service, waits for the reference data. */
	public static Activity enter(WelcomeActivity welcome) throws Exception {
		// The welcome screen's jump fires after one second of looper time.
		idleFor(1000);
		Activity main = next(welcome);
		// Robolectric only records the start request, so the service is built and started by hand
		// below.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertTrue("no service started", service != null);
		Robolectric.buildService(NorvoDorService.class, service).create().startCommand(0, 0);
		await(() -> !AppConfig.needInitData);
		return main;
	}

	/** Starts the screen that the activity asked for last, as Android would. */
	public static <T extends Activity> T next(Activity from) throws Exception {
		// Taking the intent removes it, so each call gets the next one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no screen started", intent != null);
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		@SuppressWarnings("unchecked")
		T next = (T) Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return next;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets background work (AsyncTask) finish and its results reach the main thread. */
	public static void await(Callable<Boolean> done) throws Exception {
		// At most 400 tries 10 ms apart: about 4 seconds plus idle time.
		for (int i = 0; i < 400 && !done.call(); i++) {
			Thread.sleep(10);
			idle();
		}
		// Checked once more after the loop, so a condition met on the last try still passes.
		assertTrue("timed out", done.call());
	}
}
