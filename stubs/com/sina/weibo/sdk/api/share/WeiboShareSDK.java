/*
 * Stand-in for the Weibo SDK (not served): the Weibo client is the app of package com.sina.weibo,
 * reached through the PackageManager and intents.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class WeiboShareSDK {
	public static final String WEIBO_PACKAGE = "com.sina.weibo";

	public static IWeiboShareAPI createWeiboAPI(final Context context, final String appKey) {
		return new IWeiboShareAPI() {
			private IWeiboDownloadListener downloadListener;

			private PackageInfo client() {
				try {
					return context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
				} catch (PackageManager.NameNotFoundException e) {
					return null;
				}
			}

			@Override
			public boolean isWeiboAppInstalled() {
				return client() != null;
			}

			@Override
			public int getWeiboAppSupportAPI() {
				PackageInfo client = client();
				return client == null ? -1 : client.versionCode;
			}

			@Override
			public boolean isWeiboAppSupportAPI() {
				return getWeiboAppSupportAPI() > 0;
			}

			@Override
			public boolean registerApp() {
				if (!isWeiboAppInstalled()) {
					return false;
				}
				context.sendBroadcast(new Intent(WEIBO_PACKAGE + ".action.REGISTER")
						.setPackage(WEIBO_PACKAGE).putExtra("appKey", appKey));
				return true;
			}

			@Override
			public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
				downloadListener = listener;
			}

			@Override
			public boolean sendRequest(BaseRequest request) {
				if (!isWeiboAppInstalled()) {
					if (downloadListener != null) {
						downloadListener.onCancel();
					}
					return false;
				}
				Bundle extras = new Bundle();
				extras.putString("appKey", appKey);
				extras.putString("transaction", request.transaction);
				request.toBundle(extras);
				context.startActivity(new Intent(WEIBO_PACKAGE + ".action.SHARE")
						.setPackage(WEIBO_PACKAGE).putExtras(extras));
				return true;
			}
		};
	}
}
