/*
 * Exercises the post detail screen, opened either from a card on the forum tab or directly with a
 * tid extra, against a fresh BackEnd per test. The tests cover replying to a tapped floor versus a
 * new floor, an empty reply, replying while signed out, the like toggle and a story card. Each
 * test checks both the texts the screen shows and the parameters of the last BackEnd call recorded
 * under the matching api name. The h2400dp qualifier gives the activities a 2400dp-tall screen.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;

/** The forum tab, a post with its floors and replies, the like toggle and stories. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class PostDetailActivityTest {

    /**
     * Started anew before each test, so recorded calls and sign-ins never leak between tests.
     */
    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start();
    }

    /** The forum tab's card with that subject, tapped: the post it opens. */
    private static PostDetailActivity openFromForum(String subject, int card) throws Exception {
        // Finds the view showing the subject on the forum tab and taps around it at the given card
        // id; Screens.next then returns the post screen that the tap started.
        ShoppingMainActivity main = CommunitySteps.tab(R.id.tab_first);
        CommunitySteps.tapAround(CommunitySteps.shown(main, subject), card);
        return Screens.next(PostDetailActivity.class);
    }

    private static PostDetailActivity open(String tid) {
        // Only the tid extra is set; setup() runs the activity through create, start and resume
        // before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("tid", tid);
        return Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aReplyToAFloorOfAForumPostShowsUnderIt() throws Exception {
        Screens.signIn(backEnd, "13800011001");
        PostDetailActivity post = openFromForum("第一次一起看海", R.id.topic_layout);
        CommunitySteps.shown(post, "去年夏天我们第一次一起去看海");
        CommunitySteps.shown(post, "更多");

        CommunitySteps.shown(post, "照片拍得真好看").performClick();
        // Tapping a floor's text prefills the box with "回复：", the floor author and a trailing
        // space, and makes that floor the reply target.
        assertEquals("回复：陈可 ", post.getCommentEditText().getText().toString());
        post.getCommentEditText().append("在哪里拍的");
        post.findViewById(R.id.comment_button).performClick();

        // The floor shows ":回复 ", the author, " :" and then the sent content, which itself still
        // begins with the prefill.
        CommunitySteps.shown(post, ":回复 陈可 :回复：陈可 在哪里拍的");
        assertEquals("", post.getCommentEditText().getText().toString());
        // white reply texts stand on a dark box; the back button shows
        assertTrue(post.findViewById(R.id.reply_view).getBackground() != null);
        assertTrue(((android.widget.ImageView) post.findViewById(R.id.back_btn)).getDrawable() != null);
        BackEnd.Call reply = backEnd.last("api-post-doreply");
        assertEquals("回复：陈可 在哪里拍的", reply.p("atc_content"));
        // A reply to a floor sends a pid that is neither empty nor "0"; "0" is what a new floor
        // sends.
        assertTrue(!"0".equals(reply.p("pid")) && !reply.p("pid").isEmpty());
    }

    @Test
    public void aReplyWithNoFloorTappedIsANewFloorAndATappedFloorDoesNotOutliveItsPost() throws Exception {
        Screens.signIn(backEnd, "13800011004");
        PostDetailActivity post = open("1");
        CommunitySteps.shown(post, "照片拍得真好看").performClick();
        post.getCommentEditText().append("在哪里拍的");
        post.findViewById(R.id.comment_button).performClick();
        CommunitySteps.shown(post, ":回复 陈可 :回复：陈可 在哪里拍的");

        // setText replaces the box's content; since the previous reply was sent, the tapped floor
        // must no longer be the target, so pid is "0" and no ":回复 陈可 :楼主好" row appears.
        post.getCommentEditText().setText("楼主好");
        post.findViewById(R.id.comment_button).performClick();
        Screens.waitFor(() -> post.getCommentEditText().length() == 0
                && Screens.texts(post.getWindow().getDecorView()).contains("楼主好"));
        assertEquals("0", backEnd.last("api-post-doreply").p("pid"));
        assertTrue(!Screens.texts(post.getWindow().getDecorView()).contains(":回复 陈可 :楼主好"));

        // A floor is tapped on post 1 and then post 2 is opened; its reply must still go out as a
        // new floor, with pid "0".
        CommunitySteps.shown(post, "照片拍得真好看").performClick();
        PostDetailActivity other = open("2");
        CommunitySteps.shown(other, "存钱计划第三个月");
        other.getCommentEditText().setText("加油");
        other.findViewById(R.id.comment_button).performClick();
        Screens.waitFor(() -> other.getCommentEditText().length() == 0
                && Screens.texts(other.getWindow().getDecorView()).contains("加油"));
        assertEquals("0", backEnd.last("api-post-doreply").p("pid"));
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        Screens.signIn(backEnd, "13800011002");
        PostDetailActivity post = open("1");
        CommunitySteps.shown(post, "第一次一起看海");
        // Compares the count before and after the tap instead of assuming no reply calls were made
        // so far.
        int calls = CommunitySteps.sent(backEnd, "api-post-doreply");

        post.findViewById(R.id.comment_button).performClick();

        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, CommunitySteps.sent(backEnd, "api-post-doreply"));
    }

    @Test
    public void replyingSignedOutShowsTheServersMessage() throws Exception {
        // No sign-in in this test, so the prompt shows the BackEnd's 请先登录 message.
        PostDetailActivity post = open("1");
        CommunitySteps.shown(post, "第一次一起看海");
        post.getCommentEditText().setText("路过");

        post.findViewById(R.id.comment_button).performClick();

        assertTrue(CommunitySteps.prompt().contains("请先登录"));
    }

    @Test
    public void theLikeToggleCountsTheUsersLikeAndTakesItBack() throws Exception {
        Screens.signIn(backEnd, "13800011003");
        PostDetailActivity post = open("1");
        CommunitySteps.shown(post, "第一次一起看海");
        final TextView likes = (TextView) post.findViewById(R.id.like_count);
        // The starting count is read from the label itself; index 0 of the compound drawables is
        // the drawable left of the text.
        final int before = Integer.parseInt(likes.getText().toString());
        assertTrue(likes.getCompoundDrawables()[0] != null);

        likes.performClick();
        Screens.waitFor(() -> likes.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // is_like carries the state before the tap: "0" when liking, and "1" when taking the like
        // back.
        assertEquals("0", backEnd.last("api-mylike-dolike").p("is_like"));

        likes.performClick();
        Screens.waitFor(() -> likes.getText().toString().equals(String.valueOf(before)));
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("1", backEnd.last("api-mylike-dolike").p("is_like"));
    }

    @Test
    public void aStoryCardOpensTheStoryWithItsAmountDateAndCaptions() throws Exception {
        PostDetailActivity story = openFromForum("我求婚成功啦", R.id.story_layout);

        // A story card opens the same screen with type "1", and the read call sends is_story "1".
        assertEquals("1", story.getIntent().getStringExtra("type"));
        CommunitySteps.shown(story, "5200");
        CommunitySteps.shown(story, "2016-05-01");
        CommunitySteps.shown(story, "她哭了");
        assertEquals("1", backEnd.last("api-read-dorun").p("is_story"));
    }
}
