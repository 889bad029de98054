/*
 * Tells a recycler adapter which view type and layout each topic row uses, based on the topic's
 * is_story flag. A flag of "1" gives type 1 and the story layout; a flag of "0" gives type 2 and
 * the topic layout.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.recyclerAdapter.RecyclerItemListener;
import com.dalrarel.baitiao.entity.TopicEntity;

class TopicViewTypeProvider implements RecyclerItemListener {
    final ShoppingDiscoveryFragment fragment;

    TopicViewTypeProvider(ShoppingDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId(int position) {
        // Any value other than 1 or 2 yields 0, meaning no layout.
        int layoutId = 0;
        if (1 == position) // story item
            layoutId = R.layout.story_item_view;
        else if (2 == position) // topic item
            layoutId = R.layout.topic_item_view;
        return layoutId;
    }

    public int getEntityViewType(int position, TopicEntity entity) {
        int viewType = 0;

        // The literal is on the left of equals, so a null flag yields type 0 without an exception,
        // as does any value other than "1" or "0".
        String isStory = entity.getIs_story();
        if ("1".equals(isStory))
            viewType = 1;
        else if ("0".equals(isStory))
            viewType = 2;

        return viewType;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return getEntityViewType(position, (TopicEntity) item);
    }
}
