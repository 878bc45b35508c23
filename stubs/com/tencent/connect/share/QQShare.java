/*
 * Stand-in for the QQ SDK (not served): the QQ client is the app of package com.tencent.mobileqq.
 * A share starts it with the params as extras, on the UI thread, and answers with what was sent.
 */
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQShare {
	public static final String QQ_PACKAGE = "com.tencent.mobileqq";
	private final QQToken token;

	public QQShare(Context context, QQToken token) {
		this.token = token;
	}

	public void shareToQQ(final Activity activity, final Bundle params, final IUiListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
				} catch (PackageManager.NameNotFoundException e) {
					listener.onError(new UiError(-6, "QQ client is not installed", QQ_PACKAGE));
					return;
				}
				activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE)
						.putExtra("appId", token.getAppId()).putExtras(params));
				JSONObject sent = new JSONObject();
				try {
					for (String key : params.keySet()) {
						sent.put(key, JSONObject.wrap(params.get(key)));
					}
				} catch (JSONException e) {
					listener.onError(new UiError(-4, e.getMessage(), null));
					return;
				}
				// Answers at once, echoing the params, whereas the QQ SDK answers only after the
				// QQ client returns to the app.
				listener.onComplete(sent);
			}
		});
	}
}
