/*
 * Shared configuration strings for the social SDK helpers: the Weibo app key, redirect URL and
 * scope that SinaWeiBoHelper passes to WeiboAuth and WeiboShareSDK, the Tencent app ID used by
 * TencentHelper, and key names for stored tokens.
 */
package com.zentelix.stopcry.sdktool;

public interface Constants {
	String APP_KEY = "YOUR_WEIBO_APP_KEY";
	String REDIRECT_URL = "http://app.example/callback";
	/**
	 * Permissions requested in one comma-separated string; the pieces are joined at compile time.
	 */
	String SCOPE = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";
	String SESSION = "session";
	public static final String SINA_KEY_ACCESS_TOKEN = "access_token";
	public static final String SINA_KEY_EXPIRES_IN = "expires_in";
	public static final String SINA_KEY_UID = "uid";
	public static final String TENCENT_KEY_ACCESS_TOKEN = "access_token";
	public static final String TENCENT_KEY_EXPIRES_IN = "exprires_in";
	public static final String TENCENT_KEY_OPENID = "openid";
	public final static String PREFERENCES_NAME = "meima_token";
	public final static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	public final static String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";

}
