/*
 * Shows a swipeable guide of four help images and leads from its last page into MainActivity.
 * onCreate builds every page view up front into helperList. The inner adapter adds and removes
 * those same views on the pager, and then the dot indicator is wired up. Scroll callbacks pass the
 * page and scroll fraction to IndicatorView, so its filled dot slides between the outline dots.
 * Only the final page shows the begin button.
 */
package com.zentelix.stopcry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;

public class HelpActivity extends Activity implements OnClickListener,
		OnPageChangeListener {

	/** 相关辅助说明图片Id */
	private int[] helpImage = { R.drawable.img_help01, R.drawable.img_help02,
			R.drawable.img_help03, R.drawable.img_help04 };

	/** ViewPager页面列表 */
	private ArrayList<View> helperList = new ArrayList<View>();
	
	private IndicatorView mIndicatorView;
	
	/**PagerView*/
	private ViewPager mPager;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_begin:// 开始体验
			begin_main();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		initPager();
		initIndicator();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		helperList.clear();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// Passes the page index and the 0..1 fraction toward the next page. The dot count is reset
		// here to the image count, which overrides the indicator's default of four.
		mIndicatorView.setPositionOffset(position, offset);
		mIndicatorView.setNum(helpImage.length);
	}

	@Override
	public void onPageSelected(int position) {

	}

	/**
	 * 开始体验,打开程序首页
	 */
	private void begin_main() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// Finishing removes the guide from the back stack, so pressing back in MainActivity does
		// not return here.
		finish();
	}

	/** 初始化viewPager指示器 */
	private void initIndicator() {
		mIndicatorView = (IndicatorView) findViewById(R.id.indicatorView1);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		mIndicatorView.setCurrentScreenWidth(width);
	}

	/**
	 * 初始化PageView
	 */
	private void initPager() {

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setOnPageChangeListener(this);

		for (int i = 0; i < helpImage.length; i++) {
			View view = getLayoutInflater().inflate(R.layout.pager_item, null);
			ImageView imgView = (ImageView) view.findViewById(R.id.img_background);
			imgView.setImageResource(helpImage[i]);
			// Only the last page's begin button is made visible and given a click listener.
			if (i == helpImage.length - 1) {
				Button btnBegin = (Button) view.findViewById(R.id.btn_begin);
				btnBegin.setVisibility(View.VISIBLE);
				btnBegin.setOnClickListener(this);
			}
			helperList.add(view);
		}

		HelpPagerAdapter pagerAdapter = new HelpPagerAdapter();
		mPager.setAdapter(pagerAdapter);

	}

	class HelpPagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(View container, int position, Object object) {
			// Pages live in helperList, so removal only detaches the view, and instantiateItem can
			// add the same object again later.
			mPager.removeView(helperList.get(position));
		}

		@Override
		public int getCount() {
			return helperList.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {

			View view = helperList.get(position);
			mPager.addView(view);
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
}
