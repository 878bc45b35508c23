/*
 * Stand-in for the Weibo SDK (not served): the request for older clients, one web page.
 */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {
	public WeiboMessage message;

	@Override
	void toBundle(Bundle extras) {
		putWebpage(extras, message.mediaObject);
	}
}
