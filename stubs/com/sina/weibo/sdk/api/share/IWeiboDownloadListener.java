/*
 * Stand-in for the Weibo SDK (not served): told when a request finds no Weibo client.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboDownloadListener {
	void onCancel();
}
