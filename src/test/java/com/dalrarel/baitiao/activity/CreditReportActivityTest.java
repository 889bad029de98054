/*
 * Opens CreditReportActivity from the credit hub for a certified user and submits it twice.
 * Without a code the form asks for one by toast, and with account, password and code all filled
 * the latest toast reads 提交.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import com.dalrarel.baitiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class CreditReportActivityTest {

    @Test
    public void theCreditReportFormNeedsAccountPasswordAndCode() throws Exception {
        BackEnd backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        CreditSteps.certified(backEnd, "13800000012");
        CreditSteps.tap(CreditSteps.openPromoteCredit(), "征信报告");
        CreditReportActivity form = CreditSteps.next(CreditReportActivity.class).get();
        CreditSteps.type(form, R.id.et_account, "zhangsan01");
        CreditSteps.type(form, R.id.et_pw, "secret88");
        CreditSteps.click(form, R.id.tv_submit);
        // Account and password alone are refused; a code is needed as well.
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        CreditSteps.type(form, R.id.et_code, "x7k2m9");
        CreditSteps.click(form, R.id.tv_submit);
        assertEquals("提交", ShadowToast.getTextOfLatestToast());
    }
}
