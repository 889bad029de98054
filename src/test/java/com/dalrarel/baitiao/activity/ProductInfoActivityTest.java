/*
 * Puts a target with one 6000 investment in financing product 303 directly into the BackEnd's
 * TargetState, then opens the target detail screen. The test taps the first record and checks that
 * the product screen requests product 303 and shows its figures, introduction, plan and records.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.view.TargetSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.BackEnd;
import standin.State;
import standin.TargetState;

/** A financing product's detail, opened from a record of a target's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProductInfoActivityTest {

    @Test
    public void aRecordOpensItsProductWithIntroductionPlanAndRecords() throws Exception {
        BackEnd backEnd = BackEnd.start();
        // The target must belong to the signed-in user's uid for the detail screen to load it.
        State.User me = Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
        TargetState targets = TargetState.of(backEnd);
        TargetState.Target home = targets.addTarget(me.uid, "15", "买沙发", "新家", 12000, "2027-10-01");
        targets.invest(me.uid, home.id, "303", 6000, false);
        Intent open = new Intent().putExtra("target_id", home.id);
        TargetDetailInfoActivity detail = Robolectric.buildActivity(TargetDetailInfoActivity.class, open).setup().get();
        // Waiting for the product name means the records list has a row at position 0 before it is
        // tapped.
        TargetSteps.waitForText(detail.getWindow().getDecorView(), "安享180天");

        ListView records = (ListView) detail.findViewById(R.id.info_list);
        records.performItemClick(records.getChildAt(0), 0, 0);
        ProductInfoActivity product = Screens.next(ProductInfoActivity.class);
        View screen = product.getWindow().getDecorView();
        TargetSteps.waitForText(screen, "安享180天");
        // The product screen asks for the product of the tapped record, 303.
        assertEquals("303", backEnd.last("api-financing-detail").p("financing_id"));
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("800000.00", "180", "7.50", "产品介绍",
                "还款计划", "投资记录", "李**", "车辆质押", "按月付息，到期还本", "第6期", "6000.00")));
    }
}
