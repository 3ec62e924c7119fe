package com.norvodor.norvodor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.norvodor.norvodor.analyser.Analyser;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.view.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric is the host. With the analyser stand-in in range and saved, launches the
 * app's launcher screen, ticks the agreement as a user would, lets the one-second jump run, and
 * writes a PNG of each screen it lands on under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The host grants what WelcomeActivity asks for, as a user answering the dialog would.
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION);
		Analyser analyser = new Analyser("HC-08", "00:11:22:33:44:55");
		ActivityConfigurator.init(app);
		ActivityConfigurator.setDeviceAddress(analyser.device.getAddress());
		ActivityConfigurator.setDeviceName("HC-08");
		ActivityConfigurator.save();

		ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
		((CheckBox) welcome.get().findViewById(R.id.user_agree_checkbox)).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		screenshot(welcome.get(), "welcome");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

		// The host starts the screen the app asked for.
		Intent next = shadowOf(welcome.get()).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		// The host starts the service the main screen asked for; it connects to the analyser.
		Robolectric.buildService(NorvoDorService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		screenshot(main, "main");
	}

	static void screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
