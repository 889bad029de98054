/*
 * Binds TopicEntity items in one of two forms chosen by is_story. "1" gives a story card with one
 * image at a 1.5 aspect ratio. "0" gives a topic card whose 0, 1 or 2 thumbnails are built into a
 * LinearLayout on every bind. Clicks go to TopicClickListener instances carrying action codes 1–4.
 * Any other is_story value binds nothing, so the recycled row keeps its previous content.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.recyclerAdapter.RecyclerItemListener;
import com.dalrarel.baitiao.adapter.recyclerAdapter.RecyclerSingleItemAdapter;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TopicAdapter extends RecyclerSingleItemAdapter {
    Context context;
    private List<TopicEntity> topics;

    public TopicAdapter(Context context, List topics, RecyclerItemListener recyclerItemListener) {
        super(context, topics, recyclerItemListener);
        this.context = context;
        this.topics = topics;
    }

    /**
     * Each call creates a new drawee that fades in over 300 ms, centre-crops and shows the app
     * icon until loaded. The params object is added as is, so images added with the same instance
     * share one LayoutParams.
     */
    private void addImage(LinearLayout parent, int w, String url, LinearLayout.LayoutParams params) {
        SimpleDraweeView image = new SimpleDraweeView(context);

        GenericDraweeHierarchy hierarchy =
                new GenericDraweeHierarchyBuilder(context.getResources())
                        .setFadeDuration(300)
                        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                        .setPlaceholderImage(context.getResources().getDrawable(R.drawable.icon))
                        .setPressedStateOverlay(context.getResources().getDrawable(R.color.press_over))
                        .build();

        image.setHierarchy(hierarchy);
        image.setImageURI(Uri.parse(url));
        parent.addView(image, params);
    }

    public void bindTopic(CommonViewHolder holder, TopicEntity item) {
        String isStory = item.getIs_story();
        // Literal-first equals keeps a null is_story from throwing; it just matches neither
        // branch.
        if ("1".equals(isStory)) {
            holder.findView(R.id.story_top_view).setVisibility(View.VISIBLE);
            holder.findView(R.id.story_value_view).setVisibility(View.VISIBLE);
            holder.findView(R.id.story_bottom_view).setVisibility(View.GONE);
            holder.setImageUrl(R.id.story_profile1, item.getCreated_avatar());
            SimpleDraweeView imageView = holder.findView(R.id.story_image);
            // The height follows the width, e.g. 900 px wide gives 600 px tall.
            imageView.setAspectRatio(1.5f);
            // Assumes the thumb array has at least one entry; an empty array throws.
            imageView.setImageURI(Uri.parse(item.getThumb()[0]));
            holder.setText2(R.id.story_title1, item.getCreated_username());
            holder.setText2(R.id.story_subject1, item.getSubject());
            holder.setText2(R.id.story_time1, item.getCreated_time());
            holder.setText2(R.id.story_like_count, item.getLikes());
            holder.setText2(R.id.story_comment_count, item.getReplies());
            // Codes 1 and 2 select the user-home and post-detail actions in TopicClickListener.
            holder.findView(R.id.story_profile).setOnClickListener(new TopicClickListener(this, 1, item));
            holder.findView(R.id.story_layout).setOnClickListener(new TopicClickListener(this, 2, item));

        } else if ("0".equals(isStory)) {
            holder.setText2(R.id.topic_title, item.getSubject());
            holder.setText2(R.id.username, item.getCreated_username());
            holder.setText2(R.id.topic_create, item.getCreated_time());
            // Wraps the tags as "#  tags  #" and feeds them with the description into the
            // topic_desc resource.
            String descFmt = context.getResources().getString(R.string.topic_desc, String.format("#  %s  #", item.getTags()), item.getDesc());

            // Html.fromHtml parses the markup, and concatenating with "" turns the Spanned into a
            // plain String, so styling is dropped and only the text remains.
            holder.setText2(R.id.topic_des, Html.fromHtml(descFmt) + "");
            holder.setText2(R.id.topic_comment_count, item.getReplies());
            holder.setText2(R.id.topic_like_count, item.getLikes());

            holder.setImageUrl(R.id.profile, item.getCreated_avatar());
            holder.setOnClickListener2(R.id.profile, new TopicClickListener(this, 3, item));
            holder.setOnClickListener2(R.id.topic_layout, new TopicClickListener(this, 4, item));

            // Usable row width is the screen width minus the margin on both sides, e.g. 1080 −
            // 2×30 = 1020 px.
            int screenWidth = (int) (AppUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen.topic_view_margin_two) * 2);
            LinearLayout parent = holder.findView(R.id.topic_images);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = (int) context.getResources().getDimension(R.dimen.topic_image_height);
            // The holder is reused, so old thumbnails must be cleared or each bind would stack
            // more images.
            parent.removeAllViews();
            parent.setVisibility(View.VISIBLE);

            // Only "0" and "1" are special; any other thumb_num, null included, takes the
            // two-image path and reads thumb[0] and thumb[1].
            if ("0".equals(item.getThumb_num())) {
                parent.setVisibility(View.GONE);

            } else if ("1".equals(item.getThumb_num())) {
                params.width = screenWidth;
                addImage(parent, screenWidth, item.getThumb()[0], params);

            } else {
                // The cast applies before the integer division, e.g. (int)(1020 − 30) / 2 = 495 px
                // per image.
                params.width = (int) (screenWidth - context.getResources().getDimension(R.dimen.topic_view_margin_two)) / 2;

                for (int i = 0; i < 2; i++) {
                    // Every pass writes the same margin into the one shared params instance, so
                    // both images carry it.
                    params.rightMargin = (int) context.getResources().getDimension(R.dimen.topic_view_margin_two);
                    addImage(parent, params.width, item.getThumb()[i], params);
                }
            }
        }

    }

    @Override
    public void convert(CommonViewHolder holder, Object item) {
        bindTopic(holder, (TopicEntity) item);
    }
}
