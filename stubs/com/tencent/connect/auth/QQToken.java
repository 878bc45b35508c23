/*
 * Stand-in for the QQ SDK (not served): the app's identity towards QQ. Nothing in the app signs
 * in, so it holds no access token.
 */
package com.tencent.connect.auth;

public class QQToken {
	private final String appId;

	public QQToken(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}
}
