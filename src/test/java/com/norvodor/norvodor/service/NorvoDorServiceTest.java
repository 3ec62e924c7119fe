package com.norvodor.norvodor.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.norvodor.norvodor.analyser.Analyser;
import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.config.AppConfig;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.utils.DeviceCommands;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NorvoDorServiceTest {

	private final List<String> frames = new ArrayList<>();
	private final Context context = RuntimeEnvironment.getApplication();
	private Analyser analyser;
	private ServiceController<NorvoDorService> service;

	@Subscribe
	public void onEvent(KeyValue event) {
		// The test itself posts an F12 event, so F12 is skipped to keep only the analyser's
		// frames.
		if (!event.label.equals("F12")) {
			frames.add(event.label + ":" + event.getValue());
		}
	}

	@Before
	public void setUp() {
		analyser = new Analyser("HC-08", "00:11:22:33:44:55");
		ActivityConfigurator.init(context);
		ActivityConfigurator.setDeviceAddress("00:11:22:33:44:55");
		ActivityConfigurator.setDeviceName("HC-08");
		ActivityConfigurator.save();
		EventBus.getDefault().register(this);
	}

	@After
	public void tearDown() {
		EventBus.getDefault().unregister(this);
		service.destroy();
		AppConfig.load("S500,A,8,0,0,0,0");
	}

	private void send(byte[] command) {
		Intent intent = new Intent("com.norvodor.norvodor.sendstrtodev");
		intent.putExtra("devStr", command);
		context.sendBroadcast(intent);
		// Idling the main looper lets the receiver and everything it triggers run before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void connectsReadsConfigurationAndRelaysFrames() {
		analyser.config = "F1S500B0402101";
		analyser.power = 4000;
		// Four absorbances match the four lights; in the F3 frame each becomes its float bits, so
		// 1 is 3F800000, 0.5 is 3F000000, -2 is C0000000 and 0.25 is 3E800000.
		analyser.absorbance = new float[] {1f, 0.5f, -2f, 0.25f};
		analyser.background = 300;
		// In the F5 frame, entry 00 carries the background (300 = 0x12C), and entries 01 to 04
		// carry these values (4096 = 0x1000).
		analyser.calibration = new int[] {1, 2, 3, 4096};
		// create runs the service's start-up; the idle after it lets the connection and
		// configuration exchange finish.
		service = Robolectric.buildService(NorvoDorService.class).create();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(NorvoDorService.connected);
		assertEquals("B", DeviceInfo.getInstance().version);
		assertEquals(4, DeviceInfo.getInstance().lightNum);
		// The configuration is asked for once, after the descriptor requests, which GATT takes one at a time.
		assertEquals(1, analyser.received.size());

		// A stray or cut packet is dropped, not kept in front of the next frames.
		analyser.send("F30");
		// The first expected frame, F2 with 0FA0 (the power 4000), follows this post and comes
		// before the measure and send replies.
		EventBus.getDefault().post(new KeyValue("F12", "query_power"));
		shadowOf(Looper.getMainLooper()).idle();
		send(DeviceCommands.measureCommand);
		send(DeviceCommands.sendCommand);
		assertEquals("[F2:F20FA0, F3:F3013F800000F3023F000000F303C0000000F3043E800000,"
				+ " F5:F5000000012CF50100000001F50200000002F50300000003F50400001000]", frames.toString());

		// A byte that is no known command still reaches the analyser unchanged, and produces no
		// new frame.
		send(new byte[] {0x42});
		assertArrayEquals(new byte[] {0x42}, analyser.received.get(analyser.received.size() - 1));
		assertEquals(3, frames.size());
	}
}
