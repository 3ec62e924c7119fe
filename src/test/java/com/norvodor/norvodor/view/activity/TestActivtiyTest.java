/*
 * Starts TestActivtiy by an explicit intent and checks that its description lists six urine
 * protein grades, from below 100 mg/L to above 4000 mg/L.
 */
package com.norvodor.norvodor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvodor.norvodor.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivtiyTest {

	/** Started by intent (the manifest must name it): one urine protein grade a line. */
	@Test
	public void gradesShown() throws Exception {
		Host.analyserInRange();
		Activity main = Host.launch();
		// With activity checks on, starting an activity the manifest does not declare throws, so
		// this start proves the declaration.
		shadowOf(main.getApplication()).checkActivities(true);
		main.startActivity(new Intent(main, TestActivtiy.class));
		TestActivtiy test = Host.next(main);
		// There is a space before the first line break only, so the expected text must keep it.
		assertEquals("(-) 表示尿蛋白 < 100 mg/L \n(±) 表示尿蛋白 100-200 mg/L\n(+) 表示尿蛋白 200-1000 mg/L\n(++) 表示尿蛋白 1000-2000 mg/L\n"
				+ "(+++) 表示尿蛋白 2000-4000 mg/L\n(++++) 表示尿蛋白 >4000 mg/L", test.mSimpleDesTv.getText().toString());
	}
}
