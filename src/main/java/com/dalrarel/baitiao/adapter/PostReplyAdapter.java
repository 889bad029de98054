package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrarel.baitiao.activity.PostDetailActivity;
import com.dalrarel.baitiao.entity.PostEntity;
import com.dalrarel.baitiao.view.PostDetailReplyView;
import com.dalrarel.baitiao.view.PostDetailTopView;

import java.util.List;

/**
 * The rows of a post page. On the post's own page the first entry is the post itself, shown as
 * a PostDetailTopView of the given type ("1" story); every other entry is a reply, shown as a
 * PostDetailReplyView tagged with its position.
 */
public class PostReplyAdapter extends BaseAdapter {

    private static final int TYPE_TOP = 0;
    private static final int TYPE_REPLY = 1;

    private final Context context;
    private final List<PostEntity> posts;
    private final String type;

    public PostReplyAdapter(Context context, List<PostEntity> posts, String type) {
        this.context = context;
        this.posts = posts;
        this.type = type;
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public PostEntity getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 && context instanceof PostDetailActivity ? TYPE_TOP : TYPE_REPLY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item views fill themselves in their constructors, so each row is built anew.
        if (getItemViewType(position) == TYPE_TOP) {
            return new PostDetailTopView(context, getItem(position), type);
        }
        PostDetailReplyView replyView = new PostDetailReplyView(context, getItem(position));
        replyView.setTag(position);
        return replyView;
    }
}
