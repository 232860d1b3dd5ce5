/*
 * Logs to android.util.Log under one tag, but only while the static DEBUG_MODES is true, and it
 * starts false.
 */
package com.evvavio.sdk;

import android.util.Log;

public class YHLogger {

	private static final String TAG = "evvavio";
	private static final YHLogger INSTANCE = new YHLogger();
	public static boolean DEBUG_MODES = false;

	public static YHLogger getInstance() {
		return INSTANCE;
	}

	public void i(String msg) {
		if (DEBUG_MODES) Log.i(TAG, msg);
	}

	public void d(String msg) {
		if (DEBUG_MODES) Log.d(TAG, msg);
	}

	public void e(String msg) {
		if (DEBUG_MODES) Log.e(TAG, msg);
	}

	// 测试日志: 步骤编号, 状态, 说明
	public void setTesting(int step, int status, String msg) {
		// Step 2 with status 1 gives "[2-1] msg"; it goes through d, so it is silenced the same
		// way.
		d("[" + step + "-" + status + "] " + msg);
	}
}
