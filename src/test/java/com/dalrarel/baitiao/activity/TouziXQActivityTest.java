/*
 * Tests the investment detail screen of a financing product. Before each test, openAProduct signs
 * in a new user, stores a wallet status of 2, a set trade password and a balance of 3000.00, then
 * opens product 302 and waits for its 6.80% rate. The tests move the ruler and check the interest
 * and the extras sent to the password screen. One blanks the bank rate of product 301 in the
 * BackEnd's catalogue and restores it afterwards. One taps buy before and after tapping the
 * agreement box.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.TargetSteps;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;

/** Investing in a financing product: the amount on the ruler, its interest, and buying through a
 *  top-up or the trade password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TouziXQActivityTest {

    /**
     * Rebuilt by openAProduct before each test, so no test sees another's ruler position or taps.
     */
    private TouziXQActivity invest;
    private View screen;

    @Before
    public void openAProduct() throws Exception {
        BackEnd backEnd = BackEnd.start();
        Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
        // These preferences are read by the screen when it opens, so they must be stored before
        // the activity is built.
        PreferenceUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "wallet_status", "2");
        PreferenceUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "is_set_pay_password", "1");
        PreferenceUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "balance", "3000.00");
        Intent open = new Intent().putExtra("type", "1").putExtra("financing_id", "302");
        invest = Robolectric.buildActivity(TouziXQActivity.class, open).setup().get();
        screen = invest.getWindow().getDecorView();
        // The rate appears only after the product request answers, so the tests start from a
        // filled screen.
        TargetSteps.waitForText(screen, "6.80%");
    }

    @Test
    public void theRulerAmountGivesItsInterestAndBuysWithThePassword() throws Exception {
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("90天", "计息方式:到期还本付息", "充值", "标的信息",
                "产品名称", "稳盈90天", "借款人", "王**")));
        // Dragging by 20 sets the amount to 2000, and the shown 136.00 equals 2000 × 6.80%.
        TargetSteps.dragRuler(invest.findViewById(R.id.ruler_view), 20);
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("2000", "136.00", "22.00", "¥2000.0", "投资")));

        TargetSteps.tap(invest.findViewById(R.id.btn_xiayibu));
        Intent pay = TargetSteps.nextIntent();
        assertEquals(TradeInputPassActivity.class.getName(), pay.getComponent().getClassName());
        // The password screen receives type "2", the amount as "2000.0" and the product id "302"
        // as its extras.
        assertEquals(Arrays.asList("2", "2000.0", "302"), Arrays.asList(pay.getStringExtra("type"),
                pay.getStringExtra("amount"), pay.getStringExtra("pro_id")));
    }

    @Test
    public void aProductWithoutABankRateShowsItsOwnRateAndNoBankInterest() throws Exception {
        JsonObject product = null;
        // Finds product 301 in the catalogue the BackEnd serves. If it is absent, product stays
        // null and the next line throws.
        for (JsonElement e : BackEnd.start().catalogue.getAsJsonArray("financingProducts")) {
            if ("301".equals(e.getAsJsonObject().get("financing_id").getAsString())) {
                product = e.getAsJsonObject();
            }
        }
        String bankRate = product.get("bank_rate").getAsString();
        // The catalogue object is shared, so the blanked rate must be put back in the finally
        // block.
        product.addProperty("bank_rate", "");
        try {
            Intent open = new Intent().putExtra("type", "1").putExtra("financing_id", "301");
            TouziXQActivity current = Robolectric.buildActivity(TouziXQActivity.class, open).setup().get();
            TargetSteps.waitForText(current.getWindow().getDecorView(), "4.50%");
            assertEquals("450.00", ((TextView) current.findViewById(R.id.touzi_lili_money)).getText().toString());
            // With an empty bank_rate, the bank interest shows 0.00 while the product's own
            // interest is still computed.
            assertEquals("0.00", ((TextView) current.findViewById(R.id.touzi_bank_money)).getText().toString());
        } finally {
            product.addProperty("bank_rate", bankRate);
        }
    }

    @Test
    public void aShortBalanceTopsUpAndTheAgreementMustBeRead() throws Exception {
        // Buying without moving the ruler starts ChargeActivity, the top-up screen, rather than
        // the password screen.
        TargetSteps.tap(invest.findViewById(R.id.btn_xiayibu));
        assertEquals(ChargeActivity.class.getName(), TargetSteps.nextIntent().getComponent().getClassName());

        // After one tap on the agreement box, buying is refused with the toast instead of starting
        // a screen.
        TargetSteps.tap(invest.findViewById(R.id.touzi_ceck));
        TargetSteps.tap(invest.findViewById(R.id.btn_xiayibu));
        assertEquals("请阅读转让券", ShadowToast.getTextOfLatestToast());
    }
}
