/*
 * Shares a web page link through WeChat. The constructor sets up the API for the app id once. Each
 * share2WeChat call then wraps the URL, title and description in a webpage message with a bundled
 * thumbnail and sends it through that same API to a chat or to Moments.
 */
package com.zentelix.stopcry.sdktool;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentelix.stopcry.R;

/**
 * Wraps WeChat sharing for one Activity. The constructor registers the app with WeChat.
 */
public class WeChatHelper implements ISdkHepler {
	private IWXAPI api;
	private Activity mActivity;

	public WeChatHelper(Activity mActivity) {
		this.mActivity = mActivity;
		// The last argument false turns off the WeChat API's signature check.
		api = WXAPIFactory.createWXAPI(mActivity, Constants.WECHAT_APP_ID, false);
		api.registerApp(Constants.WECHAT_APP_ID);
	}

	public IWXAPI getApi() {
		return api;
	}

	/**
	 * 分享网页到微信
	 * 
	 * @param isTimeline true 分享到朋友圈，false 分享给好友
	 */
	public void share2WeChat(String url, String title, String description, boolean isTimeline) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;
		// The thumbnail is decoded from the app's resources anew for every share.
		msg.setThumbImage(BitmapFactory.decodeResource(mActivity.getResources(),
				R.drawable.send_music_thumb));

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the request's transaction tag.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}
}
