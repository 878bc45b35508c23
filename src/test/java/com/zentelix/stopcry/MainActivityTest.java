/*
 * Checks the main screen under Robolectric by clicking its views and moving its pager, then
 * reading the results back from shadows of the player, started intents, toasts, dialogs and the
 * log. start gives every media source a fixed length and builds a fresh MainScreen, so each test
 * gets a new activity bound to a new MusicService.
 */
package com.zentelix.stopcry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainScreen screen;
	private MainActivity activity;
	private ViewPager pager;

	@Before
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
				// Each source then reads as a 1000 ms clip that prepares with no delay, so no real
				// audio has to be decoded.
				return new ShadowMediaPlayer.MediaInfo(1000, 0);
			}
		});
		screen = new MainScreen();
		activity = screen.activity;
		pager = (ViewPager) activity.findViewById(R.id.pager);
	}

	/**
	 * Runs the tasks queued on the main looper; the playback checks assert only after this.
	 */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean checked(int radioId) {
		return ((RadioButton) activity.findViewById(radioId)).isChecked();
	}

	@Test
	public void pagesAndTabsFollowEachOtherAndWrapAround() {
		// Page n pairs with tab n − 1: page 1 with radio0, page 3 with radio2, and a click on
		// radio4 moves to page 5.
		assertEquals(1, pager.getCurrentItem());
		assertTrue(checked(R.id.radio0));

		pager.setCurrentItem(3);
		assertTrue(checked(R.id.radio2));

		activity.findViewById(R.id.radio4).performClick();
		assertEquals(5, pager.getCurrentItem());

		// Pages 7 and 0 wrap round: 7 lands on page 1 and 0 on page 6, each with its tab checked.
		pager.setCurrentItem(7);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(checked(R.id.radio0));

		pager.setCurrentItem(0);
		assertEquals(6, pager.getCurrentItem());
		assertTrue(checked(R.id.radio5));
	}

	@Test
	public void playPausesResumesSwitchesTrackAndStopsOnTheLiangmaPage() {
		// The player sits in a private field of the service and is read by reflection, so renaming
		// that field breaks this test.
		MediaPlayer player = ReflectionHelpers.getField(screen.service, "mediaPlayer");
		ShadowMediaPlayer shadowPlayer = shadowOf(player);
		ImageView play = (ImageView) activity.findViewById(R.id.btn_play);

		// On page 1 the first click starts the dryer track looping and shows the stop image. The
		// next click pauses, and a third resumes the same track.
		play.performClick();
		idle();
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		assertEquals(track(R.raw.dryer), shadowPlayer.getDataSource());
		assertEquals(R.drawable.button_stop, shadowOf(play.getDrawable()).getCreatedFromResId());

		play.performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.button_play, shadowOf(play.getDrawable()).getCreatedFromResId());

		play.performClick();
		idle();
		assertTrue(player.isPlaying());
		assertEquals(track(R.raw.dryer), shadowPlayer.getDataSource());

		// Another page while playing plays that page's track.
		pager.setCurrentItem(2);
		idle();
		assertTrue(player.isPlaying());
		assertEquals(track(R.raw.radio), shadowPlayer.getDataSource());

		// Page 6 stops playback, hides the button and resets it to the play image.
		pager.setCurrentItem(6);
		idle();
		assertFalse(player.isPlaying());
		assertEquals(View.INVISIBLE, play.getVisibility());
		assertEquals(R.drawable.button_play, shadowOf(play.getDrawable()).getCreatedFromResId());
	}

	/**
	 * Sources are compared whole, so this URI must match the one the player is given: package
	 * name, then raw id.
	 */
	private DataSource track(int rawId) {
		return DataSource.toDataSource(activity,
				Uri.parse("android.resource://com.zentelix.stopcry/" + rawId));
	}

	@Test
	public void downloadOpensTheMarketOrElseTheDownloadPage() {
		pager.setCurrentItem(6);
		idle();
		View download = activity.findViewById(R.id.btn_down_lm);

		// While nothing handles the market intent, the click opens DownActivity, whose WebView
		// loads download_url.
		download.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DownActivity.class.getName(), started.getComponent().getClassName());
		DownActivity page = Robolectric.buildActivity(DownActivity.class, started).setup().get();
		WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(page.getString(R.string.download_url), shadowOf(webView).getLastLoadedUrl());

		Intent market = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.zentelix.liangma"));
		// An empty ResolveInfo makes the market intent resolvable, after which the same click
		// starts that intent instead.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
		download.performClick();
		started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(market.getData(), started.getData());
	}

	@Test
	public void helpDialogIsThreeQuartersWideAndClosesOnCancel() {
		activity.findViewById(R.id.btn_help).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		// On a 480 px wide display the dialog must be 360 px wide; the cast drops any fraction.
		assertEquals((int) (width * 0.75), dialog.getWindow().getAttributes().width);

		dialog.findViewById(R.id.btn_cancel_dialog).performClick();
		assertFalse(dialog.isShowing());
	}

	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backClosesOnlyOnASecondPressWithinFiveSeconds() throws Exception {
		// The first press only toasts. After a real 5.1 s sleep the window is over, so the next
		// press toasts again, and a third press straight after finishes the activity. The test
		// therefore takes over five seconds.
		pressBack();
		assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		Thread.sleep(5100);
		pressBack();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());

		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void analyticsHearsTheScreenOpenAndPause() {
		// Setup has already resumed the screen, and pause adds the last call. The first word of
		// each MobclickAgent log line names the call.
		screen.controller.pause();
		String calls = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			calls += item.msg.split(" ")[0] + ",";
		}
		assertEquals("updateOnlineConfig,onResume,onPause,", calls);
	}
}
