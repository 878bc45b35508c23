/*
 * Stand-in for the QQ SDK (not served): holds the app's QQToken.
 */
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
	private final QQToken token;

	private QQAuth(QQToken token) {
		this.token = token;
	}

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth(new QQToken(appId));
	}

	public QQToken getQQToken() {
		return token;
	}
}
