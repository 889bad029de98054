/*
 * Walks the social-insurance form's checks in the order it makes them. With nothing filled in,
 * submit asks for a city; once a province and city are picked, it asks for the account name; once
 * that is typed, the submit goes through and ends with the 提交信息 toast.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import com.dalrarel.baitiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class SocietyCertificationActivityTest {

    @Test
    public void theSocialInsuranceFormNeedsTheCityAndTheAccount() throws Exception {
        BackEnd backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        CreditSteps.certified(backEnd, "13800000011");
        CreditSteps.tap(CreditSteps.openPromoteCredit(), "社保");
        // Kept as a controller as well as an activity, because CreditSteps.chooseRegion takes the
        // controller.
        ActivityController<SocietyCertificationActivity> c = CreditSteps.next(SocietyCertificationActivity.class);
        SocietyCertificationActivity form = c.get();
        CreditSteps.click(form, R.id.tv_submit);
        assertEquals("请选择城市！", ShadowToast.getTextOfLatestToast());

        CreditSteps.click(form, R.id.et_city);
        CreditSteps.chooseRegion(c, "浙江省", "杭州市");
        // The chosen province and city are joined with no separator in the city field.
        assertEquals("浙江省杭州市", CreditSteps.text(form, R.id.et_city));
        CreditSteps.click(form, R.id.tv_submit);
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        CreditSteps.type(form, R.id.et_account, "zhangsan01");
        CreditSteps.click(form, R.id.tv_submit);
        assertEquals("提交信息", ShadowToast.getTextOfLatestToast());
    }
}
