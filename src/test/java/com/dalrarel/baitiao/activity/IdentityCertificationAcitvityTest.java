package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.superwebview.HelpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.CreditState;

@RunWith(RobolectricTestRunner.class)
public class IdentityCertificationAcitvityTest {

    private BackEnd backEnd;
    private CreditState.Customer customer;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        customer = CreditSteps.realNamed(backEnd, Screens.signIn(backEnd, "13800000003"));
    }

    /**
     * The not-yet-certified toast is expected on every opening, so it is checked once here rather
     * than in each test.
     */
    private ActivityController<IdentityCertificationAcitvity> open() throws Exception {
        CreditSteps.tap(CreditSteps.openPromoteCredit(), "身份认证");
        assertEquals("还没有通过身份认证！", ShadowToast.getTextOfLatestToast());
        return CreditSteps.next(IdentityCertificationAcitvity.class);
    }

    /**
     * Clicks the list item at this zero-based index in the most recent alert dialog.
     */
    private static void choose(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void aStudentSendsSchoolAndStudentCardAndGoesOnToThePhoneCreditPage() throws Exception {
        ActivityController<IdentityCertificationAcitvity> c = open();
        IdentityCertificationAcitvity form = c.get();
        CreditSteps.type(form, R.id.et_school, "复旦大学");
        CreditSteps.type(form, R.id.et_class, "计算机1班");
        CreditSteps.click(form, R.id.et_intime);
        choose(1);
        CreditSteps.click(form, R.id.et_address_school);
        choose(2);
        CreditSteps.click(form, R.id.edt_witchCity_student);
        // Only a province is chosen; the null leaves out the city, so the address that is sent
        // starts with 上海市 alone.
        CreditSteps.chooseRegion(c, "上海市", null);
        CreditSteps.type(form, R.id.edt_detailAddress_student, "邯郸路220号");
        CreditSteps.type(form, R.id.edt_doorNumber_student, "3号楼201");
        CreditSteps.click(form, R.id.sdv_student_one);
        CreditSteps.pick(form);
        CreditSteps.click(form, R.id.student_submit);

        Intent page = CreditSteps.next(HelpActivity.class).getIntent();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The next page is the phone-credit help page, and its URL carries the customer key.
        assertTrue(page.getStringExtra("url").contains("Jxl-Jxl-fuwushang?pkIndivcust="));
        String sent = backEnd.last("api-contracts-Identity").p("json_str");
        // The student address joins region, street and door as 上海市 + 邯郸路220号 + 3号楼201, and status
        // 1 marks the student path.
        assertTrue(sent, sent.contains("\"school\":\"复旦大学\"") && sent.contains("\"education\":\"本科\"")
                && sent.contains("\"studentaddress\":\"上海市邯郸路220号3号楼201\"") && sent.contains("\"status\":\"1\""));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aStaffMemberSendsTheJobAndOneDocumentPhotoTakenWithTheCamera() throws Exception {
        ActivityController<IdentityCertificationAcitvity> c = open();
        IdentityCertificationAcitvity form = c.get();
        CreditSteps.click(form, R.id.radioStaff);
        CreditSteps.type(form, R.id.et_company, "示例科技有限公司");
        CreditSteps.click(form, R.id.et_adress_company);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March, and the form sends 2020-3-1 with
        // no zero padding.
        date.updateDate(2020, 2, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CreditSteps.click(form, R.id.et_position);
        CreditSteps.chooseItem("经理");
        CreditSteps.type(form, R.id.et_position_company, "02161234567");
        CreditSteps.click(form, R.id.et_income_company);
        CreditSteps.chooseItem("5000-10000");
        CreditSteps.click(form, R.id.et_staff_edu);
        CreditSteps.chooseItem("本科");
        CreditSteps.click(form, R.id.edt_witchCity_personal);
        CreditSteps.chooseRegion(c, "广东省", "深圳市");
        CreditSteps.type(form, R.id.edt_detailAddress_personal, "南山区科技园1号");
        CreditSteps.type(form, R.id.edt_doorNumber_personal, "8楼");
        CreditSteps.click(form, R.id.btn_next);
        // Going on without a document photo is refused with a toast; a single camera photo is then
        // enough.
        assertEquals("请添加资料照片", ShadowToast.getTextOfLatestToast());

        CreditSteps.click(form, R.id.sdv_id_card_front);
        CreditSteps.camera(form);
        CreditSteps.click(form, R.id.btn_next);

        CreditSteps.next(HelpActivity.class);
        String sent = backEnd.last("api-contracts-Identity").p("json_str");
        // Status 0 marks the staff path, and the job address joins region, detail and door as 广东省
        // + 深圳市 + 南山区科技园1号 + 8楼.
        assertTrue(sent, sent.contains("\"status\":\"0\"") && sent.contains("\"jobstartdate\":\"2020-3-1\"")
                && sent.contains("\"salary\":\"5000-10000\"") && sent.contains("\"jobunitadd\":\"广东省深圳市南山区科技园1号8楼\""));
        // A successful send records identity certification as 1 on the customer.
        assertEquals(Integer.valueOf(1), customer.certified.get("身份认证"));
    }
}
