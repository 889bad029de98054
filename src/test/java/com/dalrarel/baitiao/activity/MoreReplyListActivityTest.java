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
    public void theMoreLinkShowsEveryReplyOfTheFloorAndTakesAReply() throws Exception {
        BackEnd backEnd = BackEnd.start();
        Screens.signIn(backEnd, "13800011011");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("tid", "1");
        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        CommunitySteps.shown(post, "更多").performClick();
        MoreReplyListActivity more = Screens.next(MoreReplyListActivity.class);

        CommunitySteps.shown(more, "好羡慕，我们也在攒钱！");
        CommunitySteps.shown(more, "私信你");
        CommunitySteps.shown(more, "谢谢");
        CommunitySteps.shown(more, "好羡慕").performClick();
        final TextView input = (TextView) more.findViewById(R.id.comment_edit_text);
        input.setText("一起加油");
        more.findViewById(R.id.comment_button).performClick();

        CommunitySteps.shown(more, ":回复 周一鸣 :一起加油");
        assertEquals("", input.getText().toString());
        assertEquals(backEnd.last("api-read-replyList").p("pid"), backEnd.last("api-post-doreply").p("pid"));
    }
}
