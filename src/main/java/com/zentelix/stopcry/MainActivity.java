/*
 * Runs the main screen: a wrapping pager of sound pages, a radio group that mirrors the current
 * page, and a play button that drives MusicService through its binder. onCreate loads the share
 * strings, builds the track URIs, wires up the UI and pager, then binds the service. When the
 * binding arrives, the URI list is handed over and the page and play icon are restored from the
 * service. curPage, from 0 to 5, is the shared index for pages, radio buttons and tracks. Page 5
 * is a download page with no track.
 */
package com.zentelix.stopcry;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zentelix.stopcry.MusicService.MusicBinder;
import com.zentelix.stopcry.wigets.ShareWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Activity implements OnClickListener,
		OnPageChangeListener {

	/** Sevice连接 */
	private ServiceConnection conn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			mBinder = (MusicBinder) binder;
			mBinder.setUri(rawList);
			curPage = mBinder.getCurPage();
			if (mBinder.isPlaying()) {
				btn_play.setImageResource(R.drawable.button_stop);
			} else {
				btn_play.setImageResource(R.drawable.button_play);
			}
			// Pager index is curPage+1 because index 0 is a leading wrap page.
			mPager.setCurrentItem(curPage + 1);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	/** viewPager 页面列表 */
	private ArrayList<View> pageList;

	/** 页面背景颜色 */
	private int[] colors = new int[] { R.color.img_dryer_bg,
			R.color.img_radio_bg, R.color.img_xu_bg, R.color.img_shower_bg,
			R.color.img_bag_bg, R.color.img_vacuum_bg };

	/** 按钮play */
	private ImageView btn_play;

	/** 当前页 */
	int curPage = 0;

	/** groupList 用来修改选中状态 */
	private HashMap<Integer, RadioButton> groupMap = new HashMap<Integer, RadioButton>();

	/** 音乐List */
	private ArrayList<Uri> rawList = new ArrayList<Uri>();

	/** 音乐Binder */
	private MusicBinder mBinder;

	/** 拖动指纹id */
	private int[] imgs = new int[] { R.drawable.image_bg_dryer,
			R.drawable.image_bg_radio, R.drawable.image_bg_xu,
			R.drawable.image_bg_shower, R.drawable.image_bg_bag,
			R.drawable.image_liangma };

	private ViewPager mPager;
	
	private View mParent;
	
	/** sharePopWindow */
	private ShareWindow shareWindow = null;
	
	/** 分享链接*/
	private String url;
	/** 分享标题*/
	private String title;
	/** 分享内容*/
	private String description;
	
	/** 用来标识上一次按下“返回”键的时间 */
	private long lastClickedBackTime;
	
	private Dialog dialog;
	
	

	/** 初始化音乐数据 */
	private void initData() {
		// Five tracks serve curPage 0 to 4. Page 5 has none, so it is kept away from musicPlay by
		// hiding the play button and pausing on that page.
		rawList.add(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.dryer));
		rawList.add(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.radio));
		rawList.add(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.xu));
		rawList.add(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.shower));
		rawList.add(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vinyl));
		
	}

	/** 初始化ViewPager */
	private void initPager() {

		mPager = (ViewPager) findViewById(R.id.pager);
		pageList = new ArrayList<View>();
		int size = imgs.length;
		// Builds size+2 = 8 pages. Indices 0 and 6 are the download page, 1 to 5 show imgs[0..4],
		// and 7 repeats imgs[0]. Each end copies the real page at the opposite end, so swiping
		// past either end can wrap.
		for (int i = 0; i < size + 2; i++) {
			View view;
			if (i == 0 || i == size) {
				view = LayoutInflater.from(this).inflate(
						R.layout.page_sweep_liangma, null);
				view.findViewById(R.id.btn_down_lm).setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id="
												+ "com.zentelix.liangma"));
								// Opens the store listing only if some activity resolves the
								// market URI; otherwise it falls back to DownActivity's web page.
								List<ResolveInfo> activities = getPackageManager()
										.queryIntentActivities(intent,
												PackageManager.GET_INTENT_FILTERS);
								if (null != activities && activities.size() > 0) {
									startActivity(intent);
								} else {
									startActivity(new Intent(MainActivity.this,
											DownActivity.class));
								}
							}
						});
			} else {
				view = LayoutInflater.from(this).inflate(
						R.layout.page_sweep_item, null);
				ImageView img_sweep = (ImageView) view
						.findViewById(R.id.img_sweep_pager);
				RelativeLayout rl_pager_main = (RelativeLayout) view
						.findViewById(R.id.rl_pager_main);
				if (i == size + 1) {
					img_sweep.setImageResource(imgs[0]);
					rl_pager_main.setBackgroundResource(colors[0]);
				} else {
					img_sweep.setImageResource(imgs[i - 1]);
					rl_pager_main.setBackgroundResource(colors[i - 1]);
				}
			}
			pageList.add(view);
		}

		SweepPagerAdapter pagerAdapter = new SweepPagerAdapter();
		mPager.setAdapter(pagerAdapter);
		mPager.setOnPageChangeListener(this);
		mPager.setCurrentItem(1);
	}
		
	
	/** 初始化UI */
	private void initUI() {

		mParent = findViewById(R.id.rl_main);
		//播放按钮
		btn_play.setOnClickListener(this);
		//分享按钮
		findViewById(R.id.btn_share).setOnClickListener(this);
		//帮助按钮
		findViewById(R.id.btn_help).setOnClickListener(this);

		//获取RadioGroup容器并添加RadioButton到groupMap中便于修改选中状态
		RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup1);
		// groupMap keys are child positions 0..n-1, so they match curPage.
		for (int i = 0; i < group.getChildCount(); i++) {
			groupMap.put(i, (RadioButton) (group.getChildAt(i)));
		}
		group.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// Finds the checked button's position and moves the pager to it. If music is
				// playing, it switches to that page's track. Position 5 instead pauses and shows
				// the play icon.
				for (int i = 0; i < groupMap.size(); i++) {
					if (groupMap.get(i).getId() == checkedId) {
						//设置
						curPage = i;
						mPager.setCurrentItem(curPage + 1);
						//判断是否正在播放
						if (mBinder.isPlaying() && curPage != 5) {
							mBinder.musicPlay(curPage);
						} else if (curPage == 5) {
							if (mBinder.isPlaying()) {
								mBinder.pause();
							}
							btn_play.setImageResource(R.drawable.button_play);
						}
					}
				}
			}
		});
	}

	/** play和pause按钮 */
	private void method_play() {

		// Pauses if playing. Otherwise, the first play ever or a changed page starts curPage's
		// track from the beginning, while the same page resumes where the player paused.
		if (mBinder.isPlaying()) {
			mBinder.pause();
			btn_play.setImageResource(R.drawable.button_play);
		} else {
			if (mBinder.isFirst()) {
				mBinder.musicPlay(curPage);
				btn_play.setImageResource(R.drawable.button_stop);
			} else {
				if (curPage == mBinder.getCurPage()) {
					mBinder.start();
				} else {
					mBinder.musicPlay(curPage);
				}
				btn_play.setImageResource(R.drawable.button_stop);
			}
		}
	}

	/**
	 * 显示帮助dialog
	 */
	private void showHelpDialog(){
		
		dialog = new Dialog(MainActivity.this,R.style.SweepDialog);
		View view = getLayoutInflater().inflate(R.layout.dialog_sweep_help, null);
		dialog.setContentView(view);
		dialog.findViewById(R.id.btn_cancel_dialog).setOnClickListener(this);
		dialog.show();
		
		Display display = getWindowManager().getDefaultDisplay();
		int displayWidth = display.getWidth();
		LayoutParams lp = dialog.getWindow().getAttributes();  
		// Dialog width is three quarters of the screen, for example 1080 px gives 810.
		lp.width = (int) (displayWidth*0.75);
		dialog.getWindow().setAttributes(lp);
		
		dialog.setCanceledOnTouchOutside(true);
	}
	
	/** 启动service */
	private void startServer(){
		bindService(new Intent(this, MusicService.class), conn, BIND_AUTO_CREATE);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_share:
			if (shareWindow == null) {
				shareWindow = new ShareWindow(this, url, title, description);
			}
			shareWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
			break;
			
		case R.id.btn_help:
			showHelpDialog();
			break;
		case R.id.btn_play://播放按钮
			method_play();
			break;
		case R.id.btn_cancel_dialog:
			// dialog is the one most recently built by showHelpDialog, whose cancel button is the
			// only source of this id.
			dialog.dismiss();
			break;
			
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MobclickAgent.updateOnlineConfig(this);
		//初始化share内容
		url = this.getResources().getString(R.string.share_url);
		title = this.getResources().getString(R.string.share_title);
		description = this.getResources().getString(R.string.share_content);
		btn_play = (ImageView) findViewById(R.id.btn_play);
		// rawList is filled before binding, so onServiceConnected has tracks to pass on. btn_play
		// is looked up above because initUI attaches its listener. onPageSelected reads groupMap
		// and btn_play, so initUI runs before initPager.
		initData();
		initUI();
		initPager();
		startServer();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//断开servie连接
		unbindService(conn);
	}
	
	/**监听返回事件*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		//判断是否为“返回”键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			long crtClickedBackTime = new Date().getTime();
			//判断5秒内，有没有点击第二次
			if (crtClickedBackTime - lastClickedBackTime > 5 * 1000L) {
				Toast.makeText(this, "再点一次退出应用", Toast.LENGTH_SHORT)
						.show();
				lastClickedBackTime = crtClickedBackTime;
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/** 页面适配器 */
	class SweepPagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			container.removeView(pageList.get(position));
		}

		@Override
		public int getCount() {
			
			return pageList.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			container.addView(pageList.get(position));
			return pageList.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			
			return view == object;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {

		btn_play.setVisibility(View.VISIBLE);
		// Positions 0 and 6 show the download page, which has no track, so the play button is
		// hidden there.
		if (position == 0 || position == imgs.length) {
			btn_play.setVisibility(View.INVISIBLE);
		}
		int tmpPos =position; 
		//首尾页自动跳转到对应页面
		if (position == 0) {
			tmpPos = imgs.length;
		}else if (position == imgs.length + 1) {
			tmpPos = 1;
		}
		if (tmpPos != position) {
			mPager.setCurrentItem(tmpPos, false);
		}
		tmpPos--;
		curPage = tmpPos; 
		// Checking the button fires the group listener, which switches the playing track to the
		// swiped-to page.
		groupMap.get(curPage).setChecked(true);
		
	}
	
  @Override
  protected void onPause() {
      super.onPause();
      MobclickAgent.onPause(this);
  }
  
  @Override
  protected void onResume() {
      super.onResume();
      MobclickAgent.onResume(this);
  }

}
