/*
 * Stand-in for the Weibo SDK (not served): the web page part of a share message.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WebpageObject {
	public String identify;
	public String title;
	public String description;
	public byte[] thumbData;
	public String actionUrl;
	public String defaultText;

	/** Stores the thumbnail as PNG bytes in thumbData. */
	public void setThumbImage(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		thumbData = out.toByteArray();
	}
}
