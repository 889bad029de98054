/*
 * Each test signs in a new number, taps propose_option on the targets tab and keeps the opened
 * SaveMoneyActivity and its decor view in fields. The amount is set by dragging the ruler, and
 * starting sends an api-target-add request whose fields the tests check. A match opens
 * LicaiActivity with products; no match shows a dialog instead. The fixed 360x640dp screen gives
 * the layouts, including the ruler, the same size in every run.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.TargetSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;

/** Proposing a target from the targets tab: category, term, amount on the ruler, then the financing
 *  products that suit it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SaveMoneyActivityTest {

    private BackEnd backEnd;
    private SaveMoneyActivity save;
    /**
     * The activity's decor view, whose texts the assertions search.
     */
    private View screen;

    @Before
    public void openFromTheTargetsTab() throws Exception {
        backEnd = BackEnd.start();
        Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
        TargetSteps.openTargetsTab().findViewById(R.id.propose_option).performClick();
        save = Screens.next(SaveMoneyActivity.class);
        screen = save.getWindow().getDecorView();
    }

    @Test
    public void aTripTargetOpensItsFinancingProductsToBuyOne() throws Exception {
        // Marks the wallet as status "2" with a pay password set: the state in which the buy tap
        // below leads to the password pad.
        PreferenceUtils.putString(save, "wallet_status", "2");
        PreferenceUtils.putString(save, "is_set_pay_password", "1");
        save.findViewById(R.id.trip_btn).performClick();
        save.findViewById(R.id.time_text).performClick();
        assertTrue(Screens.texts(TargetSteps.dialogRoot()).contains("取消"));
        // Picks the three-months term from the dialog the time field opened.
        TargetSteps.find(TargetSteps.dialogRoot(), "三个月后").performClick();
        // Dragging the ruler by 20 is what leaves 5000 shown as the amount.
        TargetSteps.dragRuler(save.findViewById(R.id.ruler_view), 20);
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("旅行基金", "三个月后", "5000")));
        save.findViewById(R.id.start_btn).performClick();

        LicaiActivity licai = Screens.next(LicaiActivity.class);
        TargetSteps.waitForText(licai.getWindow().getDecorView(), "7.50%");
        // The request carries the category id "1", the amount, the term text as date and the
        // category name as title.
        BackEnd.Call add = backEnd.last("api-target-add");
        assertEquals(Arrays.asList("1", "5000", "三个月后", "旅行基金"),
                Arrays.asList(add.p("fid"), add.p("amount"), add.p("date"), add.p("title")));
        assertEquals("5000", licai.getIntent().getStringExtra("amount"));
        licai.findViewById(R.id.middle).performClick();
        // the chosen product card is white, the others coloured behind their white text
        assertEquals(android.graphics.Color.WHITE, cardColour(licai, R.id.middle));
        // An unselected card keeps its opaque blue, 0xFF1E88E5, behind its white text.
        assertEquals(0xFF1E88E5, cardColour(licai, R.id.left));
        TargetSteps.tap(licai.findViewById(R.id.btn_buy));
        Intent pay = TargetSteps.nextIntent();
        assertEquals(TradeInputPassActivity.class.getName(), pay.getComponent().getClassName());
        // The pad is started with type "2", the amount 5000 and product "302".
        assertEquals(Arrays.asList("2", "5000", "302"), Arrays.asList(pay.getStringExtra("type"),
                pay.getStringExtra("amount"), pay.getStringExtra("pro_id")));
    }

    @Test
    public void emptyWordsAndAnAmountNoProductSuitsAreTold() throws Exception {
        ((android.widget.EditText) save.findViewById(R.id.marry_content)).setText("");
        save.findViewById(R.id.start_btn).performClick();
        assertEquals("请填写甜言蜜语", ShadowToast.getTextOfLatestToast());

        ((android.widget.EditText) save.findViewById(R.id.marry_content)).setText("一起去看海");
        // A drag of −25 leaves an amount of 500, which the request below shows and for which no
        // product matches.
        TargetSteps.dragRuler(save.findViewById(R.id.ruler_view), -25);
        save.findViewById(R.id.start_btn).performClick();
        Screens.waitFor(() -> TargetSteps.dialogTexts().contains("暂无匹配理财产品！"));
        assertEquals("500", backEnd.last("api-target-add").p("amount"));
    }

    /** The colour the product card shows behind its texts. */
    private static int cardColour(LicaiActivity licai, int card) {
        View face = ((android.view.ViewGroup) licai.findViewById(card)).getChildAt(0);
        return ((android.graphics.drawable.ColorDrawable) face.getBackground().getCurrent()).getColor();
    }
}
