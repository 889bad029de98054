/*
 * A certified customer opens the 通讯录 item of credit promotion and fills two contacts and a company
 * line. A submit without the second contact's picked number must be refused with a toast. A
 * complete submit must reach the customer's record as three contacts.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.CreditState;

@RunWith(RobolectricTestRunner.class)
public class ThreeContactsActivityTest {

    @Test
    public void threeContactsPickedFromThePhoneAreSent() throws Exception {
        BackEnd backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        final CreditState.Customer customer = CreditSteps.certified(backEnd, "13800000015");
        // Tapping the 通讯录 entry is expected to start ThreeContactsActivity, which the next line
        // builds.
        CreditSteps.tap(CreditSteps.openPromoteCredit(), "通讯录");
        ThreeContactsActivity form = CreditSteps.next(ThreeContactsActivity.class).get();
        CreditSteps.type(form, R.id.et_name_one, "张父");
        CreditSteps.click(form, R.id.iv_contact_one);
        // The number is picked with spaces in it, and it must be stored without them as
        // 13900000021.
        CreditSteps.pickContact(form, "139 0000 0021");
        CreditSteps.type(form, R.id.et_name_two, "李四");
        CreditSteps.click(form, R.id.tv_submit);
        // Only the second contact's phone is still missing here, so the toast asks for that one.
        assertEquals("请选择朋友或同事的电话", ShadowToast.getTextOfLatestToast());

        CreditSteps.click(form, R.id.iv_contact_two);
        CreditSteps.pickContact(form, "13900000022");
        CreditSteps.type(form, R.id.et_name_company, "示例科技有限公司");
        CreditSteps.type(form, R.id.et_company, "02161234567");
        CreditSteps.click(form, R.id.tv_submit);

        // The submit is answered asynchronously, so the test waits for the customer's certified
        // map to gain the 通讯录 key before it checks the toast and the contacts.
        Screens.waitFor(() -> customer.certified.containsKey("通讯录"));
        Screens.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, customer.contacts.size());
        assertEquals("13900000021", customer.contacts.get(0).get("phonenum"));
        // The third stored contact comes from the company name and company phone fields.
        assertTrue(String.valueOf(customer.contacts.get(2)).contains("公司"));
    }
}
