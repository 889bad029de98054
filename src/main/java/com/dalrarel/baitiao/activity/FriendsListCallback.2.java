/*
 * Handles the friends list response for FriendsListFragment. The JSON array is parsed into
 * GroupMemberBean entries and sorted with PinyinComparator. The fragment's view is then refreshed
 * and its refresh and loading states are closed.
 */
package com.dalrarel.baitiao.activity;

class FriendsListCallback implements ResultCallback
{
    final FriendsListFragment activity;

    FriendsListCallback(FriendsListFragment activity)
    {
        this.activity = activity;
    }

    @Override
    public void displayResult(int type, String data) 
    {
        activity.memberList = JSONArray.parseArray(data, GroupMemberBean.class);
        // Sorting must happen before updateView and before the listeners are attached, because
        // both look up sections by position in this order.
        Collections.sort(activity.memberList, new PinyinComparator());
        AppLog.logInfoWithTag("memberlist", "memberlist :" + activity.memberList.toString());
        activity.updateView();
        activity.pullListView.onRefreshComplete();
        activity.dismissLoading();
        // 监听分组滑动条时的border的移动
        activity.pullListView.setOnScrollListener(new SectionScrollListener(this));
        // 跳转到分组的项目
        activity.sectionHeader.setOnTouchListener(new SectionHeaderTouchListener(this));
    }
}
