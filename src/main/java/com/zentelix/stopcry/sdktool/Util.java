/*
 * Shows results to the user as short toasts. Each toast is posted to the given activity's UI
 * thread, so callers on any thread may use it, and the message can be logged as an error first.
 */
package com.zentelix.stopcry.sdktool;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**
 * Shows the results of the QQ calls, which may arrive on worker threads.
 */
public class Util {
	private static final String TAG = "Util";

	public static void toastMessage(Activity activity, String message) {
		toastMessage(activity, message, null);
	}

	/**
	 * Shows a short toast on the UI thread; logLevel "e" logs the message as an error.
	 */
	public static void toastMessage(final Activity activity, final String message, String logLevel) {
		// Any other level, null included, toasts without logging anything.
		if ("e".equals(logLevel)) {
			Log.e(TAG, message);
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Nothing in the app opens a progress dialog for the QQ calls, so there is none to dismiss.
	 */
	public static void dismissDialog() {
	}
}
