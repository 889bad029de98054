/*
 * Delivers push messages through PushManager.deliver with an extras Bundle, then checks that a
 * balance push makes the me tab fetch and show the new credit limit. limitCalls counts one
 * customer's GetBalance requests, so the test can wait until the tab's own first fetches are done
 * before the push arrives.
 */
package com.dalrarel.baitiao.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackEnd;
import standin.CreditState;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /**
     * Action 10001 carries its value as the bytes of the string, and other actions carry a plain
     * string. The looper is drained afterwards so work posted to the main thread runs.
     */
    private static void push(int action, String key, String value) {
        Bundle extras = new Bundle();
        extras.putInt("action", action);
        if (action == 10001) {
            extras.putByteArray(key, value.getBytes());
        } else {
            extras.putString(key, value);
        }
        PushManager.getInstance().deliver(RuntimeEnvironment.getApplication(), extras);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A call counts only if its path ends with GetBalance and its pkIndivcust is pk, so other
     * customers' calls are ignored.
     */
    private static int limitCalls(BackEnd backEnd, String pk) {
        int n = 0;
        for (BackEnd.Call c : backEnd.calls) {
            n += c.path.endsWith("api-contracts-GetBalance") && pk.equals(c.p("pkIndivcust")) ? 1 : 0;
        }
        return n;
    }

    /** A raised credit limit pushed by the server shows on the "me" tab. */
    @Test
    public void aBalancePushRefreshesTheCreditLimitOnTheMeTab() throws Exception {
        BackEnd backEnd = BackEnd.start();
        State.User u = Screens.signIn(backEnd, "13900000101");
        final Context app = RuntimeEnvironment.getApplication();
        CreditState.Customer customer = CreditState.of(backEnd).customerOf(u.uid);
        PreferenceUtils.putString(app, "pkIndivcust", customer.pk);
        // Action 10002 hands over a client id before the main screen is built.
        push(10002, "clientid", "cid-101");

        final ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.ll_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final TextView limit = (TextView) main.findViewById(R.id.mf_maxbalance);
        // the tab asks for the limit when its view is made and when it resumes
        Screens.waitFor(() -> limitCalls(backEnd, customer.pk) == 2 && "0.00".equals(limit.getText().toString()));
        // The pause and second drain let any late answer to the first requests land before the
        // limit is raised.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // a review passed on the server; the push tells the app to fetch the new limit
        customer.certified.put("实名认证", 1);
        push(10001, "payload", "{\"type\":\"16\",\"PushModel_Type\":4}");
        // The new limit is stored in the mf_maxbalance preference as well as shown, and each is
        // waited for in turn.
        Screens.waitFor(() -> "1000.00".equals(PreferenceUtils.getString2(app, "mf_maxbalance")));
        Screens.waitFor(() -> "1000.00".equals(limit.getText().toString()));
    }
}
