/*
 * Opens post 1 on a 2400 dp tall screen, taps one reply floor and its more link, and tests the
 * page of that floor's replies. A reply sent with no row tapped and one sent after tapping a row
 * must both go out with the pid the list was read with. Tapping a row here fills only this page's
 * input; the post page keeps its own prefix.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackEnd;

/** All the replies to one floor of a post, and a reply there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MoreReplyListActivityTest {

    @Test
    public void theMoreLinkShowsEveryReplyOfTheFloorAndTakesRepliesUnderIt() throws Exception {
        BackEnd backEnd = BackEnd.start();
        Screens.signIn(backEnd, "13800011011");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("tid", "1");
        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        CommunitySteps.shown(post, "照片拍得真好看").performClick();
        CommunitySteps.shown(post, "更多").performClick();
        MoreReplyListActivity more = Screens.next(MoreReplyListActivity.class);
        final TextView input = (TextView) more.findViewById(R.id.comment_edit_text);

        CommunitySteps.shown(more, "好羡慕，我们也在攒钱！");
        CommunitySteps.shown(more, "谢谢");
        // with no row tapped, a reply goes under the page's floor
        input.setText("我们也去");
        more.findViewById(R.id.comment_button).performClick();
        CommunitySteps.shown(more, ":回复 周一鸣 :我们也去");
        // The reply's pid must equal the pid used to read the list, which is the page's floor.
        assertEquals(backEnd.last("api-read-replyList").p("pid"), backEnd.last("api-post-doreply").p("pid"));

        // a tapped row fills this page's input, not the post page's
        CommunitySteps.shown(more, "私信你").performClick();
        assertEquals("回复：林小夏 ", input.getText().toString());
        // The post page still holds the prefix set when its floor row was tapped earlier, so the
        // two inputs are kept apart.
        assertEquals("回复：陈可 ", post.getCommentEditText().getText().toString());
        CommunitySteps.shown(more, "好羡慕").performClick();
        input.setText("一起加油");
        more.findViewById(R.id.comment_button).performClick();
        CommunitySteps.shown(more, ":回复 周一鸣 :一起加油");
        // A sent reply clears the input.
        assertEquals("", input.getText().toString());
        assertEquals(backEnd.last("api-read-replyList").p("pid"), backEnd.last("api-post-doreply").p("pid"));
    }
}
