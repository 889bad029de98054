package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;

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
        CommunitySteps.pickPicture(editor);

        editor.findViewById(R.id.propose_btn).performClick();
        assertTrue(editor.findViewById(R.id.propose_btn).isSelected() && !editor.findViewById(R.id.tour_btn).isSelected());
        ((TextView) editor.findViewById(R.id.story_title)).setText("她答应了");
        ((TextView) editor.findViewById(R.id.story_content)).setText("在海边");
        ((TextView) editor.findViewById(R.id.des_text)).setText("戒指");
        editor.findViewById(R.id.submit_btn).performClick();

        Screens.waitFor(() -> editor.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        BackEnd.Call sent = backEnd.last("api-post-storyadd");
        assertEquals("11", sent.p("fid"));
        assertEquals("{\"0\":\"戒指\"}", sent.p("atc_descripts"));
        assertEquals(1, sent.files.size());
    }
}
