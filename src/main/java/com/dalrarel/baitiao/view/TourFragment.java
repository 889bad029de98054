/*
 * Shows travel routes fetched from the server as a swipeable pager, one page fragment per route of
 * the chosen category, with a dot row and a city label that follow the page. onViewCreated sets up
 * listeners, attaches the pager adapter over the fragments list and then requests data. The
 * response groups routes by cid into typeList, with keylist and valuelist as parallel lists of
 * cids and category names. Picking a category in the popup sets currentCid, and iniTravelData
 * rebuilds the pages and dots from it. currentIndex, lastIndex and dots are shared by the button
 * handlers, onPageSelected and setDot, and must stay within the current route list.
 */
package com.dalrarel.baitiao.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.TarOrderActivity;
import com.dalrarel.baitiao.adapter.TravelFragmentPagerAdapter;
import com.dalrarel.baitiao.dialog.PopupDialog;
import com.dalrarel.baitiao.entity.TourRouteEntity.DataEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;
import com.e.b.b_2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TourFragment extends Fragment implements OnPageChangeListener, OnClickListener, OnDismissListener {

	private LinearLayout mLlCircles;
	private TextView mTvCity;
	private ImageButton mIbtCancle, mIbtNext, mIbtPrevious;
	private ViewPager pager;
	private TravelFragmentPagerAdapter myFragmentPagerAdapter;
	private TextView mTvOrder;
	private List<DataEntity> mlist_wedding;
	private List<DataEntity> mlist_honeymoon;
	private List<DataEntity> mlist_travel;
	/**
	 * mlist holds the last parsed response. typeList maps each cid to its routes and cidmap maps a
	 * category name to its cid. keylist and valuelist hold cids and names in first-seen order, so
	 * one index addresses both.
	 */
	List<DataEntity> mlist;
	Map<String, List<DataEntity>> typeList = new HashMap<>();
	Map<String, String> cidmap = new HashMap<>();
	List<String> keylist = new ArrayList<>();
	List<String> valuelist = new ArrayList<>();
	private String TOUR_ROUTE_URL = String.format("%s/list",
			"http://api.travelapp.example");
	PopupDialog myPopupWindow;
	private View rootView;
	/**
	 * currentShowList holds the routes of currentCid, and the pages, citys and dots are built from
	 * it.
	 */
	List<DataEntity> currentShowList = new ArrayList<>();
	private List<String> keyList = new ArrayList<>();
	String currentCid;
	private List<TravelViewPagerFragment> fragments = new ArrayList<TravelViewPagerFragment>();
	private List<String> citys = new ArrayList<String>();
	private List<ImageView> dotList = new ArrayList<ImageView>();
	/**
	 * dots is the page count of the current category. currentIndex is the page shown, and
	 * lastIndex is the page selected before it, whose voice onPageSelected stops.
	 */
	int dots;
	int currentIndex = 0;
	int lastIndex = 0;
	/**
	 * Stays false until the first response is parsed, and the category popup does not open before
	 * then.
	 */
	boolean isDownloaded = false;

	/**
	 * Bound by ButterKnife in onCreateView; tvOrder and mTvOrder both refer to the tv_order view.
	 */
	@Bind(R.id.tv_order)
	TextView tvOrder;

	@Bind(R.id.iv_sel)
	ImageView ivSel;

	@Bind(R.id.tv_sel)
	TextView tvSel;

	@Bind(R.id.ll_pop)
	LinearLayout llPop;

	/**
	 * Places the popup's top-left corner just below llPop, shifted left by llPop's width minus
	 * dpToPx(10). For example, llPop at x=600 with width 200 and dpToPx(10)=30 gives x=430. Does
	 * nothing when no popup has been created yet.
	 */
	private void OnMyPopwindow() {
		// 以列表的形式单选
		if (myPopupWindow != null) {
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			int[] location = new int[2];
			final View v1 = llPop;
			if (v1 != null) {
				v1.getLocationOnScreen(location);
			}
			myPopupWindow.setAnimationStyle(R.style.AppBaseTheme);
			myPopupWindow.showAtLocation(v1,Gravity.TOP | Gravity.LEFT, location[0]-v1.getWidth()+AppUtils.dpToPx(10), location[1]+v1.getHeight());
		}
	}

	/**
	 * Posts the route request (ajax=json, psize=20 plus common params). On a result it rebuilds
	 * the category grouping from scratch and then selects the first category.
	 */
	private void getRourRouteData() {
		final Map<String, String> params = new HashMap<>();
		params.put("ajax", "json");
		params.put("psize", "20");
		AppUtils.addCommonParams(params, TOUR_ROUTE_URL);
		final JsonResponseHandler response = new JsonResponseHandler(
				getActivity());
		response.post(new ResultCallback() {

			@Override
			public void displayResult(int responseStatus, String jsonStr) {

				mlist = JSONArray.parseArray(jsonStr, DataEntity.class);
				// Clearing all four collections first makes a later response replace the previous
				// grouping instead of adding to it.
				typeList.clear();
				cidmap.clear();
				keylist.clear();
				valuelist.clear();
				// Example: routes with cids A, B, A and categories Tour, Honeymoon, Tour give
				// typeList {A: 2 routes, B: 1 route}, keylist [A, B] and valuelist [Tour,
				// Honeymoon]. valuelist takes the category of the first route seen for each cid,
				// while cidmap keeps the cid of the last route seen for each category.
				for (int i = 0; i < mlist.size(); i++) {
					String temp = mlist.get(i).getCid();
					if (typeList.containsKey(temp)) {
						List<DataEntity> list = typeList.get(temp);
						list.add(mlist.get(i));
						typeList.put(temp, list);
					} else {
						List<DataEntity> list = new ArrayList<>();
						list.add(mlist.get(i));
						typeList.put(temp, list);
						keylist.add(temp);
						valuelist.add(mlist.get(i).getCategory());
					}
					cidmap.put(mlist.get(i).getCategory(), mlist.get(i).getCid());

				}
				
				isDownloaded = true;

				
                currentIndex = 0;
                lastIndex =0;
                dots = 0;
                // With an empty response keylist is empty, so currentCid keeps its old value and
                // dots stays 0.
                if(keylist.size() > 0) {
				currentCid = keylist.get(0);
				tvSel.setText(valuelist.get(0));
				currentShowList = typeList.get(currentCid);
				lastIndex = currentShowList.size() - 1;
				dots = currentShowList.size();
                }
				// initDestinations uses the dots just set here; iniTravelData then recomputes the
				// same values in initViews before the dots are drawn.
				initDestinations();
				iniTravelData();
			}
		}, TOUR_ROUTE_URL, params);
	}

	/**
	 * Rebuilds the pages for currentCid and then the dot row. initViews must run first, because
	 * initDots reads the dots count that initViews sets.
	 */
	final void  iniTravelData() {
		initViews();
		initDots();
	}
	
	/**
	 * Refills citys with the destination of each of the first dots routes, so citys index i is the
	 * city of page i; dots must not exceed currentShowList's size.
	 */
	final void initDestinations(){
		if(citys.size() != 0) {
			citys.clear();
		}
        for(int i=0; i<dots; i++) {
			citys.add(currentShowList.get(i).getDestinations());
    }
	}
	/**
	 * Replaces the dot row with one 20x20 px ImageView per page, each with 20 px margins, all
	 * sharing one LayoutParams. Dot 0 starts with the travel_kongxinyuan_shi image, which setDot
	 * uses for the current page.
	 */
	private void initDots(){
		
		
		mLlCircles.removeAllViews();
		dotList.clear();

		LayoutParams params = new LayoutParams(20, 20);
		params.setMargins(20, 20, 20, 20);
		
        for (int i=0; i<dots; i++) {
        	dotList.add(new ImageView(getActivity()));
        	dotList.get(i).setLayoutParams(params);
        	if(i == 0)
        	dotList.get(i).setImageResource(R.drawable.travel_kongxinyuan_shi);
        	else
        		dotList.get(i).setImageResource(R.drawable.travel_kongxinyuan_xu);
        	mLlCircles.addView(dotList.get(i));
        }
	}

	/**
	 * Sends clicks from the cancel, order, previous and next buttons and from the category
	 * selector to onClick, and page changes to onPageSelected. The views are found in
	 * onCreateView, so this must run after it.
	 */
	private void initEvents() {
		mIbtCancle.setOnClickListener(this);
		mTvOrder.setOnClickListener(this);
		mIbtPrevious.setOnClickListener(this);
		mIbtNext.setOnClickListener(this);
		llPop.setOnClickListener(this);
		pager.setOnPageChangeListener(this);
	}

	/**
	 * Builds one TravelViewPagerFragment per route of currentCid, in list order, and returns the
	 * pager to page 0. A cid with no entry in typeList, such as null before any data arrives,
	 * gives an empty list and no pages.
	 */
	private void initViews() {

		currentIndex = 0;
          lastIndex = 0;
          dots = 0;
		currentShowList = typeList.get(currentCid);
		if (currentShowList == null) {
			currentShowList = new ArrayList<>();
		}
        
		
	    
        currentIndex=0;
        lastIndex=currentIndex;
		dots = currentShowList.size();
		initDestinations();
		
		mTvCity.setVisibility(View.VISIBLE);
        
        // This is the list handed to the pager adapter in onViewCreated, so it is emptied and
        // refilled in place rather than replaced.
        fragments.removeAll(fragments);
         if(citys != null && citys.size() > 0) {
             mTvCity.setText(citys.get(0));
        }
			for(int i=0; i<dots; i++) {
				TravelViewPagerFragment pageFragment = new TravelViewPagerFragment();
	        	pageFragment.setDataEntity(currentShowList.get(i));
	        	// Every page starts with the first city as its title; onPageSelected later gives
	        	// the selected page its own city.
	        	pageFragment.setTitle(mTvCity.getText().toString().trim());
	        	fragments.add(pageFragment);
			}
			myFragmentPagerAdapter.notifyDataSetChanged();
			pager.setCurrentItem(0);//这里默认显示第一个

	}

	/**
	 * Inflates the travel layout without attaching it, binds the four annotated fields and looks
	 * up the remaining views; no data is loaded here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.activity_travel_main,
				container, false);
		ButterKnife.bind(this, contentView);
		mIbtCancle = (ImageButton) contentView.findViewById(R.id.ibt_cancle);
		mIbtPrevious = (ImageButton) contentView
				.findViewById(R.id.ibt_previous);
		mIbtNext = (ImageButton) contentView.findViewById(R.id.ibt_next);

		mTvOrder = (TextView) contentView.findViewById(R.id.tv_order);
		mTvCity = (TextView) contentView.findViewById(R.id.tv_city);
		mLlCircles = (LinearLayout) contentView.findViewById(R.id.ll_circles);
		pager = (ViewPager) contentView.findViewById(R.id.viewpager);

		return contentView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Receives the new page index. When it differs from lastIndex, the previous page's voice is
	 * stopped before lastIndex moves, and then the dot, the city label and that page's title are
	 * updated from citys.
	 */
	@Override
	public void onPageSelected(int position) {
		currentIndex = position;
        if(currentIndex != lastIndex)
        {
        	fragments.get(lastIndex).stopVoice();
        }
        lastIndex = currentIndex;
        
        setDot(position);
        mTvCity.setText(citys.get(currentIndex));
        fragments.get(position).setTitle(mTvCity.getText().toString().trim());
	}

	@Override
	public void onPause() {
		super.onPause();
		b_2.b("TourFragment");

	}

	@Override
	public void onResume() {
		super.onResume();
		b_2.a("TourFragment");

	}

	/**
	 * Listeners and the adapter must be in place before the request, because the response handler
	 * writes to tvSel, the dots and the pager.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mlist_travel = new ArrayList<>();
		mlist_honeymoon = new ArrayList<>();
		mlist_wedding = new ArrayList<>();
		initEvents();
		myFragmentPagerAdapter = new TravelFragmentPagerAdapter(
				getFragmentManager(), fragments, getActivity());
		myFragmentPagerAdapter.notifyDataSetChanged();
		pager.setAdapter(myFragmentPagerAdapter);

		getRourRouteData();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Works only once data has arrived. Each tap makes a new PopupDialog, shows it under llPop
		// and fills it with the three fixed buttons and a list of category names.
		case R.id.ll_pop:
			// 创建自定义弹出框
			if (isDownloaded) {
				myPopupWindow = new PopupDialog(getActivity());
				myPopupWindow.setOnDismissListener(this);
				OnMyPopwindow();
				rootView = myPopupWindow.getPopupView();
				rootView.findViewById(R.id.tv_pop_trave).setOnClickListener(
						this);
				rootView.findViewById(R.id.tv_pop_honeymoon)
						.setOnClickListener(this);
				rootView.findViewById(R.id.tv_pop_wedding).setOnClickListener(
						this);
				ListView listView = (ListView) rootView
						.findViewById(R.id.pp_list);
				listView.setAdapter(new MyAdapter());
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					// The row position indexes keylist and valuelist alike, because the rows show
					// valuelist's entries in order.
					@Override
					public void onItemClick(AdapterView<?> parent, View oldView,
							int position, long id) {
						currentCid = keylist.get(position);
						currentShowList = typeList.get(currentCid);
						tvSel.setText(valuelist.get(position));
						myPopupWindow.dismiss();
						iniTravelData();
					}

				});
			}
			break;
		case R.id.tv_order:

			startActivity(new Intent(getActivity(), TarOrderActivity.class));
			break;
		// Steps one page back, never below 0. pager.setCurrentItem also fires onPageSelected,
		// which stops the voice of the page being left.
		case R.id.ibt_previous:
			if (currentIndex > 0) {
				currentIndex--;
				pager.setCurrentItem(currentIndex);
				setDot(currentIndex);
				mTvCity.setText(citys.get(currentIndex));
			}
			break;
		case R.id.ibt_next:
			// Ignored on the last page (dots-1); with no pages dots-1 is -1, so nothing moves.
			if (currentIndex < (dots - 1)) {
				currentIndex++;
				pager.setCurrentItem(currentIndex);
				setDot(currentIndex);
				mTvCity.setText(citys.get(currentIndex));
			}
			break;
		case R.id.tv_pop_trave:
		case R.id.tv_pop_honeymoon:
		case R.id.tv_pop_wedding:
			// The button's category (its name's cid in cidmap) is shown, as a row of the list
			// shows its own.
			String name = ((TextView) v).getText().toString();
			// If the button text is not a category name in cidmap, the tap is ignored and the
			// popup stays open.
			if (cidmap.containsKey(name)) {
				currentCid = cidmap.get(name);
				currentShowList = typeList.get(currentCid);
				tvSel.setText(name);
				myPopupWindow.dismiss();
				iniTravelData();
			}
			break;
		}
	}

	@Override
	public void onDismiss() {

	}

	// 修改状态
	public void setDot(int position) {
        if(position == (dots-1)) {
		}else if(position == 0) {
		}
	    
	  // Gives the travel_kongxinyuan_shi image to the dot at position and travel_kongxinyuan_xu to
	  // all others. dotList must hold at least dots entries, as initDots builds it.
	  for(int i=0; i<dots; i++) {   	
			if(i == position) 
				dotList.get(i).setImageResource(R.drawable.travel_kongxinyuan_shi);
			else
				dotList.get(i).setImageResource(R.drawable.travel_kongxinyuan_xu);
		}	
	}

	/**
	 * Lists valuelist's category names for the popup and reuses row views through a Holder stored
	 * as the view's tag. getItem and getItemId both return the position.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return valuelist.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.choice_item_view, null);
				holder.content = (TextView) convertView
						.findViewById(R.id.choice_text);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.content.setText(valuelist.get(position));
			return convertView;
		}

		class Holder {
			public SimpleDraweeView profile;
			public TextView content;
		}
	}
}
