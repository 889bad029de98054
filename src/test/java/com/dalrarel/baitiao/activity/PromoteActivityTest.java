/*
 * Follows the flow after the identity form. jumpToPromote opens HelpActivity, which walks three
 * channel pages (fuwushang, taobao, jindong) in that order, each authorised by tapping links in
 * its WebView. After the last page, help finishes and PromoteActivity loads six credits. The grid
 * then opens the xinyongka card page for a result; the test completes it, hands the result back
 * and waits for that credit's status to turn "1".
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.entity.CreditEntity;
import com.dalrarel.baitiao.superwebview.HelpActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.BackEnd;
import standin.CreditState;

/** The credit channel pages (HelpActivity) the identity form leads to, and the credit grid after them. */
@RunWith(RobolectricTestRunner.class)
public class PromoteActivityTest {

    private static WebView page(HelpActivity help) {
        return (WebView) help.findViewById(R.id.webView);
    }

    /**
     * Searches the grid's credits by vname and fails with the missing name instead of a
     * NullPointerException.
     */
    private static CreditEntity credit(PromoteActivity grid, String vname) {
        for (CreditEntity c : grid.credits) {
            if (c.getVname().equals(vname)) {
                return c;
            }
        }
        throw new AssertionError("no " + vname);
    }

    @Test
    public void theChannelPagesAuthorisePhoneTaobaoAndJdThenTheGridOpensTheCardPage() throws Exception {
        BackEnd backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        CreditState.Customer customer = CreditSteps.realNamed(backEnd, Screens.signIn(backEnd, "13800000018"));
        CreditSteps.tap(CreditSteps.openPromoteCredit(), "身份认证");
        IdentityCertificationAcitvity identity = CreditSteps.next(IdentityCertificationAcitvity.class).get();
        // what the identity form does once its submit passed (IdentityCertificationAcitvityTest)
        customer.certified.put("身份认证", 1);
        identity.jumpToPromote();

        HelpActivity help = CreditSteps.next(HelpActivity.class).get();
        // Each pass checks that the loaded URL names the channel, authorises it and moves on; on
        // jindong the link is 返回, which ends the walk.
        for (String channel : new String[]{"fuwushang", "taobao", "jindong"}) {
            assertTrue(shadowOf(page(help)).getLastLoadedUrl().contains("Jxl-Jxl-" + channel));
            CreditSteps.tapLink(page(help), "授权");
            CreditSteps.tapLink(page(help), channel.equals("jindong") ? "返回" : "下一步");
        }
        assertTrue(help.isFinishing());
        // After the walk the dar_tao preference holds "taobao".
        assertEquals("taobao", PreferenceUtils.getString2(help, "dar_tao"));

        final PromoteActivity grid = CreditSteps.next(PromoteActivity.class).get();
        Screens.waitFor(() -> grid.credits.size() == 6);
        // Idles the main looper for two seconds so the animated maximum in tv_animMax settles at
        // its final 2000.00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2000.00", CreditSteps.text(grid, R.id.tv_animMax));
        assertEquals("1", credit(grid, "jingdong").getStatus());
        assertEquals("0", credit(grid, "xinyongka").getStatus());

        CreditSteps.tapRow((RecyclerView) grid.findViewById(R.id.rcv), grid.credits.indexOf(credit(grid, "xinyongka")));
        ShadowActivity.IntentForResult card = shadowOf(grid).getNextStartedActivityForResult();
        // The grid starts the card page for a result with request code 273.
        assertEquals(273, card.requestCode);
        HelpActivity cardPage = Robolectric.buildActivity(HelpActivity.class, card.intent).setup().get();
        CreditSteps.tapLink(page(cardPage), "授权");
        CreditSteps.tapLink(page(cardPage), "完成");
        // Hands the card page's result code and intent back to the grid, as the system would when
        // that page finishes.
        shadowOf(grid).receiveResult(card.intent, shadowOf(cardPage).getResultCode(), shadowOf(cardPage).getResultIntent());
        // The grid reloads its six credits, and xinyongka now reports status "1".
        Screens.waitFor(() -> grid.credits.size() == 6 && "1".equals(credit(grid, "xinyongka").getStatus()));
    }
}
