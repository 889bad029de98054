/*
 * Takes a certified user from the credit hub's 银行卡 item into CreditCardConfirm and submits it
 * three times. A short card number is refused by a toast, and a full number with a bank but a
 * mismatched phone brings a dialog. The signed-in number closes the form, marks the customer's
 * bank card certified and sends the chosen bank in the getElement call.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.CreditState;

@RunWith(RobolectricTestRunner.class)
public class CreditCardConfirmTest {

    @Test
    public void theBankCardIsCheckedWithTheLender() throws Exception {
        BackEnd backEnd = BackEnd.start();
        // phone() mounts storage, grants permissions and clears the recorded calls before the user
        // is set up.
        CreditSteps.phone(backEnd);
        CreditState.Customer customer = CreditSteps.certified(backEnd, "13800000014");
        CreditSteps.tap(CreditSteps.openPromoteCredit(), "银行卡");
        final CreditCardConfirm form = CreditSteps.next(CreditCardConfirm.class).get();
        CreditSteps.type(form, R.id.edt_card_number_input, "62220212345");
        CreditSteps.click(form, R.id.btn_commit);
        assertEquals("银行卡号格式不正确", ShadowToast.getTextOfLatestToast());

        CreditSteps.type(form, R.id.edt_card_number_input, "6222021234567890123");
        CreditSteps.click(form, R.id.ll_bankName);
        CreditSteps.chooseBank("中国工商银行");
        CreditSteps.type(form, R.id.edt_card_phoneNumber_input, "1380000");
        // 1380000 differs from the signed-in 13800000014, so the submit ends in a dialog rather
        // than closing the form.
        CreditSteps.click(form, R.id.btn_commit);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("银行卡信息不一致"));
        CreditSteps.type(form, R.id.edt_card_phoneNumber_input, "13800000014");
        CreditSteps.click(form, R.id.btn_commit);

        // The form closes only after the check answers, so the test waits for it to finish before
        // reading the toast.
        Screens.waitFor(() -> form.isFinishing());
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("中国工商银行", backEnd.last("getElement").p("bank_name"));
        assertEquals(Integer.valueOf(1), customer.certified.get("银行卡"));
    }
}
