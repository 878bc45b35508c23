/*
 * Stand-in for the Weibo SDK (not served): what both share requests have in common.
 */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

import com.sina.weibo.sdk.api.WebpageObject;

public abstract class BaseRequest {
	/** Identifies the request. */
	public String transaction;

	/** Writes the message into the extras the client is started with. */
	abstract void toBundle(Bundle extras);

	static void putWebpage(Bundle extras, WebpageObject page) {
		extras.putString("title", page.title);
		extras.putString("description", page.description);
		extras.putString("actionUrl", page.actionUrl);
	}
}
