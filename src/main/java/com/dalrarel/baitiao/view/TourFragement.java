/*
 * Builds a travel-forum screen: a banner header, a row of topic items and two swipeable info pages
 * that share one sticky header. onCreateView calls initView, which binds views, starts an
 * asynchronous request, measures the sticky header into the static heights and wires the pager.
 * When the reply arrives it is parsed into tourTopEntity, and the handler then fills the banner
 * and topics and measures again. Both child pages report scrolling through scrollListener to
 * processStickyTranslateY, which moves the sticky view. When a swipe starts, the leaving page's
 * sticky offset is snapped to 0 or STICKY_HEIGHT1 and given to the other page.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.ViewPagerFragmentAdapter;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.entity.TourBannerEntity;
import com.dalrarel.baitiao.entity.TourTopEntity;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class TourFragement extends Fragment {
	ViewPager viewpager;
	private TextView maskTv;
	TextView placeTv;
	private LinearLayout navLayout;
	private TextView titleLocTv;
	private SlidingTabLayout tabLayout;
	private View backBtn;
	/**
	 * STICKY_HEIGHT1 is the measured height of the sticky view's first child and STICKY_HEIGHT2
	 * that of the whole sticky view; both are static, so each instance that measures overwrites
	 * them.
	 */
	public static int STICKY_HEIGHT1;
	public static int STICKY_HEIGHT2;

	private StickyScrollCallBack scrollListener;

	TourInfoFragment detailFragment1;
	TourInfoFragment detailFragment2;
	private FragmentManager fragmentManager;

	SimpleDraweeView bannerView;
	TextView hotText;
	TextView moneyText;
	LinearLayout topicViews;

	private int titleHeight;

	@SuppressLint("ValidFragment")
	public TourFragement(FragmentManager fm) {
		fragmentManager = fm;
	}

	int downSelect = 0;

	private int locTvTopPosX;// 地址textview的坐标x
	private int locTvTopPosY;// 地址textview的坐标y
	private int navBottomPos;
	/**
	 * Starts at 0, so a first scroll report of 0 is ignored as unchanged.
	 */
	private int lastProcessStickyTranslateY = 0;
	/**
	 * Status bar height in pixels; it stays 0 until initBarHeight runs, or if the lookup fails.
	 */
	private int notifyBarHeight = 0;
	LinearLayout stickyView;

	TourTopEntity tourTopEntity;
	private final String TOUR_INFO_URL = String.format("%sapi-thread-forum",
			AppConstants.BASE_URL);
	/**
	 * Message 0 is sent by requestInfo once tourTopEntity is parsed; the measuring below runs for
	 * every message, not only 0.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				TourBannerEntity banner = tourTopEntity.getForum();
				List<TopicEntity> list = tourTopEntity.getTopic();

				bannerView.setImageURI(Uri.parse(banner.getLogo()));
				hotText.setText(banner.getHot());
				moneyText.setText(banner.getAmount());

				// Items are appended without clearing topicViews, so a second message 0 would add
				// the topics twice.
				for (int i = 0; i < list.size(); i++) {
					TopicEntity entity = list.get(i);
					HorizontalTopicItem item = new HorizontalTopicItem(getActivity(), entity);
					topicViews.addView(item);
				}
			}
			
			// The loaded content can change the sticky view's size, so the heights are measured
			// again; UNSPECIFIED gives the natural, unconstrained size.
			stickyView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			placeTv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			
			STICKY_HEIGHT2 = stickyView.getMeasuredHeight();
			STICKY_HEIGHT1 = stickyView.getChildAt(0).getMeasuredHeight();
			
			Log.i("LeiTest", "height1=" + STICKY_HEIGHT1 + " height2=" + STICKY_HEIGHT2);
		}
	};
	

	

	/**
	 * Finds the internal status_bar_height resource id by reflection and converts it to pixels;
	 * any exception leaves the height at 0.
	 */
	private void initBarHeight() {
		Class<?> c = null;
		Object obj = null;
		java.lang.reflect.Field field = null;
		int x = 0, sbar = 0;
		try {
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			sbar = getActivity().getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		notifyBarHeight = sbar;
	}

	private void initView(View v) {
		viewpager = (ViewPager) v.findViewById(R.id.viewpager);
		maskTv = (TextView) v.findViewById(R.id.mask_tv);
		placeTv = (TextView) v.findViewById(R.id.place_tv);
		navLayout = (LinearLayout) v.findViewById(R.id.nav_layout);
		titleLocTv = (TextView) v.findViewById(R.id.title_location);
		tabLayout = (SlidingTabLayout) v.findViewById(R.id.tour_tabs);
		backBtn = v.findViewById(R.id.back_btn);
		stickyView = (LinearLayout) v.findViewById(R.id.sticky_view);
		topicViews = (LinearLayout) v.findViewById(R.id.topic_views);

		bannerView = (SimpleDraweeView) v.findViewById(R.id.banner_view);
		hotText = (TextView) v.findViewById(R.id.hot_text);
		moneyText = (TextView) v.findViewById(R.id.money_text);
		
		// The request is asynchronous, so the measuring below sees the layout before any data is
		// shown.
		requestInfo();

		stickyView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		placeTv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		
		STICKY_HEIGHT2 = stickyView.getMeasuredHeight();
		STICKY_HEIGHT1 = stickyView.getChildAt(0).getMeasuredHeight();
		
		Log.i("LeiTest", "height1=" + STICKY_HEIGHT1 + " height2=" + STICKY_HEIGHT2);

		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		scrollListener = new StickyScrollCallBack() {
			@Override
			public void onScrollChanged(int scroll) {
				processStickyTranslateY(scroll);
			}

			@Override
			public int getCurrentViewpagerItem() {
				return viewpager.getCurrentItem();
			}
		};

		// Adding order fixes the page index: page 0 is detailFragment1 and page 1 is
		// detailFragment2, as the swipe listener assumes.
		detailFragment1 = new TourInfoFragment("last");
		detailFragment2 = new TourInfoFragment("hot");
		detailFragment1.setScrollCallBack(scrollListener);
		detailFragment2.setScrollCallBack(scrollListener);

		ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(fragmentManager);
		adapter.addFragment(detailFragment1);
		adapter.addFragment(detailFragment2);

		// A limit of 3 is more than the two pages, so neither page is destroyed while offscreen.
		viewpager.setOffscreenPageLimit(3);
		viewpager.setAdapter(adapter);

		tabLayout.setViewPagerStateListener(new ViewPagerStateListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				// Example with STICKY_HEIGHT1 = 200: if the current page's sticky height is 120
				// (over 100), the other page gets 200; at 80 it gets 0.
				if (state == 1) {// 开始滚动的时候做操作
					downSelect = viewpager.getCurrentItem();// 当前选中
					
					detailFragment1.invalidScroll();
					detailFragment2.invalidScroll();

					if (downSelect == 0) {
						int stickyHeight;

						if (detailFragment1.getStickyHeight() > STICKY_HEIGHT1 / 2) {
							stickyHeight = STICKY_HEIGHT1;
						} else {
							stickyHeight = 0;
						}

						detailFragment2.setStickyH(stickyHeight);
					} else {
						int stickyHeight;

						if (detailFragment2.getStickyHeight() > STICKY_HEIGHT1 / 2) {
							stickyHeight = STICKY_HEIGHT1;
						} else {
							stickyHeight = 0;
						}

						detailFragment1.setStickyH(stickyHeight);
					}
				}
			}
		});

		tabLayout.setViewPager(viewpager, 2);

	}

	@SuppressLint("NewApi")
	final void processStickyTranslateY(int position) {
		if (position == Integer.MIN_VALUE || position == lastProcessStickyTranslateY) {
			return;
		}

		lastProcessStickyTranslateY = position;

		stickyView.setTranslationY(position);

		int[] location = new int[2];
		placeTv.getLocationInWindow(location);// 当前 字面坐标 地址

		// Before layout these reads are 0, so the title positions are cached only once both are
		// nonzero.
		if (navBottomPos == 0 || locTvTopPosY == 0) {
			locTvTopPosX = titleLocTv.getLeft();
			locTvTopPosY = titleLocTv.getTop();
			navBottomPos = navLayout.getBottom();
			titleHeight = titleLocTv.getMeasuredHeight();
		}

		int x = location[0];
		// Converts the window y into the parent's frame. Example: location y 300, 50dp as 150px
		// and a bar of 72 give y = 222.
		int y = location[1] - AppUtils.dpToPx(50) + notifyBarHeight;// 去除父布局高度后的数值

		y = y < locTvTopPosY ? locTvTopPosY : y;// topBar 的Item的TextView 最高Y=topBar Ｙ值
		// Inside the title band, x moves left by twice the distance to the band edge, but never
		// past the title's left edge. Example: navBottomPos 150, titleHeight 40 and y 90 give a
		// width of 40, so x 300 becomes 260.
		if (y < navBottomPos - titleHeight) {// 当前TextView 的Y < topBar 最大Y（）看替换情况
			int minX = locTvTopPosX;
			int width = (navBottomPos - titleHeight - y) * 2;
			x = x - width < minX ? minX : x - width;
		}

	}

	/**
	 * Sends the fid with the common parameters. A failure shows the message in a prompt dialog,
	 * and a success parses the reply and signals the handler.
	 */
	private void requestInfo() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("fid", TargetTypeView.getFid());

		AppUtils.addCommonParams(map, TOUR_INFO_URL);
		JsonResponseHandler handler = new JsonResponseHandler(getActivity(), new ErrorMessageCallback() {
			@Override
			public void showError(String msg) {
				PromptDialog dialog = new PromptDialog(getActivity(), "提示");
				dialog.show();
				dialog.setContent(msg);
			}
		});
		handler.post(new ResultCallback() {
			@Override
			public void displayResult(int status, String result) {
				tourTopEntity = JSON.parseObject(result, TourTopEntity.class);
				// The local JsonResponseHandler named handler hides the field, so the outer
				// Handler is reached through TourFragement.this.
				TourFragement.this.handler.sendEmptyMessage(0);
			}
		}, TOUR_INFO_URL, map);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tour_fragment, container, false);
		initView(v);
		// Runs after initView, so the status bar height is still 0 during the first measuring.
		initBarHeight();
		return v;
	}

	/**
	 * Implemented in initView and given to both info pages, which report scroll offsets and ask
	 * for the visible page index.
	 */
	public interface StickyScrollCallBack {
		void onScrollChanged(int y);

		int getCurrentViewpagerItem();
	}

	public interface ViewPagerStateListener {
		void onPageScrollStateChanged(int state);
	}
}
