/*
 * Applies fetched discovery data to the fragment's views on the thread that created the handler.
 * Message 0 fills the banner from fragment.tourTop and adds one horizontal item per topic. Message
 * 1 only refreshes the list adapter.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.entity.TourBannerEntity;
import com.dalrarel.baitiao.view.HorizontalTopicItem;

import java.util.List;

class ShoppingDiscoveryHandler extends Handler {
    final ShoppingDiscoveryFragment fragment;

    ShoppingDiscoveryHandler(ShoppingDiscoveryFragment fragment) {
        // The no-argument Handler constructor binds to the current thread's Looper, so
        // handleMessage runs on whichever thread builds this handler.
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            // tourTop must be set before message 0 is sent. Its forum entry drives the banner
            // image, the hot label and the amount label.
            TourBannerEntity bannerEntity = this.fragment.tourTop.getForum();
            List<TopicEntity> topics = this.fragment.tourTop.getTopic();

            this.fragment.bannerView.setImageURI(Uri.parse(bannerEntity.getLogo()));
            this.fragment.hotText.setText(bannerEntity.getHot());
            this.fragment.moneyText.setText(bannerEntity.getAmount());

            for (int i = 0; i < topics.size(); i++) {
                TopicEntity topic = topics.get(i);
                HorizontalTopicItem item = new HorizontalTopicItem(this.fragment.getActivity(), topic);
                this.fragment.topicViews.addView(item);
            }
            // Measuring with 0 and 0 passes unspecified specs, so placeText reports its natural
            // size.
            this.fragment.placeText.measure(0, 0);

            Log.i("LeiTest", "height1=" + ShoppingDiscoveryFragment.height1 +
                    " height2=" + ShoppingDiscoveryFragment.height2);
        } else if (msg.what == 1) {
            this.fragment.dataAdapter.notifyDataSetChanged();
        }
    }
}
