package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.adapter.GroupMemberAdapter;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.GroupMemberBean;
import com.dalrarel.baitiao.entity.UserEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.GroupMemberComparator;
import com.dalrarel.baitiao.util.PinyinUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Friends to add, grouped by the first letter of their name's pinyin, with a floating letter
 * header that follows the list. Each row's button asks that user to be the lover.
 */
public class ActivityAddFriends extends BaseActivity implements View.OnClickListener {

	private final String friendListUrl = String.format("%sapi-friend-index", AppConstants.BASE_URL);

	List<GroupMemberBean> memberList = new ArrayList<GroupMemberBean>();
	GroupMemberComparator comparator = new GroupMemberComparator();
	GroupMemberAdapter adapter;
	ListView listView;
	View sectionHeader;
	TextView sectionTitle;
	/**
	 * First visible row at the last scroll callback; -1 until the list has scrolled.
	 */
	int lastFirstVisible = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_friends_activity);
		findViewById(R.id.back_btn).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.friend_list);
		sectionHeader = findViewById(R.id.section_header);
		sectionTitle = (TextView) findViewById(R.id.section_title);
		listView.setOnItemClickListener(new GroupMemberClickListener(this));
		loadFriends();
	}

	private void loadFriends() {
		Map<String, String> params = new HashMap<String, String>();
		AppUtils.addCommonParams(params, friendListUrl);
		JsonResponseHandler handler = new JsonResponseHandler(this, new AddFriendsErrorListener(this));
		handler.post(new FriendsListCallback(this), friendListUrl, params);
	}

	/**
	 * One member per user. The sort letter is the upper-cased first letter of the name's pinyin,
	 * or "#" when that is not a letter A to Z.
	 */
	List<GroupMemberBean> toGroupMembers(List<UserEntity> users) {
		List<GroupMemberBean> members = new ArrayList<GroupMemberBean>();
		if (users == null) {
			return members;
		}
		for (UserEntity user : users) {
			GroupMemberBean member = new GroupMemberBean();
			member.setUid(user.getUid());
			member.setName(user.getRealname());
			member.setPhone(user.getMobile());
			member.setAvatar(user.getAvatar());
			String pinyin = user.getRealname() == null ? "" : PinyinUtils2.convertToPinyin(user.getRealname());
			String letter = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
			member.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
			members.add(member);
		}
		return members;
	}

	/**
	 * The section of a row is the char code of its sort letter, as in the adapter.
	 */
	int getSectionForPosition(int position) {
		if (position < 0 || position >= memberList.size()) {
			return -1;
		}
		return memberList.get(position).getSortLetters().charAt(0);
	}

	/**
	 * First row of a section, or -1 when no row has that letter.
	 */
	int getPositionForSection(int section) {
		for (int i = 0; i < memberList.size(); i++) {
			if (memberList.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_btn) {
			finish();
		}
	}
}
