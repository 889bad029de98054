/*
 * Tests the credit hub PromoteCreditActivity for a user signed in fresh before each test. A new
 * user's tap is refused and sent to the real-name form, and every item's picture differs. A
 * certified user sees the total limit and opens either a local form (社保) or the lender's web page
 * (信用卡), whose status the hub reloads on resume.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.superwebview.RepeatRequestWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.CreditState;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class PromoteCreditActivityTest {

    private BackEnd backEnd;
    /**
     * Kept so the third test can turn this same user into a real-named customer.
     */
    private State.User user;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        user = Screens.signIn(backEnd, "13800000001");
    }

    @Test
    public void aNewUserIsSentToTheRealNameFormFirst() throws Exception {
        PromoteCreditActivity hub = CreditSteps.openPromoteCredit();
        // On opening, the hub fills four basic items and asks the BackEnd for getProductRiskInfo.
        assertEquals(4, hub.basicList.size());
        assertNotNull(backEnd.last("getProductRiskInfo"));

        CreditSteps.tap(hub, "淘宝");
        // Without either certification, any item tap shows this toast and opens the real-name
        // form.
        assertEquals("还没有通过身份认证和实名认证！", ShadowToast.getTextOfLatestToast());
        Screens.next(PersonInfoCertificationAcitvity.class);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void everyItemShowsAPictureOfItsOwn() throws Exception {
        PromoteCreditActivity hub = CreditSteps.openPromoteCredit();
        java.util.Set<Integer> colours = new java.util.HashSet<Integer>();
        int items = 0;
        for (java.util.List<com.dalrarel.baitiao.entity.CreditInfoEntity.DataBean> list : java.util.Arrays.asList(
                hub.basicList, hub.societyList, hub.financialList, hub.otherList)) {
            for (com.dalrarel.baitiao.entity.CreditInfoEntity.DataBean bean : list) {
                items++;
                // Samples pixel (12, 12) of each item's picture; if two items shared a picture,
                // the set would hold one colour fewer than the item count.
                colours.add(android.graphics.BitmapFactory.decodeResource(hub.getResources(), bean.getPath()).getPixel(12, 12));
            }
        }
        assertEquals(items, colours.size());
    }

    @Test
    public void aCertifiedUserSeesTheLimitAndCertifiesAnItemOnItsLocalFormOrTheLendersPage() throws Exception {
        // Both certifications are in place: the real name through CreditSteps and the identity by
        // a direct entry.
        CreditState.Customer customer = CreditSteps.realNamed(backEnd, user);
        customer.certified.put("身份认证", 1);
        ActivityController<PromoteCreditActivity> c = CreditSteps.openHub();
        final PromoteCreditActivity hub = c.get();
        // Waits for the limit text, which arrives after the hub's load.
        Screens.waitFor(() -> "当前总额度：2000.00".equals(hub.tvTotal.getText().toString()));

        CreditSteps.tap(hub, "社保");
        CreditSteps.next(SocietyCertificationActivity.class);

        CreditSteps.tap(hub, "信用卡");
        RepeatRequestWebActivity web = CreditSteps.next(RepeatRequestWebActivity.class).get();
        assertEquals("信用卡", ((TextView) web.findViewById(R.id.tv_webTitle)).getText().toString());
        WebView page = (WebView) web.findViewById(R.id.webView_showPage);
        // The lender page's URL carries the customer's pk.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("customer=" + customer.pk));
        CreditSteps.tapLink(page, "同意授权");
        assertTrue(CreditSteps.page(page).contains("信用卡已提交，等待审核"));
        CreditSteps.tapLink(page, "返回");
        assertTrue(web.isFinishing());

        // Pausing and resuming makes the hub reload; 信用卡 then shows status 1 with review_status 0
        // while it awaits review.
        c.pause().resume();
        Screens.waitFor(() -> CreditSteps.item(hub, "信用卡").getStatus() == 1);
        assertEquals(0, CreditSteps.item(hub, "信用卡").getReview_status());
    }
}
