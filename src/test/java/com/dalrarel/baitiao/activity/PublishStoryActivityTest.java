/*
 * Tests the story editor, which starts an image picker for a result as soon as it is set up. The
 * first test answers the picker, chooses the propose type and sends a caption for the picture. The
 * second test cancels the picker, chooses tour and publishes. It then follows the app from the
 * forum tab to the topic page, where the picture-less story is a row that opens
 * PostDetailActivity.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.view.TopicItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;

/** A story: pictures, each with its caption. */
@RunWith(RobolectricTestRunner.class)
public class PublishStoryActivityTest {

    @Test
    public void aStoryIsPublishedWithACaptionForItsPicture() throws Exception {
        BackEnd backEnd = BackEnd.start();
        Screens.signIn(backEnd, "13800011031");
        PublishStoryActivity editor = Robolectric.buildActivity(PublishStoryActivity.class).setup().get();
        // Answers the picker the editor started on setup with one picture.
        CommunitySteps.pickPicture(editor);

        editor.findViewById(R.id.propose_btn).performClick();
        // Selecting propose leaves tour unselected, so the two buttons act as a single choice.
        assertTrue(editor.findViewById(R.id.propose_btn).isSelected() && !editor.findViewById(R.id.tour_btn).isSelected());
        ((TextView) editor.findViewById(R.id.story_title)).setText("她答应了");
        ((TextView) editor.findViewById(R.id.story_content)).setText("在海边");
        ((TextView) editor.findViewById(R.id.des_text)).setText("戒指");
        editor.findViewById(R.id.submit_btn).performClick();

        Screens.waitFor(() -> editor.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        BackEnd.Call sent = backEnd.last("api-post-storyadd");
        // The propose type sends fid "11".
        assertEquals("11", sent.p("fid"));
        // Captions go out as a JSON object keyed by picture index, "0" for the first picture.
        assertEquals("{\"0\":\"戒指\"}", sent.p("atc_descripts"));
        assertEquals(1, sent.files.size());
    }

    @Test
    public void aStoryWithoutAPictureShowsOnItsForumsPagesAsAPlainTopic() throws Exception {
        Screens.signIn(BackEnd.start(), "13800011032");
        PublishStoryActivity editor = Robolectric.buildActivity(PublishStoryActivity.class).setup().get();
        // The picker the editor started on setup is cancelled with no data, so the story has no
        // picture.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_CANCELED, null);
        editor.findViewById(R.id.tour_btn).performClick();
        ((TextView) editor.findViewById(R.id.story_title)).setText("说走就走");
        ((TextView) editor.findViewById(R.id.story_content)).setText("没带相机");
        editor.findViewById(R.id.submit_btn).performClick();
        Screens.waitFor(() -> editor.isFinishing());

        // forum tab → 动态 → a forum's tile → its 旅行 topic
        CommunitySteps.tab(R.id.tab_first).findViewById(R.id.tv_dynamic).performClick();
        Activity feed = Screens.next(ShoppingCacheActivity.class);
        // Polls until item_one exists and has a click listener, since the feed fills in after it
        // opens.
        Screens.waitFor(() -> feed.findViewById(R.id.item_one) != null && feed.findViewById(R.id.item_one).hasOnClickListeners());
        feed.findViewById(R.id.item_one).performClick();
        TourInfoListActivity forum = Screens.next(TourInfoListActivity.class);
        ViewGroup forums = (ViewGroup) forum.findViewById(R.id.topic_views);
        // The forum page shows three forum tiles, and the second one is 旅行.
        Screens.waitFor(() -> forums.getChildCount() == 3);
        assertEquals("旅行", Screens.texts(forums.getChildAt(1)).get(0));
        forums.getChildAt(1).findViewById(R.id.horizon_topic_image).performClick();
        TopicInfoDetailActivity topic = Screens.next(TopicInfoDetailActivity.class);
        View row = CommunitySteps.shown(topic, "说走就走");
        // Climbs from the matched text up to its enclosing TopicItemView, because the row is
        // clicked rather than the text.
        while (!(row instanceof TopicItemView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The row opens the post screen like any plain topic.
        Screens.next(PostDetailActivity.class);
    }
}
