/*
 * Signs on the electronic-signature screen reached from the promote-credit list. An empty pad is
 * refused first, then one stroke is drawn and submitted. The check ties the single file stored in
 * the customer's CreditState to the api-contracts-Identity request that the submit sends.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.CreditState;

@RunWith(RobolectricTestRunner.class)
public class SignatureActivityTest {

    /**
     * Sends one MotionEvent with equal down and event times; the down, move and up calls made in
     * turn form a single stroke.
     */
    private static void stroke(View pad, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void aSignatureDrawnOnThePadIsUploadedAndSubmitted() throws Exception {
        BackEnd backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        final CreditState.Customer customer = CreditSteps.certified(backEnd, "13800000013");
        CreditSteps.tap(CreditSteps.openPromoteCredit(), "电子签名");
        final SignatureActivity screen = CreditSteps.next(SignatureActivity.class).get();
        CreditSteps.click(screen, R.id.tv_submit);
        assertEquals("请在框内签名后再提交！", ShadowToast.getTextOfLatestToast());

        View pad = screen.findViewById(R.id.signature_pad);
        stroke(pad, MotionEvent.ACTION_DOWN, 20, 40);
        stroke(pad, MotionEvent.ACTION_MOVE, 80, 60);
        stroke(pad, MotionEvent.ACTION_UP, 140, 30);
        CreditSteps.click(screen, R.id.tv_submit);

        Screens.waitFor(() -> screen.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file is stored for this customer, and its name must appear inside the
        // json_str sent to api-contracts-Identity.
        assertEquals(1, customer.files.size());
        assertTrue(backEnd.last("api-contracts-Identity").p("json_str").contains(customer.files.get(0)));
    }
}
