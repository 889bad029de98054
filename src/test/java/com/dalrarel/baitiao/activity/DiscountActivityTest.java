package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {

    private BackEnd backEnd;

    @Before
    public void start() {
        backEnd = BackEnd.start();
    }

    private static ActivityController<DiscountActivity> openCoupons() throws Exception {
        ShoppingMainActivity main = WalletSteps.walletTab();
        main.findViewById(R.id.discount_btn).performClick();
        return WalletSteps.nextController(DiscountActivity.class);
    }

    private static GetDiscountActivity redeem(DiscountActivity coupons, String code) throws Exception {
        coupons.findViewById(R.id.get_discount).performClick();
        GetDiscountActivity get = Screens.next(GetDiscountActivity.class);
        WalletSteps.type(get, R.id.discount_code, code);
        get.findViewById(R.id.get_btn).performClick();
        return get;
    }

    @Test
    public void aRedeemedCodeShowsInTheCouponList() throws Exception {
        WalletSteps.userWithCard(backEnd, "13900080001", "0.00");
        ActivityController<DiscountActivity> coupons = openCoupons();
        final ListView list = (ListView) coupons.get().findViewById(R.id.discount_list_view);
        // Waits until the list's load request reaches the back end, so the zero count below is
        // read after loading rather than before it starts.
        Screens.waitFor(() -> backEnd.last("api-wallet-bounty") != null);
        assertEquals(0, list.getAdapter().getCount());

        GetDiscountActivity get = redeem(coupons.get(), "bfm10");
        WalletSteps.waitForPrompt("兑换成功");
        WalletSteps.prompt().findViewById(R.id.ok_btn).performClick();
        assertTrue(get.isFinishing());
        // Pausing and resuming runs the screen's resume work again, and that is what brings the
        // newly redeemed coupon into the list.
        coupons.pause().resume();
        Screens.waitFor(() -> list.getAdapter().getCount() == 1);
        // Expiry is thirty days ahead; the L suffix keeps 30 × 86400000 = 2592000000 ms in long
        // arithmetic, which is past the int maximum of 2147483647.
        String expires = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 30 * 86400000L);
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("10元", "到期日：" + expires)));
    }

    @Test
    public void aCodeIsNeededAndCountsOncePerUser() throws Exception {
        WalletSteps.userWithCard(backEnd, "13900080002", "0.00");
        DiscountActivity coupons = openCoupons().get();
        // An empty code only raises a toast and no prompt appears, so the toast text is checked
        // directly.
        redeem(coupons, "");
        assertEquals("请输入券号", ShadowToast.getTextOfLatestToast());
        redeem(coupons, "NOSUCHCODE");
        WalletSteps.waitForPrompt("券号不存在");
        redeem(coupons, "BFM50");
        WalletSteps.waitForPrompt("兑换成功");
        // Redeeming the same code a second time for the same user is refused with the
        // already-redeemed prompt.
        redeem(coupons, "BFM50");
        WalletSteps.waitForPrompt("该券已兑换");
    }
}
