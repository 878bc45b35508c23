/*
 * Stand-in for the Weibo SDK (not served): the request of text and a web page.
 */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
	public WeiboMultiMessage multiMessage;

	@Override
	void toBundle(Bundle extras) {
		extras.putString("text", multiMessage.textObject.text);
		putWebpage(extras, multiMessage.mediaObject);
	}
}
