/*
 * Opens a topic page with the extras a topic tile sends, then reaches the post editor through its
 * edit button. The first test checks that a post with one picture reaches api-post-doadd with the
 * topic id as fid. The second test checks that the title and the content are each required before
 * any call is made.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.view.NineGridLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;

/** A topic's page and a new post in it, with pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class PublishPostActivityTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        // A fresh BackEnd per test keeps the doadd call counts and the last() lookups separate.
        backEnd = BackEnd.start();
    }

    /** The topic page as a topic tile opens it. */
    private static TopicInfoDetailActivity topicPage() {
        // topic_id, name and logo are all passed; the page shows the name, and the editor later
        // sends topic_id as fid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicInfoDetailActivity.class)
                .putExtra("topic_id", "1").putExtra("name", "爱情故事")
                .putExtra("logo", "http://img.community.example/f/1.png");
        return Robolectric.buildActivity(TopicInfoDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aTopicPagesPostsAndANewPostWithAPicture() throws Exception {
        Screens.signIn(backEnd, "13800011021");
        TopicInfoDetailActivity topic = topicPage();
        CommunitySteps.shown(topic, "爱情故事");
        CommunitySteps.shown(topic, "存钱计划第三个月");
        topic.findViewById(R.id.edit_btn).performClick();
        PublishPostActivity editor = Screens.next(PublishPostActivity.class);
        // The editor shows the topic's name between '# ' and ' #'.
        CommunitySteps.shown(editor, "# 爱情故事 #");

        editor.findViewById(R.id.add_pic).performClick();
        CommunitySteps.pickPicture(editor);
        // After one pick the grid holds two children, while the sent call carries a single file.
        assertEquals(2, ((NineGridLayout) editor.findViewById(R.id.show_images_view)).getChildCount());
        ((TextView) editor.findViewById(R.id.post_title)).setText("周末去爬山");
        ((TextView) editor.findViewById(R.id.post_content)).setText("山顶的日出");
        editor.findViewById(R.id.submit_btn).performClick();

        // The editor finishes once the post has been accepted.
        Screens.waitFor(() -> editor.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        BackEnd.Call sent = backEnd.last("api-post-doadd");
        // fid equals the topic_id extra "1".
        assertEquals("1", sent.p("fid"));
        assertEquals("周末去爬山", sent.p("atc_title"));
        assertEquals(1, sent.files.size());
    }

    @Test
    public void aPostNeedsATitleAndContent() throws Exception {
        Screens.signIn(backEnd, "13800011022");
        topicPage().findViewById(R.id.edit_btn).performClick();
        PublishPostActivity editor = Screens.next(PublishPostActivity.class);
        // Counts the doadd calls made so far, so the check compares before and after the refused
        // submits.
        int calls = CommunitySteps.sent(backEnd, "api-post-doadd");

        editor.findViewById(R.id.submit_btn).performClick();
        // The title is checked before the content.
        assertEquals("请添加标题", ShadowToast.getTextOfLatestToast());
        ((TextView) editor.findViewById(R.id.post_title)).setText("周末去爬山");
        editor.findViewById(R.id.submit_btn).performClick();
        assertEquals("请添加内容", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, CommunitySteps.sent(backEnd, "api-post-doadd"));
    }
}
