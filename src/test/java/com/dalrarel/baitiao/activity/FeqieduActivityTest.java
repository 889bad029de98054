package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.superwebview.HelpActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.BackEnd;
import standin.CreditState;
import standin.State;

/** The credit channels hub, opened from the limit page's 提升额度, and the personal risk form it leads to. */
@RunWith(RobolectricTestRunner.class)
public class FeqieduActivityTest {

    private BackEnd backEnd;
    private State.User user;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        user = Screens.signIn(backEnd, "13800000019");
    }

    /** The limit page's 提升额度 (PromoteActivity, opened where the app asks for a higher limit). */
    private static FeqieduActivity open() throws Exception {
        PromoteActivity limit = Robolectric.buildActivity(PromoteActivity.class).setup().get();
        CreditSteps.click(limit, R.id.r2);
        final FeqieduActivity hub = CreditSteps.next(FeqieduActivity.class).get();
        // Both the channel list and the limit text are filled after the hub opens, so reading
        // either earlier would see an empty value.
        Screens.waitFor(() -> hub.list.size() > 0 && hub.txFen.getText().length() > 0);
        return hub;
    }

    @Test
    public void aChannelAuthorisedOnItsPageLightsUpAndRaisesTheProgress() throws Exception {
        // Starts with taobao already authorised, so the hub shows one lit channel before any
        // tapping.
        CreditState.Customer customer = CreditSteps.realNamed(backEnd, user);
        customer.channels.add("taobao");
        final FeqieduActivity hub = open();
        assertEquals("可消费额度：1000.00元", hub.txFen.getText().toString());
        // An authorised channel's button stops being clickable.
        Screens.waitFor(() -> !hub.taobao.isClickable());
        // Lets two seconds of main-looper time pass so the delayed progress update lands before
        // baifen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("16", hub.baifen.getText().toString());

        CreditSteps.click(hub, R.id.shoujixinyong);
        // The hub starts the authorisation page for a result, and request code 273 must come back
        // with that result.
        ShadowActivity.IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(273, started.requestCode);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, started.intent).setup().get();
        WebView page = (WebView) help.findViewById(R.id.webView);
        CreditSteps.tapLink(page, "授权");
        CreditSteps.tapLink(page, "完成");
        // Hands the help screen's result code and data to the hub, as the system would when the
        // user returns.
        shadowOf(hub).receiveResult(started.intent, shadowOf(help).getResultCode(), shadowOf(help).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(!hub.shoujixinyong.isClickable());
        // With a second channel lit, the progress goes from 16 to 32.
        assertEquals("32", hub.baifen.getText().toString());
        // Tapping shoujixinyong and authorising it stores the channel under the name fuwushang.
        assertTrue(customer.channels.contains("fuwushang"));
    }

    @Test
    public void withoutPersonalInfoAChannelAsksForTheRiskFormWhichCreatesTheCustomer() throws Exception {
        FeqieduActivity hub = open();
        // No real-name customer exists yet, so the limit reads 0.
        assertEquals("可消费额度：0元", hub.txFen.getText().toString());
        CreditSteps.click(hub, R.id.taobao);
        // Confirming the dialog that the channel tap raises leads to the risk form.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        ActivityController<RiskPersonalInfoActivity> c = CreditSteps.next(RiskPersonalInfoActivity.class);
        final RiskPersonalInfoActivity form = c.get();

        CreditSteps.type(form, R.id.et_name, "王五");
        CreditSteps.type(form, R.id.et_idno, "310101199201011234");
        CreditSteps.click(form, R.id.et_marriage);
        CreditSteps.dialogButton("已婚");
        CreditSteps.click(form, R.id.et_adress);
        CreditSteps.chooseRegion(c, "广东省", "深圳市");
        CreditSteps.type(form, R.id.et_detail_adress, "南山区科技园1号");
        CreditSteps.click(form, R.id.et_relation_two);
        CreditSteps.chooseItem("本科");
        CreditSteps.click(form, R.id.et_relation_one);
        CreditSteps.dialogButton("配偶");
        CreditSteps.type(form, R.id.et_name_one, "赵六");
        CreditSteps.click(form, R.id.iv_contact_one);
        CreditSteps.pickContact(form, "13900000031");
        // The same photo view is tapped three times, adding three picked images.
        for (int i = 0; i < 3; i++) {
            CreditSteps.click(form, R.id.sdv_id_card_front);
            CreditSteps.pick(form);
        }
        CreditSteps.click(form, R.id.btn_next);
        CreditSteps.type(form, R.id.et_company, "示例科技有限公司");
        CreditSteps.type(form, R.id.et_department_company, "研发部");
        CreditSteps.type(form, R.id.et_position_company, "工程师");
        CreditSteps.type(form, R.id.et_income_company, "12000");
        CreditSteps.type(form, R.id.et_tel_company, "075561234567");
        CreditSteps.click(form, R.id.et_adress_company);
        CreditSteps.chooseRegion(c, "广东省", "深圳市");
        CreditSteps.type(form, R.id.et_detail_adress_company, "南山区科技园2号");
        CreditSteps.click(form, R.id.btn_submit);
        // Submitting before a work photo is chosen is refused with a toast.
        assertEquals("请选择工作照片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        CreditSteps.click(form, R.id.sdv_work);
        CreditSteps.pick(form);
        CreditSteps.click(form, R.id.btn_submit);

        Screens.waitFor(() -> form.isFinishing());
        CreditState.Customer customer = CreditState.of(backEnd).customerOf(user.uid);
        // The new customer's key is kept in preferences under pkIndivcust.
        assertEquals(customer.pk, PreferenceUtils.getString2(form, "pkIndivcust"));
        // Three identity photos plus the work photo make the four stored files.
        assertEquals(4, customer.files.size());
        assertEquals("示例科技有限公司", customer.data.get("jobunit"));
        // The registered address joins province, city and detail with no separator: 广东省 + 深圳市 +
        // 南山区科技园1号.
        assertEquals("广东省深圳市南山区科技园1号", customer.data.get("registeradd"));
    }
}
