/*
 * Checks that a configuration frame, converted by DeviceCommands.toConfigString and loaded into
 * AppConfig, fills every field of the DeviceInfo singleton; the After method reloads the default
 * string so other tests don't inherit the S600 description.
 */
package com.norvodor.norvodor.utils;

import static org.junit.Assert.assertEquals;

import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.config.AppConfig;

import org.junit.After;
import org.junit.Test;

public class DeviceCommandsTest {

	@Test
	public void configurationFrameFillsTheDeviceDescription() {
		AppConfig.load(DeviceCommands.toConfigString("F1S600C1203011"));
		assertEquals("DeviceInfo{model='S600', version='C', lightNum=12, lightStyle=3, testItemOn=0, professionalTestOn=1, dataExportOn=1}",
				DeviceInfo.getInstance().toString());
	}

	@After
	public void defaults() {
		AppConfig.load("S500,A,8,0,0,0,0");
	}
}
