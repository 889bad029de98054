/*
 * Fills the add-friends list from a JSON array of users. The activity converts each UserEntity
 * into a group member, the members are sorted with the activity's comparator, and then an adapter
 * and a section scroll listener are attached.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONArray;
import com.dalrarel.baitiao.adapter.GroupMemberAdapter;
import com.dalrarel.baitiao.entity.UserEntity;
import com.dalrarel.baitiao.net.ResultCallback;

import java.util.Collections;
import java.util.List;

class FriendsListCallback implements ResultCallback {

	final ActivityAddFriends activity;

	FriendsListCallback(ActivityAddFriends addFriends) {
		activity = addFriends;
	}

	@Override
	public void displayResult(int status, String data) {
		List<UserEntity> datalist = JSONArray.parseArray(data,	UserEntity.class);
		activity.memberList = activity.toGroupMembers(datalist);
		// An empty result attaches nothing and leaves any earlier adapter in place.
		if (activity.memberList.size() != 0) {
			Collections.sort(activity.memberList, activity.comparator);
			activity.adapter = new GroupMemberAdapter(activity, activity.memberList);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setOnScrollListener(new SectionScrollListener(this));
		}
	}
}
