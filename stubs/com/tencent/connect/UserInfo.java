/*
 * Stand-in for the QQ SDK (not served): a sign-in service, not rebuilt. Nothing in the app signs
 * in to QQ, so there is no open id to give and every request answers onError.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	/**
	 * Always onError here, with no request; the QQ SDK asks its server for the open id.
	 */
	public void getOpenId(IUiListener listener) {
		listener.onError(new UiError(-1, "Not signed in",
				"app " + token.getAppId() + " is not signed in to QQ"));
	}
}
