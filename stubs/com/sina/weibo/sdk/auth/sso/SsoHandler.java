/*
 * Stand-in for the Weibo SDK (not served): sign-in through the Weibo client, whose answer comes
 * back to the Activity's onActivityResult and from there to authorizeCallBack.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
	public static final int REQUEST_CODE = 32973;
	private final Activity activity;
	private final WeiboAuth auth;
	private WeiboAuthListener listener;

	public SsoHandler(Activity activity, WeiboAuth auth) {
		this.activity = activity;
		this.auth = auth;
	}

	public void authorize(WeiboAuthListener listener) {
		this.listener = listener;
		// Without a client this stub fails at once, whereas the Weibo SDK falls back to signing in
		// through a web page.
		if (!WeiboShareSDK.createWeiboAPI(activity, auth.getAppKey()).isWeiboAppInstalled()) {
			listener.onWeiboException(new WeiboException("Weibo client is not installed"));
			return;
		}
		activity.startActivityForResult(
				new Intent(WeiboShareSDK.WEIBO_PACKAGE + ".action.SSO")
						.setPackage(WeiboShareSDK.WEIBO_PACKAGE)
						.putExtra("appKey", auth.getAppKey())
						.putExtra("redirectUri", auth.getRedirectUrl())
						.putExtra("scope", auth.getScope()), REQUEST_CODE);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || listener == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
			listener.onComplete(data.getExtras());
		} else {
			listener.onCancel();
		}
	}
}
