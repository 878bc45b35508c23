/*
 * Checks each item of the share popup: items 0 and 1 go to WeChat, 2 to Weibo, and 3 and 4 to QQ
 * and Qzone. A client counts as present only after install adds its package, and each test reads
 * back the intent started for it or the toast shown. The QQ share tests wait through awaitToast.
 * The Weibo sign-in tests call SinaWeiBoHelper directly and hand the client's answer to the
 * SsoHandler themselves.
 */
package com.zentelix.stopcry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zentelix.stopcry.sdktool.SinaWeiBoHelper;
import com.zentelix.stopcry.sdktool.TencentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private MainActivity activity;

	@Before
	public void start() {
		activity = new MainScreen().activity;
	}

	/** Makes the PackageManager know another app, as if it were installed. */
	private void install(String packageName, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	/** Opens the share popup and picks one of its items. */
	private void share(int position) {
		activity.findViewById(R.id.btn_share).performClick();
		PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		GridView grid = (GridView) popup.getContentView().findViewById(R.id.gv_share);
		// No item view is passed, and the position doubles as the row id; picking any item must
		// close the popup.
		grid.performItemClick(null, position, position);
		assertFalse(popup.isShowing());
	}

	/** The QQ shares answer on a worker thread; waits for their toast. */
	private String awaitToast() throws InterruptedException {
		// Waits at most 500 rounds of 10 ms, about 5 s, idling the main looper each round. On
		// timeout it returns the latest earlier toast, and the caller's assertion fails.
		int shown = ShadowToast.shownToastCount();
		for (int i = 0; i < 500 && ShadowToast.shownToastCount() == shown; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void weChatSharesThePageToFriendsAndMoments() {
		install("com.tencent.mm", 1);
		// The loop index is both the popup position and the expected scene, since WXSceneSession
		// is 0 and WXSceneTimeline is 1.
		for (int scene = 0; scene < 2; scene++) {
			share(scene);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
			SendMessageToWX.Req req = new SendMessageToWX.Req(intent.getExtras());
			assertEquals(scene, req.scene);
			assertEquals(activity.getString(R.string.share_title), req.message.title);
			assertEquals(activity.getString(R.string.share_url),
					((WXWebpageObject) req.message.mediaObject).webpageUrl);
		}
	}

	@Test
	public void weChatMissingIsToldAndNothingSent() {
		share(0);
		assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void weiboSendsNothingWithoutClientThePageToOldOnesAndTextToNewOnes() {
		share(2);
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The second install raises the version code. 10350 gets the page with actionUrl but no
		// text, while 10351 also gets text, title and description, so the app's switch between the
		// two request types lies between them.
		install("com.sina.weibo", 10350);
		share(2);
		Intent old = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.sina.weibo", old.getPackage());
		assertNull(old.getStringExtra("text"));
		assertEquals(activity.getString(R.string.share_url), old.getStringExtra("actionUrl"));

		install("com.sina.weibo", 10351);
		share(2);
		Intent current = shadowOf(activity).getNextStartedActivity();
		assertEquals(activity.getString(R.string.share_title), current.getStringExtra("text"));
		assertEquals(activity.getString(R.string.share_title), current.getStringExtra("title"));
		assertEquals(activity.getString(R.string.share_content),
				current.getStringExtra("description"));
		assertEquals(activity.getString(R.string.share_url), current.getStringExtra("actionUrl"));
	}

	@Test
	public void qqAndQzoneStartTheClientAndToastTheAnswer() throws Exception {
		// Positions 3 and 4 both start the QQ client, because Tencent.shareToQzone hands its
		// params to QQShare with one added key.
		install("com.tencent.mobileqq", 1);
		for (int position = 3; position < 5; position++) {
			share(position);
			// Waiting for the toast first ensures the intent is there, since QQShare starts the
			// client before it answers.
			assertTrue(awaitToast().startsWith("onComplete: "));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals("com.tencent.mobileqq", intent.getPackage());
			assertEquals(activity.getString(R.string.share_title), intent.getStringExtra("title"));
			assertEquals(activity.getString(R.string.share_url), intent.getStringExtra("targetUrl"));
			assertEquals(activity.getString(R.string.share_content), intent.getStringExtra("summary"));
			assertTrue(intent.getExtras().containsKey("imageUrl"));
		}
	}

	@Test
	public void qqMissingEndsInErrorToast() throws Exception {
		share(3);
		// Without the QQ package QQShare answers onError and starts nothing.
		assertTrue(awaitToast().startsWith("onError: "));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void weiboLoginEndsInSuccessOrFailedWithItsCode() {
		install("com.sina.weibo", 10351);
		SinaWeiBoHelper helper = new SinaWeiBoHelper(activity);
		SsoHandler sso = helper.login();
		ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("com.sina.weibo", signIn.intent.getPackage());
		Bundle token = new Bundle();
		token.putString("access_token", "token-1");
		// With token-1 and expires_in 3600, parseAccessToken sets the expiry to 3,600,000 ms from
		// now.
		token.putString("expires_in", "3600");
		token.putString("uid", "42");
		sso.authorizeCallBack(signIn.requestCode, Activity.RESULT_OK, new Intent().putExtras(token));
		assertEquals(activity.getString(R.string.weibosdk_demo_toast_auth_success),
				ShadowToast.getTextOfLatestToast());

		// The second answer goes through the first handler and request code. Extras holding only
		// code 21330 still reach onComplete, and the expected toast appends that code to the
		// failure text.
		helper.login();
		sso.authorizeCallBack(signIn.requestCode, Activity.RESULT_OK,
				new Intent().putExtra("code", "21330"));
		assertEquals(activity.getString(R.string.weibosdk_demo_toast_auth_failed)
				+ "\nObtained the code: 21330", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weiboLoginWithoutClientIsAnAuthException() {
		// Without the client SsoHandler reports onWeiboException at once and starts no sign-in.
		new SinaWeiBoHelper(activity).login();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Auth exception"));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void qqUserInfoEndsInErrorToast() {
		// The toast is read at once, without awaitToast, so this answer must arrive synchronously.
		new TencentHelper(activity).getUserInfo();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onError: "));
	}
}
