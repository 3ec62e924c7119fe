package com.norvodor.norvodor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norvodor.norvodor.view.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric is the host (Host does its part). With the analyser stand-in in range and
 * saved, launches the launcher screen, ticks the agreement as a user would, lets the one-second
 * jump run, and writes a PNG of each screen it lands on under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		// This must run first; it sets up the analyser and permissions the screens read.
		Host.analyserInRange();
		WelcomeActivity welcome = Host.agree();
		screenshot(welcome, "welcome");
		Activity main = Host.enter(welcome);
		screenshot(main, "main");
	}

	public static void screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Measured and laid out at the window's current size, so the drawing matches the screen.
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		// At least 1 by 1, since createBitmap throws on a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory of the test run.
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			// PNG is lossless, so the quality of 100 does not matter.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
