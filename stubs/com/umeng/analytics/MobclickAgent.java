/*
 * Stand-in for Umeng analytics' MobclickAgent (the served jar lacks updateOnlineConfig): logs
 * each call and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "updateOnlineConfig " + context.getClass().getName());
	}

	/**
	 * Unlike Umeng's real agent, this starts no session and records no page timing.
	 */
	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getName());
	}
}
