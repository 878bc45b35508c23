/*
 * Stand-in for the Weibo SDK (not served): sharing through the Weibo client.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
	boolean isWeiboAppInstalled();

	/** The installed client's version code, or -1 without a client. */
	int getWeiboAppSupportAPI();

	boolean isWeiboAppSupportAPI();

	boolean registerApp();

	void registerWeiboDownloadListener(IWeiboDownloadListener listener);

	boolean sendRequest(BaseRequest request);
}
