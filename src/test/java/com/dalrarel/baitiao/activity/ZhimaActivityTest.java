/*
 * Tests the credit-score authorisation screen against the in-process back end. Before each test a
 * certified customer is set up, and the external credit app's answer is either preset or left
 * unset. Each test then checks the latest toast, the authorise and save calls the back end
 * recorded, and whether the customer's certified map gains the 芝麻分 entry.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
import com.dalrarel.baitiao.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.CreditState;

@RunWith(RobolectricTestRunner.class)
public class ZhimaActivityTest {

    private BackEnd backEnd;
    private CreditState.Customer customer;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        // Both tests compare this customer's pk with the id sent in the authorise call, so it must
        // be the customer of the signed-in phone.
        customer = CreditSteps.certified(backEnd, "13800000017");
    }

    @After
    public void forgetTheAnswer() {
        // The second test presets no answer and expects the cancel path, so an answer left over
        // from the first test would break it.
        CreditApp.setAnswer(null);
    }

    @Test
    public void theCreditScoreAuthorisedInTheCreditAppIsSavedWithTheLender() throws Exception {
        Bundle authorised = new Bundle();
        authorised.putString("params", "zm_score_granted");
        authorised.putString("sign", "c2lnbmVk");
        CreditApp.setAnswer(authorised);
        CreditSteps.tap(CreditSteps.openPromoteCredit(), "芝麻分");
        CreditSteps.next(ZhimaActivity.class);

        // The save follows asynchronous back-end answers, so the toast and the recorded calls are
        // checked only once the certified map shows the entry.
        Screens.waitFor(() -> customer.certified.containsKey("芝麻分"));
        assertEquals("complete", ShadowToast.getTextOfLatestToast());
        assertEquals(customer.pk, backEnd.last("/zhima/authorize/").p("id"));
        assertEquals("zm_score_granted", backEnd.last("/zhima/save").p("params"));
    }

    @Test
    public void aUserWhoCancelsInTheCreditAppSavesNothing() throws Exception {
        // With no answer preset, the screen is built directly rather than reached through the
        // promote-credit page.
        Robolectric.buildActivity(ZhimaActivity.class).setup();
        Screens.waitFor(() -> "cancel".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(customer.pk, backEnd.last("/gateway/zhima/authorize/").p("id"));
        assertNull(backEnd.last("/zhima/save"));
        assertFalse(customer.certified.containsKey("芝麻分"));
    }
}
