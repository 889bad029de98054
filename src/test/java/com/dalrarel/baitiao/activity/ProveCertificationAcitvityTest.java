/*
 * Each test goes from the credit hub's 证明材料 entry to one proof row, attaches camera photos and
 * submits. It then waits until the customer record on the BackEnd holds the expected number of
 * files, and the last api-contracts-Identity call must carry mfFiles. The customer comes from
 * CreditSteps.certified, fresh for each test, so file counts only reflect that test's uploads.
 * Some screens end on AuthenticateSuccessActivity and others show a 提交成功 toast; validation toasts
 * are checked before the data is complete.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.CreditState;

/** The proofs listed on ProveCertificationAcitvity, the credit hub's 证明材料. */
@RunWith(RobolectricTestRunner.class)
public class ProveCertificationAcitvityTest {

    private BackEnd backEnd;
    private CreditState.Customer customer;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        customer = CreditSteps.certified(backEnd, "13800000016");
    }

    /** The credit hub's 证明材料, then the proof's row. */
    private <T extends Activity> ActivityController<T> open(int row, Class<T> screen) throws Exception {
        CreditSteps.tap(CreditSteps.openPromoteCredit(), "证明材料");
        ProveCertificationAcitvity proofs = CreditSteps.next(ProveCertificationAcitvity.class).get();
        // The click goes to the R.id.ll view inside the row, not to the row's own id.
        proofs.findViewById(row).findViewById(R.id.ll).performClick();
        return CreditSteps.next(screen);
    }

    /**
     * Clicks the photo view, then answers the camera with a picture.
     */
    private void photo(Activity screen, int id) throws Exception {
        CreditSteps.click(screen, id);
        CreditSteps.camera(screen);
    }

    private void sent(final int files) throws Exception {
        // Polls because the upload finishes after the submit click returns.
        Screens.waitFor(() -> customer.files.size() == files);
        assertTrue(backEnd.last("api-contracts-Identity").p("json_str").contains("mfFiles"));
    }

    @Test
    public void theCurrentAddressIsProvedWithAPhoto() throws Exception {
        ActivityController<NowAddressActivity> c = open(R.id.mi_address, NowAddressActivity.class);
        NowAddressActivity screen = c.get();
        CreditSteps.click(screen, R.id.tv_submit);
        // The city is checked first, before the detail or the photo.
        assertEquals("请选择城市！", ShadowToast.getTextOfLatestToast());
        CreditSteps.click(screen, R.id.et_city);
        CreditSteps.chooseRegion(c, "北京市", null);
        CreditSteps.type(screen, R.id.et_detail, "朝阳区建国路88号");
        photo(screen, R.id.sdv);
        CreditSteps.click(screen, R.id.tv_submit);
        sent(1);
        Screens.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // the address entered is sent with the photo
        assertEquals("北京市朝阳区建国路88号", customer.data.get("detail_address"));
    }

    @Test
    public void incomeIsProvedWithTwoPhotos() throws Exception {
        IncomeProveActivity screen = open(R.id.mi_income, IncomeProveActivity.class).get();
        photo(screen, R.id.sdv);
        photo(screen, R.id.sdv1);
        CreditSteps.click(screen, R.id.tv_submit);
        // The screen moves on to the success page before the uploads are counted.
        CreditSteps.next(AuthenticateSuccessActivity.class);
        // one upload per entry
        sent(2);
    }

    @Test
    public void incomeIsProvedWithTheSecondPhotoAlone() throws Exception {
        IncomeProveActivity screen = open(R.id.mi_income, IncomeProveActivity.class).get();
        // Only the second photo view is filled; the screen accepts this and sends one file.
        photo(screen, R.id.sdv1);
        CreditSteps.click(screen, R.id.tv_submit);
        CreditSteps.next(AuthenticateSuccessActivity.class);
        sent(1);
    }

    @Test
    public void marriageIsProvedWithTheStatusAndAPhoto() throws Exception {
        MarrigeProveActivity screen = open(R.id.mi_marrige, MarrigeProveActivity.class).get();
        photo(screen, R.id.sdv);
        CreditSteps.click(screen, R.id.tv_submit);
        // A photo alone is refused until a marriage status is chosen.
        assertEquals("请选择婚姻状态", ShadowToast.getTextOfLatestToast());
        CreditSteps.click(screen, R.id.et_marriage);
        CreditSteps.dialogButton("未婚");
        CreditSteps.click(screen, R.id.tv_submit);
        sent(1);
        Screens.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The chosen status is stored on the customer under marriage.
        assertEquals("未婚", customer.data.get("marriage"));
    }

    @Test
    public void aHouseIsProvedWithAPhoto() throws Exception {
        HouseProveActivity screen = open(R.id.mi_house, HouseProveActivity.class).get();
        photo(screen, R.id.sdv);
        CreditSteps.click(screen, R.id.tv_submit);
        CreditSteps.next(AuthenticateSuccessActivity.class);
        sent(1);
    }

    @Test
    public void aCarIsProvedWithAPhoto() throws Exception {
        CarProveActivity screen = open(R.id.mi_car, CarProveActivity.class).get();
        CreditSteps.click(screen, R.id.tv_submit);
        // Without a photo the car proof is refused with this prompt.
        assertEquals("请拍照！", ShadowToast.getTextOfLatestToast());
        photo(screen, R.id.sdv);
        CreditSteps.click(screen, R.id.tv_submit);
        sent(1);
        Screens.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
