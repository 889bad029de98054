/*
 * Robolectric tests for buying into a savings target, run against an in-process BackEnd that a
 * fresh start() gives each test. Each test seeds a user with a card and a balance in WalletState,
 * reaches PurchaseActivity, types an amount and confirms on the trade-password pad. It then checks
 * the wallet balance and the last saving record in TargetState. The screens load asynchronously,
 * so each step waits with Screens.waitFor until its view or data appears before tapping.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;
import standin.State;
import standin.TargetState;
import standin.WalletState;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    /**
     * Replaced before every test, so balances, targets and records never carry over from one test
     * to the next.
     */
    private BackEnd backEnd;

    @Before
    public void start() {
        backEnd = BackEnd.start();
    }

    /** The targets tab's 存钱 on the user's target. */
    private PurchaseActivity open(State.User u) throws Exception {
        // Seeds a target for the user so the targets tab has an add_money button to tap.
        TargetState.of(backEnd).addTarget(u.uid, "1", "旅行基金", "去三亚", 5000, "2027-06-01");
        final ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_fourth).performClick();
        // The targets tab fills in after a load, so add_money only exists once the target list has
        // arrived.
        Screens.waitFor(() -> main.findViewById(R.id.add_money) != null);
        main.findViewById(R.id.add_money).performClick();
        final PurchaseActivity buy = Screens.next(PurchaseActivity.class);
        // Typing an amount only makes sense once the product list has loaded, so this waits for at
        // least one product.
        Screens.waitFor(() -> buy.products.size() > 0);
        return buy;
    }

    @Test
    public void moneyGoesIntoTheTargetFromTheBalance() throws Exception {
        State.User u = WalletSteps.userWithCard(backEnd, "13900110001", "3000.00");
        PurchaseActivity buy = open(u);
        // The screen shows the available balance, the target amount 5000 and the product line with
        // its rate.
        assertTrue(Screens.texts(buy.getWindow().getDecorView()).containsAll(
                Arrays.asList("可用余额：3000.00元", "5000", "活期宝  4.50%  活期天")));
        WalletSteps.type(buy, R.id.amount, "1000");
        buy.findViewById(R.id.next_btn).performClick();
        TradeInputPassActivity pad = Screens.next(TradeInputPassActivity.class);
        WalletSteps.enterPassword(pad, "123456");
        WalletSteps.waitForPrompt("购买成功");

        // Worked through: a 3000.00 balance minus the 1000 bought leaves 2000.00.
        assertEquals("2000.00", WalletState.of(backEnd).wallet(u).balance.toPlainString());
        // The newest record is the one this purchase added; its amount is a double, so it prints
        // as "1000.0", and it is booked under product "301".
        TargetState.Record r = TargetState.of(backEnd).records.get(TargetState.of(backEnd).records.size() - 1);
        assertEquals(Arrays.asList(u.uid, "301", "1000.0"), Arrays.asList(r.uid, r.financingId, String.valueOf(r.amount)));
    }

    @Test
    public void aCouponFromTheCouponListPaysItsAmountOfThePurchaseOnce() throws Exception {
        State.User u = WalletSteps.userWithCard(backEnd, "13900110003", "3000.00");
        TargetState.Target trip = TargetState.of(backEnd).addTarget(u.uid, "1", "旅行基金", "去三亚", 5000, "2027-06-01");
        // The coupon path reaches the purchase screen from the wallet tab rather than the targets
        // tab, so the target id is put in preferences under "target_id" first.
        com.dalrarel.baitiao.util.PreferenceUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "target_id", trip.id);
        WalletState.Coupon ten = new WalletState.Coupon();
        ten.id = "k1";
        ten.code = "BFM10";
        ten.fid = "1";
        ten.amount = new java.math.BigDecimal("10");
        // Expires 86400000 ms (one day) from now, so the coupon is still valid during the test.
        ten.expires = System.currentTimeMillis() + 86400000L;
        WalletState.of(backEnd).wallet(u).coupons.add(ten);
        WalletSteps.walletTab().findViewById(R.id.discount_btn).performClick();
        DiscountActivity coupons = WalletSteps.nextController(DiscountActivity.class).get();
        Screens.waitFor(() -> coupons.findViewById(R.id.use_btn) != null);
        coupons.findViewById(R.id.use_btn).performClick();
        final PurchaseActivity buy = Screens.next(PurchaseActivity.class);
        Screens.waitFor(() -> buy.products.size() > 0);
        // Choosing "use" on the coupon makes the plan request carry that coupon's id as ticket_id.
        assertEquals("k1", backEnd.last("api-financing-plan").p("ticket_id"));

        WalletSteps.type(buy, R.id.amount, "1000");
        buy.findViewById(R.id.next_btn).performClick();
        WalletSteps.enterPassword(Screens.next(TradeInputPassActivity.class), "123456");
        WalletSteps.waitForPrompt("购买成功");
        // Worked through: 3000.00 − 1000 + 10 from the coupon leaves 2010.00, while the record
        // below still books the full 1000.
        assertEquals("2010.00", WalletState.of(backEnd).wallet(u).balance.toPlainString());
        assertTrue(ten.used);
        TargetState.Record r = TargetState.of(backEnd).records.get(TargetState.of(backEnd).records.size() - 1);
        assertEquals(1000.0, r.amount, 0);
    }

    @Test
    public void anAmountOverTheBalanceAsksForATopUp() throws Exception {
        PurchaseActivity buy = open(WalletSteps.userWithCard(backEnd, "13900110002", "300.00"));
        // An empty amount is refused before the balance is looked at.
        WalletSteps.type(buy, R.id.amount, "");
        buy.findViewById(R.id.next_btn).performClick();
        assertEquals("请输入要投资金额", ShadowToast.getTextOfLatestToast());
        // 500 is more than the 300.00 balance, so the purchase asks for a top-up instead of
        // opening the pad.
        WalletSteps.type(buy, R.id.amount, "500");
        buy.findViewById(R.id.next_btn).performClick();
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        buy.findViewById(R.id.charge_btn).performClick();
        Screens.next(ChargeActivity.class);
    }
}
