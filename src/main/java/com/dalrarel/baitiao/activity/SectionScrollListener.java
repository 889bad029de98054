/*
 * Scroll listener that keeps the friends list's floating section header in step with the rows. On
 * each scroll it looks up the sections of the first two visible rows. When the first visible row
 * changes, it resets the header's top margin and retitles the header with the sort letters of the
 * first member in the current section. When the next section starts at the second visible row, the
 * header is pushed up by as much as the first row's bottom lies above the header's height.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.dalrarel.baitiao.entity.GroupMemberBean;

class SectionScrollListener implements AbsListView.OnScrollListener {
    final FriendsListCallback owner;

    SectionScrollListener(FriendsListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
    int visibleItemCount, int totalItemCount) {
        // 判断当前分类
        int grouperID = owner.activity.getSectionForPosition(firstVisibleItem);
        // 获得下个分类
        int nextSection = owner.activity.getSectionForPosition(firstVisibleItem + 1);
        // 获得下个分类的首个位置
        int nextSectionPosition = owner.activity.getPositionForSection(nextSection);
        // lastFirstVisible, updated at the end of each call, limits the reset and retitle to
        // scrolls where a new row becomes the first visible one.
        if (firstVisibleItem != owner.activity.lastFirstVisible) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) owner.activity.sectionHeader.getLayoutParams();
            // 复位
            params.topMargin = 0;
            owner.activity.sectionHeader.setLayoutParams(params);
            // The title comes from the first member of the current section, so memberList must be
            // sorted the same way the section lookups assume.
            owner.activity.sectionTitle.setText(owner.activity.memberList.get(owner.activity.getPositionForSection(grouperID)).getSortLetters());
        }
        // This holds only when the second visible row opens a new section, the point where the two
        // headers meet.
        if (nextSectionPosition == firstVisibleItem + 1) {
            View childView = view.getChildAt(0);
            // getChildAt(0) is null when no rows are laid out yet; the push-up is then skipped.
            if (childView != null) {
                // 该分类下 Header的高度
                int titleHeight = owner.activity.sectionHeader.getHeight();
                // 该分类的底部所在位置
                int bottom = childView.getBottom();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) owner.activity.sectionHeader.getLayoutParams();
                // 当底部所处位置到达标题时
                if (bottom < titleHeight) {
                    // For example, with a header 40 px high and the first row's bottom at 25 px,
                    // topMargin becomes -15 and the header slides 15 px up.
                    layoutParams.topMargin = (int) (float) (bottom - titleHeight);
                    owner.activity.sectionHeader.setLayoutParams(layoutParams);
                } else {
                    // Once the row's bottom is at or below the header's height, the margin returns
                    // to 0, and it is set only if it was not already 0.
                    if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        owner.activity.sectionHeader.setLayoutParams(layoutParams);
                    }
                }
            }
        }
        // 记录当前第一个可见位置
        owner.activity.lastFirstVisible = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
