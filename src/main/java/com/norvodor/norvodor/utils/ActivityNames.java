/*
 * Static helpers that return an object's class name and the current local time in two text
 * formats.
 */
package com.norvodor.norvodor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 界面名称和时间文本。
 */
public class ActivityNames {

	/** 界面(对象)的完整类名 */
	public static String getActivityName(Object activity) {
		return activity.getClass().getName();
	}

	/** 当前时间，"yyyy-MM-dd HH:mm:ss"，历史查询按文本比较 */
	public static String getCurrentTime() {
		// Locale.US keeps ASCII digits whatever the device language is, and the fixed-width,
		// zero-padded fields make text order match time order.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	/** 导出文件名(不含扩展名)，按当前时间 */
	public static String createFileName() {
		// The finest unit is the second, so two exports started in the same second get the same
		// name.
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}
}
