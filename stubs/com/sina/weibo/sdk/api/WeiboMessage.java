/*
 * Stand-in for the Weibo SDK (not served): a message of one web page, for older clients.
 */
package com.sina.weibo.sdk.api;

public class WeiboMessage {
	public WebpageObject mediaObject;
}
