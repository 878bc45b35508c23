/*
 * Stand-in for the QQ SDK (not served): Qzone sharing, which goes through the QQ client too.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.share.QQShare;

public class Tencent {
	private final QQToken token;

	private Tencent(QQToken token) {
		this.token = token;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(new QQToken(appId));
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		Bundle qzone = new Bundle(params);
		qzone.putString("shareTo", "qzone");
		new QQShare(activity, token).shareToQQ(activity, qzone, listener);
	}
}
