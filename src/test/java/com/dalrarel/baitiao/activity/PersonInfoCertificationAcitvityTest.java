/*
 * Drives the real-name form under Robolectric against a BackEnd started fresh for each test.
 * signIn prepares the back end and signs a user in, and open taps the credit hub's 实名认证 entry and
 * waits for the form to be ready. The first test fills every field, picks a contact twice and adds
 * three photos, then checks what reached api-contracts-custsAuth and the customer the BackEnd
 * recorded. The second test shows that each validation refusal happens before any upload.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.CreditState;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoCertificationAcitvityTest {

    private BackEnd backEnd;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        Screens.signIn(backEnd, "13800000002");
    }

    private ActivityController<PersonInfoCertificationAcitvity> open() throws Exception {
        CreditSteps.tap(CreditSteps.openPromoteCredit(), "实名认证");
        final ActivityController<PersonInfoCertificationAcitvity> form = CreditSteps.next(PersonInfoCertificationAcitvity.class);
        // Waits until the form has stored a non-empty CT_ATT_TYPE_IDY preference, so the tests
        // touch the form only after it has written that value.
        Screens.waitFor(() -> !PreferenceUtils.getString2(form.get(), "CT_ATT_TYPE_IDY").isEmpty());
        return form;
    }

    @Test
    public void theRealNameFormSendsTheIdPhotosAndLeadsToTheIdentityForm() throws Exception {
        ActivityController<PersonInfoCertificationAcitvity> c = open();
        PersonInfoCertificationAcitvity form = c.get();
        CreditSteps.type(form, R.id.et_name, "张三");
        CreditSteps.type(form, R.id.et_idno, "110101199003071234");
        CreditSteps.click(form, R.id.et_adress);
        // Only the first level is chosen here (null for the second), so the address sent later
        // starts with just 上海市.
        CreditSteps.chooseRegion(c, "上海市", null);
        CreditSteps.type(form, R.id.et_detail_adress, "浦东新区世纪大道100号");
        CreditSteps.type(form, R.id.et_mp_info, "1201室");
        CreditSteps.click(form, R.id.et_marriage);
        CreditSteps.option("未婚");
        CreditSteps.click(form, R.id.et_relation_one);
        CreditSteps.option("父母");
        CreditSteps.type(form, R.id.et_name_one, "张父");
        CreditSteps.click(form, R.id.iv_contact_one);
        // The number is picked with spaces, yet the call checked below carries phonenum
        // 13900000002, so the form strips them.
        CreditSteps.pickContact(form, "139 0000 0002");
        CreditSteps.click(form, R.id.tv_two);
        CreditSteps.option("同事");
        CreditSteps.type(form, R.id.ed_name_two, "李四");
        CreditSteps.click(form, R.id.iv_contact_two);
        CreditSteps.pickContact(form, "13900000003");
        // Each of the three photo views is clicked and answered with a picked image; the customer
        // is later expected to hold exactly three files.
        for (int photo : new int[]{R.id.sdv_id_card_front, R.id.sdv_id_card_contrary, R.id.sdv_id_card_on_hand}) {
            CreditSteps.click(form, photo);
            CreditSteps.pick(form);
        }
        CreditSteps.click(form, R.id.btn_next);

        CreditSteps.next(IdentityCertificationAcitvity.class);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        BackEnd.Call sent = backEnd.last("api-contracts-custsAuth");
        // registeradd joins region and detail address directly and puts '+' before the room: 上海市 +
        // 浦东新区世纪大道100号 + "+1201室".
        assertTrue(sent.p("json_str").contains("\"registeradd\":\"上海市浦东新区世纪大道100号+1201室\""));
        assertTrue(sent.p("json_str").contains("\"phonenum\":\"13900000002\""));
        // The customer is looked up by the uid that was sent with the call, not by the phone
        // signed in.
        CreditState.Customer customer = CreditState.of(backEnd).customerOf(sent.p("uid"));
        assertEquals(3, customer.files.size());
        // After success the form keeps the customer's pk in the pkIndivcust preference.
        assertEquals(customer.pk, PreferenceUtils.getString2(form, "pkIndivcust"));
    }

    @Test
    public void anEmptyFieldAShortIdOrAMissingPhotoIsRefusedBeforeAnythingIsSent() throws Exception {
        PersonInfoCertificationAcitvity form = open().get();
        // With every field empty, the name check is the first refusal.
        CreditSteps.click(form, R.id.btn_next);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        // Every field gets "1", so all emptiness checks pass and the ID length check (1 character,
        // not 18) is the next refusal.
        int[] fields = {R.id.et_name, R.id.et_idno, R.id.et_adress, R.id.et_detail_adress, R.id.et_mp_info,
                R.id.et_marriage, R.id.et_relation_one, R.id.et_name_one, R.id.et_tel_one, R.id.tv_two,
                R.id.ed_name_two, R.id.ed_phone_two};
        for (int id : fields) {
            CreditSteps.type(form, id, "1");
        }
        CreditSteps.click(form, R.id.btn_next);
        assertEquals("身份证数必须为18位", ShadowToast.getTextOfLatestToast());

        // An 18-character ID clears that check, leaving the missing handheld photo as the reason.
        CreditSteps.type(form, R.id.et_idno, "110101199003071234");
        CreditSteps.click(form, R.id.btn_next);
        assertEquals("请添加手持身份证照片", ShadowToast.getTextOfLatestToast());
        // None of the refused submits made an upload call.
        assertNull(backEnd.last("/apis/files"));
    }
}
