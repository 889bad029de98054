/*
 * A support-library Fragment, despite its name, that shows the message screen. onCreateView
 * inflates the layout. onViewCreated wires the add-friend and user buttons to onClick, caches the
 * title views and the contact list, and then requests the message index for the stored uid. The
 * outcome goes to NoticeListResultCallback or NoticeListErrorCallback, both built with this
 * fragment. Only the add-friend button acts on click.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class NoticeListActivity extends Fragment implements View.OnClickListener {

	TextView noticeTitle;
	TextView friendTitle;
	TextView dynamicTitle;
	ListView contactList;

	
	/**
	 * Resolves to AppConstants.BASE_URL followed by "api-message-index"; also used as the key URL
	 * for addCommonParams.
	 */
	private final String messageUrl = String.format("%sapi-message-index", AppConstants.BASE_URL);

	/**
	 * 请求消息接口
	 */
	private void loadNotices() {
		// Called from onViewCreated, where getActivity() is attached and non-null. Calling it
		// after detach would pass a null context.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtils.getString2(this.getActivity(), "uid"));

		AppUtils.addCommonParams(params, messageUrl);
		JsonResponseHandler handler = new JsonResponseHandler(getActivity(),
				new NoticeListErrorCallback(this));

		handler.post(new NoticeListResultCallback(this), messageUrl, params);
	}

	
	@Override
	public void onClick(View v) {
		// back_btn has no listener set in this fragment, and the user_btn branch does nothing, so
		// only add_friend_btn opens a screen.
		if (v.getId() == R.id.back_btn) {

		} else if (v.getId() == R.id.add_friend_btn) {
			startActivity(new Intent(getActivity(), ActivityAddFriends.class));
		} else if (v.getId() == R.id.user_btn) {

		}
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.notice_list_activity, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.add_friend_btn).setOnClickListener(this);
		view.findViewById(R.id.user_btn).setOnClickListener(this);

		noticeTitle = (TextView)view.findViewById(R.id.notice_title);
		friendTitle = (TextView)view.findViewById(R.id.friend_title);
		dynamicTitle = (TextView)view.findViewById(R.id.dynamic_title);
		contactList = (ListView)view.findViewById(R.id.contact_list);
		
		// The request is issued after the views are cached, so the callbacks can find them set.
		loadNotices();
	}


}
