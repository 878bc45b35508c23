/*
 * Wraps the Tencent QQ SDK for one Activity. The constructor creates the QQAuth, the Tencent
 * instance and a UserInfo tied to the QQAuth token. Each share method takes a Bundle from the
 * caller, runs the SDK share on a new thread and reports the outcome through Util.toastMessage.
 * getUserInfo requests the open ID through BaseUiListener.
 */
package com.zentelix.stopcry.sdktool;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class TencentHelper implements ISdkHepler {
	/**
	 * Static, so each new TencentHelper replaces the QQAuth that every instance sees.
	 */
	public static QQAuth mQQAuth;
	private Tencent mTencent;// QQ空间分享需要
	// QQ分享
	private QQShare mQQShare = null;
	public Activity context;
	private UserInfo userInfo;

	/**
	 * mQQAuth is created first, because UserInfo takes its token.
	 */
	public TencentHelper(Activity context) {
		this.context = context;
		mQQAuth = QQAuth.createInstance(Constants.TENCENT_APP_ID,
				context.getApplicationContext());
		System.out.println(mQQAuth);
		mTencent = Tencent.createInstance(Constants.TENCENT_APP_ID, context);
		userInfo = new UserInfo(context, mQQAuth.getQQToken());
	}

	public void doShareToQQ(final Bundle params) {
		System.out.println(mQQAuth.getQQToken());
		// A new QQShare on each call takes whatever token mQQAuth holds at that moment.
		mQQShare = new QQShare(context, mQQAuth.getQQToken());
		new Thread(new Runnable() {
			@Override
			public void run() {
				mQQShare.shareToQQ(context, params, new IUiListener() {
					@Override
					public void onCancel() {
						Util.toastMessage(context, "onCancel: ");
					}

					@Override
					public void onComplete(Object response) {
						Util.toastMessage(context, "onComplete: "
								+ response.toString());
					}

					@Override
					public void onError(UiError e) {
						Util.toastMessage(context,
								"onError: " + e.errorMessage, "e");
					}

				});
			}
		}).start();
	}

	/**
	 * Qzone sharing goes through the Tencent instance rather than QQShare; it also returns before
	 * the share finishes.
	 */
	public void doShareToQzone(final Bundle params) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				mTencent.shareToQzone(context, params, new IUiListener() {
					@Override
					public void onCancel() {
						Util.toastMessage(context, "onCancel: ");
					}

					@Override
					public void onComplete(Object response) {
						Util.toastMessage(context, "onComplete: "
								+ response.toString());
					}

					@Override
					public void onError(UiError e) {
						Util.toastMessage(context,
								"onError: " + e.errorMessage, "e");
					}

				});

			}
		}).start();

	}

	public void getUserInfo() {
		userInfo.getOpenId(new BaseUiListener() {
			@Override
			protected void doComplete(JSONObject values) {
				super.doComplete(values);

			}
		});

	}

	private class BaseUiListener implements IUiListener {
		@Override
		public void onCancel() {
			Util.toastMessage(context, "onCancel: ");
			Util.dismissDialog();
		}

		@Override
		public void onComplete(Object response) {
			// The response is cast to JSONObject; any other type throws ClassCastException here.
			doComplete((JSONObject) response);

		}

		@Override
		public void onError(UiError e) {
			Util.toastMessage(context,
					"onError: " + e.errorDetail);
			Util.dismissDialog();
		}

		/**
		 * Empty hook; subclasses such as the one in getUserInfo override it to read the response.
		 */
		protected void doComplete(JSONObject values) {

		}
	}

}
