/*
 * Shows a list of forum topics in a StickyListView, loaded by one request made when the view is
 * created. The style passed to the constructor picks the sort order and page size of that request.
 * Each result is appended to topicList, and then the handler refreshes the adapter. The adapter
 * wraps the topics with a blank first row and a 10dp spacer as the last row. getStickyHeight and
 * setStickyH read and set the list's scroll offset, and the value read is capped at
 * TourFragement.STICKY_HEIGHT1.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class TourInfoFragment extends Fragment {
	List<TopicEntity> topicList;
	private StickyListView listview;
	private String orderby;
	public final static String HOT_FLAG = "hot";
	public final static String LAST_FLAG = "last";

	private String id;
	private TourFragement.StickyScrollCallBack scrollListener;

	private final String TOUR_INFO_URL = String.format("%sapi-thread-dorun",
			AppConstants.BASE_URL);
	private int mPage = 0;
	/**
	 * Used as perpage for HOT_FLAG; any other style asks for PAGE_SIZE + 3, which is 5.
	 */
	private int PAGE_SIZE = 2;
	private String style = HOT_FLAG;

	/**
	 * Any style other than HOT_FLAG is requested with orderby lastpost.
	 */
	@SuppressLint("ValidFragment")
	public TourInfoFragment(String style) {
		this.style = style;
	}

	/**
	 * Created on the thread that builds the fragment; message 0 refreshes the adapter on that
	 * thread after new topics are appended.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}

	};

	BaseAdapter adapter = new BaseAdapter() {

		// The view types in use are 1 to 4, all below this count of 5, as ListView requires type
		// values to be under getViewTypeCount.
		@Override
		public int getViewTypeCount() {
			return 5;
		}

		private static final int VIEW_TYPE_STORY = 1;
		private static final int VIEW_TYPE_TOPIC = 2;
		private static final int VIEW_TYPE_BOTTOM = 3;// drawDividerSpace
		private static final int VIEW_TYPE_PREFIX = 4;

		@Override
		public int getCount() {
			System.out.println("---------topicList.size()" + (2
					+ topicList.size()));
			// The two extra rows are the prefix at position 0 and the spacer at the last position,
			// so topic i sits at row i+1. For example, 3 topics give 5 rows, with the topics at 1
			// to 3 and the spacer at 4.
			return 2 + topicList.size();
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
		public int getItemViewType(int position) {
			if (position == 0) {
				return VIEW_TYPE_PREFIX;
			} else if (position == getCount() - 1) {
				return VIEW_TYPE_BOTTOM;
			} else {
				// is_story "1" gives a story row and "0" a topic row; any other value falls back
				// to a spacer row.
				String is_story = topicList.get(position - 1).getIs_story();
				if ("1".equals(is_story))
					return VIEW_TYPE_STORY;
				else if ("0".equals(is_story))
					return VIEW_TYPE_TOPIC;
				else {
					System.out.println("-------VIEW_TYPE_BOTTOM");
					return VIEW_TYPE_BOTTOM;
				}
			}

		}

		LayoutInflater inflater;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (inflater == null)
				inflater = LayoutInflater.from(getActivity());
			View view = null;
			int type = getItemViewType(position);
			switch (type) {
			// Story and topic rows are built new on every call without using convertView; only the
			// two TextView row types are reused.
			case VIEW_TYPE_STORY:
				view = new StoryItemView(getActivity(), topicList
						.get(position - 1), "2");
				break;
			case VIEW_TYPE_TOPIC:
				view = new TopicItemView(getActivity(), topicList
						.get(position - 1));
				break;
			case VIEW_TYPE_BOTTOM:
				TextView bannerView;
				if (convertView == null)
					bannerView = new TextView(getActivity());
				else
					bannerView = (TextView) convertView;
				bannerView.setHeight(AppUtils.dpToPx(10));
				view = bannerView;
				break;
			case VIEW_TYPE_PREFIX:
				TextView prefixView;
				if (convertView == null)
					prefixView = new TextView(getActivity());
				else
					prefixView = (TextView) convertView;
				view = prefixView;
				break;
			default:
				break;
			}
			return view;
		}

	};

	/**
	 * topicList must exist before the adapter is attached, because getCount reads its size.
	 */
	private void initView(View view) {
		topicList = new ArrayList<TopicEntity>();
		listview = (StickyListView) view.findViewById(R.id.listview);
		listview.setScrollCallBack(scrollListener);
		listview.setAdapter(adapter);
		requestInfo();
	}

	/**
	 * Requests page mPage (0 as initialized) of fid 1, with common params added. Results are
	 * appended to topicList, so a second call adds rows instead of replacing them. On an error,
	 * the error text is shown in a PromptDialog.
	 */
	private void requestInfo() {
		FragmentActivity activity = getActivity();
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", mPage + "");
		params.put("fid", "1");
		if (style.equals(TourInfoFragment.HOT_FLAG)) {
			params.put("orderby", "postdate");
			params.put("perpage", PAGE_SIZE + "");
		} else {
			params.put("orderby", "lastpost");
			params.put("perpage", (PAGE_SIZE + 3) + "");
		}
		AppUtils.addCommonParams(params, TOUR_INFO_URL);

		final JsonResponseHandler response = new JsonResponseHandler(activity,
				new ErrorMessageCallback() {

					@Override
					public void showError(String errorMessage) {
						PromptDialog dialog = new PromptDialog(getActivity(),
								"提示");
						dialog.show();
						dialog.setContent(errorMessage);
						return;
					}

				});
		response.post(new ResultCallback() {

			@Override
			public void displayResult(int responseStatus, String jsonStr) {
				
					List<TopicEntity> t = JSON.parseArray(jsonStr,
							TopicEntity.class);
					topicList.addAll(t);
					handler.sendEmptyMessage(0);
				}

		}, TOUR_INFO_URL, params);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.tour_info_fragment, null);
		initView(contentView);
		return contentView;
	}

	/**
	 * Returns the first row's scroll top, capped at TourFragement.STICKY_HEIGHT1.
	 */
	public int getStickyHeight() {
		int height = listview.getFirstViewScrollTop();
		if (height >= TourFragement.STICKY_HEIGHT1) {
			return TourFragement.STICKY_HEIGHT1;
		}
		return height;
	}

	public void invalidScroll() {

	}

	/**
	 * Must be called before onCreateView, because initView passes the listener to the list only
	 * once.
	 */
	public void setScrollCallBack(TourFragement.StickyScrollCallBack scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * Rescrolls only if the requested height differs from the current one by 5 or more. For
	 * example, with a current value of 40, a request of 42 does nothing, while a request of 60
	 * calls setSelectionFromTop(0, -60), which puts row 0's top 60 px above the list top.
	 */
	public void setStickyH(int sticky_Height) {
		int preStickyH = getStickyHeight();
		if (Math.abs(sticky_Height - preStickyH) >= 5) {
			listview.setSelectionFromTop(0, -sticky_Height);
		}
	}

}
