/*
 * Click handler created per bound view, holding the topic and an action code. onClick builds an
 * explicit Intent on the adapter's context and starts it. Codes 1 and 3 open UserHomeActivity with
 * the author's id, name and avatar, and code 1 also adds the profile. Codes 2 and 4 open
 * PostDetailActivity with the topic id, and code 2 also adds type "1". Any other code does
 * nothing.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.activity.PostDetailActivity;
import com.dalrarel.baitiao.activity.UserHomeActivity;
import com.dalrarel.baitiao.entity.TopicEntity;

class TopicClickListener implements View.OnClickListener {
    final TopicAdapter outer;
    int actionType = 1;
    /**
     * Captured at bind time; rebinding a row sets a new listener, so clicks always use the topic
     * bound last.
     */
    TopicEntity entity;

    public TopicClickListener(TopicAdapter topicAdapter, int actionType, TopicEntity entity) {
        outer = topicAdapter;
        this.actionType = actionType;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (actionType) {
            case 1:
                intent = new Intent(outer.context, UserHomeActivity.class);
                intent.putExtra("user_id", entity.getCreated_userid());
                intent.putExtra("user_name", entity.getCreated_username());
                intent.putExtra("user_logo", entity.getCreated_avatar());
                intent.putExtra("profile", entity.getProfile());
                outer.context.startActivity(intent);
                break;
            case 2:
                intent = new Intent(outer.context, PostDetailActivity.class);
                intent.putExtra("tid", entity.getTid());
                intent.putExtra("type", "1");
                outer.context.startActivity(intent);
                break;

            case 3:
                intent = new Intent(outer.context, UserHomeActivity.class);
                intent.putExtra("user_id", entity.getCreated_userid());
                intent.putExtra("user_name", entity.getCreated_username());
                intent.putExtra("user_logo", entity.getCreated_avatar());
                outer.context.startActivity(intent);
                break;
            case 4:
                intent = new Intent(outer.context, PostDetailActivity.class);
                intent.putExtra("tid", entity.getTid());
                outer.context.startActivity(intent);
                break;
        }
    }
}
