/*
 * Keeps the app's saved settings in static fields: configure binds the SharedPreferences file and
 * loads the agreement flag, device address and device name from it. The getters and setters touch
 * only those fields, and nothing reaches the file until save writes all three back. Call configure
 * or init before refreshAll or save, since both read prefs, which starts out null.
 */
package com.norvodor.norvodor.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用保存的设置(SharedPreferences)：用户是否同意协议，选定设备的地址和名称。
 */
public class ActivityConfigurator {

	private static final String PREFS_NAME = "norvodor_config";

	private static SharedPreferences prefs;
	private static boolean userAgreed = false;
	private static String deviceAddress = "";
	private static String deviceName = "";

	/**
	 * 绑定设置文件；首次绑定(或换了文件)时读出保存的值。
	 */
	public static void configure(Context context) {
		SharedPreferences p = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// The check is by reference, so a repeat call that gets back the same preferences object
		// skips the reload, and values set but not yet saved are kept.
		if (p != prefs) {
			prefs = p;
			refreshAll();
		}
	}

	/**
	 * 绑定设置文件并重新读出保存的值。
	 */
	public static void init(Context context) {
		configure(context);
		// This reloads even when configure has just loaded, so any value set but not saved is
		// replaced by the stored one.
		refreshAll();
	}

	/**
	 * 从设置文件重新读出所有值。
	 */
	public static void refreshAll() {
		userAgreed = prefs.getBoolean("user_agreed", false);
		deviceAddress = prefs.getString("device_address", "");
		deviceName = prefs.getString("device_name", "");
	}

	/**
	 * 保存当前的值。
	 */
	public static void save() {
		// All three values are written together, and apply stores them asynchronously, so save
		// returns before the file is updated.
		prefs.edit()
				.putBoolean("user_agreed", userAgreed)
				.putString("device_address", deviceAddress)
				.putString("device_name", deviceName)
				.apply();
	}

	public static boolean isUserAgreed() {
		return userAgreed;
	}

	public static void setUserAgreed(boolean agreed) {
		userAgreed = agreed;
	}

	public static String getDeviceAddress() {
		return deviceAddress;
	}

	public static void setDeviceAddress(String address) {
		deviceAddress = address;
	}

	public static String getDeviceName() {
		return deviceName;
	}

	public static void setDeviceName(String name) {
		deviceName = name;
	}
}
