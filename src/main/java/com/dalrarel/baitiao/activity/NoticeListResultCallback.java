/*
 * Parses the notice response as NoticeMainEntity and fills the activity. The notice, friend and
 * dynamic message contents go into the three title views, and the contacts go into a new
 * ContactAdapter on the list. The messages object and its three parts are read without null
 * checks, so the response must include all of them.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.adapter.ContactAdapter;
import com.dalrarel.baitiao.entity.NoticeMainEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class NoticeListResultCallback implements ResultCallback {
	final NoticeListActivity activity;

	NoticeListResultCallback(NoticeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int type, String data) {
		NoticeMainEntity entity = JSON.parseObject(data, NoticeMainEntity.class);
		activity.noticeTitle.setText(entity.getMessages().getNotice().getContent());
		activity.friendTitle.setText(entity.getMessages().getFreind().getContent());
		activity.dynamicTitle.setText(entity.getMessages().getDynamic().getContent());
		ContactAdapter adapter = new ContactAdapter(activity.getActivity(), entity.getContacts());
		activity.contactList.setAdapter(adapter);
	}
}
