/*
 * Sends a broadcast with the given action and the text under the extra "msg"; a receiver has to
 * register for the same action string and read that key.
 */
package com.norvodor.norvodor.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 应用内广播。
 */
public class BroadcastHelper {

	/** 发送广播，文本放在"msg"中 */
	public static void send(Context context, String action, String msg) {
		Intent intent = new Intent(action);
		intent.putExtra("msg", msg);
		context.sendBroadcast(intent);
	}
}
