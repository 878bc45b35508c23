/*
 * Wraps the Sina Weibo SDK for one Activity. The constructor builds the web auth, the SSO handler
 * and the share API, and registers the app with the Weibo client, so it runs before login() or
 * sinaShare(). login() starts SSO authorization, whose result arrives in AuthListener; the
 * listener parses and keeps the access token and reports the outcome with toasts. sinaShare()
 * checks what the installed client supports and sends a text-plus-webpage message or a
 * webpage-only message, built from the share string resources and app_icon.
 */
package com.zentelix.stopcry.sdktool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentelix.stopcry.R;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SinaWeiBoHelper implements ISdkHepler {
	private static final String TAG = "SinaWeiBoHelper";
	/** 微博 Web 授权类，提供登陆等功能 */
	private WeiboAuth mWeiboAuth;
	/** 微博微博分享接口实例 */
	private IWeiboShareAPI mWeiboShareAPI = null; 
	/**
	 * Performs SSO login through the installed Weibo client; login() hands this same instance back
	 * to the caller.
	 */
	private SsoHandler mSsoHandler;
	/** 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能  */
	private Oauth2AccessToken mAccessToken;
	/**
	 * Host activity, used as the context for the SDK objects, for resource lookups and for every
	 * toast.
	 */
	private Activity mActivity;

	/**
	 * The order matters: SsoHandler needs WeiboAuth to exist first, and the share API must exist
	 * before registerApp and the install check run.
	 */
	public SinaWeiBoHelper(Activity mActivity) {
		this.mActivity = mActivity;
		// 创建微博 SDK 接口实例
		mWeiboAuth = new WeiboAuth(this.mActivity, Constants.APP_KEY, 
				Constants.REDIRECT_URL, Constants.SCOPE);
		mSsoHandler = new SsoHandler(this.mActivity, mWeiboAuth);
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this.mActivity, Constants.APP_KEY);

		// 注册第三方应用到微博客户端中，注册成功后该应用将显示在微博的应用列表中。
		// NOTE：请务必提前注册，即界面初始化的时候或是应用程序初始化时，进行注册
		 mWeiboShareAPI.registerApp();
		 	
		// With no Weibo client installed, a download listener is registered; only its cancel case
		// is handled, and it shows a toast.
		if (!mWeiboShareAPI.isWeiboAppInstalled()) {
			mWeiboShareAPI.registerWeiboDownloadListener(new IWeiboDownloadListener() {
				@Override
				public void onCancel() {
					Toast.makeText(SinaWeiBoHelper.this.mActivity, 
							R.string.weibosdk_demo_cancel_download_weibo,
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}


	/**
	 * Authorization starts at once and this method returns before it ends; mAccessToken is set
	 * only later, in AuthListener.onComplete.
	 */
	public SsoHandler login() {
		mSsoHandler.authorize(new AuthListener());
		return mSsoHandler;
	}

	/**
	 * 登陆认证的监听器
	 */
	class AuthListener implements WeiboAuthListener {

		/**
		 * mAccessToken is replaced on every completion, whether or not the parsed session turns
		 * out to be valid.
		 */
		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);

			if (mAccessToken.isSessionValid()) {
				updateTokenView(false);

				Toast.makeText(mActivity, R.string.weibosdk_demo_toast_auth_success,
						Toast.LENGTH_SHORT).show();
			} else {
				// 当您注册的应用程序签名不正确时，就会收到 Code，请确保签名正确
				String code = values.getString("code");
				// Invalid session: when the Bundle holds a code, it is appended on a new line,
				// e.g. code abc gives the failure text, then "Obtained the code: abc".
				String message = mActivity.getString(R.string.weibosdk_demo_toast_auth_failed);
				if (!TextUtils.isEmpty(code)) {
					message = message + "\nObtained the code: " + code;
				}
				Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onCancel() {
			Toast.makeText(mActivity, R.string.weibosdk_demo_toast_auth_canceled, 
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(mActivity, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 生成当前 Token 信息（结果未显示）。
	 * 
	 * @param hasExisted 配置文件中是否已存在 token 信息并且合法
	 */
	private void updateTokenView(boolean hasExisted) {
		// getExpiresTime is in epoch milliseconds, so it maps straight into Date; the token and
		// the formatted expiry then fill the format string, in that order.
		String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(
				new Date(mAccessToken.getExpiresTime()));
		String format = mActivity.getString(R.string.weibosdk_demo_token_to_string_format_1);
		String message = String.format(format, mAccessToken.getToken(), date);
		// With hasExisted true, the has-existed notice goes first on its own line; the only call
		// in this class passes false.
		if (hasExisted) {
			message = mActivity.getString(R.string.weibosdk_demo_token_has_existed) + "\n" + message;
		}

	}
	
	/**
	 * @see {@link #sendMultiMessage} 
     * 和{@link #sendSingleMessage} 
	 */
	public void sinaShare() {
		
			// 判断新浪微博是否支持微博客户端分享功能
	        if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
	            // 获取新浪微博客户端支持的微博最高版本号
	            int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
	            // A client reporting 10351 or higher gets the multi message with text and webpage;
	            // one reporting, say, 10350 gets the webpage alone. When isWeiboAppSupportAPI is
	            // false, nothing is sent and nothing is shown.
	            if (supportApi >= 10351) {
	                // 当新浪微博客户端支持微博多消息体分享时，调用{@link #sendMultiMessage}
	                sendMultiMessage(false, false, true, false, false, false);
	            } else {
	                // 当新浪微博客户端不支持微博多消息体分享时，调用{@link #sendSingleMessage}
	                sendSingleMessage(false, false, true, false, false);
	            }
	        }

	}
	

	/**
	 * 生成文本消息。
	 * 
	 * @return 文本消息对象。
	 */
	private TextObject getTextObj() {
		TextObject textObject = new TextObject();
		textObject.text = 
				mActivity.getResources().getString(R.string.share_title);
		return textObject;
	}

	/**
	 * 创建多媒体（网页）消息对象。
	 * 
	 * @return 多媒体（网页）消息对象。
	 */
	private WebpageObject getWebpageObj() {
		WebpageObject mediaObject = new WebpageObject();
		// A fresh GUID on each call, so each request carries a new media identifier.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = 
				mActivity.getResources().getString(R.string.share_title);
		mediaObject.description =
				mActivity.getResources().getString(R.string.share_content);
		// app_icon is decoded from resources again on every share; no bitmap is cached.
		mediaObject.setThumbImage(
				BitmapFactory.decodeResource(
						mActivity.getResources(), R.drawable.app_icon));
		mediaObject.actionUrl = 
				mActivity.getResources().getString(R.string.share_url);
		mediaObject.defaultText = 
				mActivity.getResources().getString(R.string.share_title);

		return mediaObject;
	}
	
	/**
     * 发送文本加网页的多消息；参数不影响消息内容。
     */
    private void sendMultiMessage(final boolean hasText, final boolean hasImage, final boolean hasWebpage,
            final boolean hasMusic, final boolean hasVideo, final boolean hasVoice) {

        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Both parts read the same share_title resource, so the text and the webpage title always
        // match.
        weiboMessage.textObject = getTextObj();
        weiboMessage.mediaObject = getWebpageObj();

        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用 transaction 唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(request);
    }

    /**
     * 发送单条网页消息；参数不影响消息内容。
     */
    private void sendSingleMessage(final boolean hasText, final boolean hasImage, final boolean hasWebpage,
            final boolean hasMusic, final boolean hasVideo) {

        // 1. 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        // The single-message path has no text object; only the webpage's title, description, thumb
        // and URL are sent.
        weiboMessage.mediaObject = getWebpageObj();

        // 2. 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用 transaction 唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(request);
    }


	/**
     * 图片转成bitmap
     * @param drawable
     * @return
     */
    static Bitmap drawableToBitmap(Drawable drawable) {
		// Drawables with no intrinsic size report -1, and Bitmap.createBitmap throws
		// IllegalArgumentException for a width or height of zero or less, e.g. for a plain
		// ColorDrawable.
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// Drawables that do not report OPAQUE get ARGB_8888 so their alpha is kept; opaque ones
		// use the smaller RGB_565.
		Bitmap bitmap = Bitmap.createBitmap(
				width,
				height,
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
						: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		// Bounds must be set before draw, because a drawable paints only inside its bounds, and by
		// default they are empty.
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}


}
