/*
 * Checks the AppUtils helpers under Robolectric. These cover the shared request parameters built
 * from values saved through PreferenceUtils, the value and version checks, and money rounding and
 * formatting. They also cover Chinese date text and the wallet gate that starts the screen for the
 * first missing step. Tests that touch preferences write them through the application or activity
 * context before calling AppUtils, so each result depends on the values saved earlier in the same
 * test.
 */
package com.dalrarel.baitiao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalrarel.baitiao.activity.BindBankCardActivity;
import com.dalrarel.baitiao.activity.CertificationActivity;
import com.dalrarel.baitiao.activity.SetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void commonParamsCarryTheSessionAndSignUrlPlusToken() {
        // The keys saved here are read back by addCommonParams. The saved key "stamp" comes out as
        // the parameter "timestamp", while ajax, app_type and is_baitiao are fixed entries that
        // need no saved value.
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(context, "token", "c");
        PreferenceUtils.putString(context, "stamp", "1462233600");
        PreferenceUtils.putString(context, "uid", "42");
        PreferenceUtils.putString(context, "tour_token", "t1");
        Map<String, String> params = new HashMap<String, String>();

        // "ab" plays the URL whose text is joined with the saved token "c" before hashing into
        // sign.
        AppUtils.addCommonParams(params, "ab");

        Map<String, String> expected = new HashMap<String, String>();
        expected.put("token", "c");
        // md5("ab" + "c") = md5("abc"), as lower-case hex with leading zeros kept
        expected.put("sign", "900150983cd24fb0d6963f7d28e17f72");
        expected.put("timestamp", "1462233600");
        expected.put("uid", "42");
        expected.put("ajax", "json");
        expected.put("app_type", "2");
        expected.put("is_baitiao", "1");
        expected.put("tour_token", "t1");
        // Comparing whole maps also proves that no key beyond these eight is added, and that the
        // map passed in is filled in place.
        assertEquals(expected, params);
    }

    @Test
    public void emptyAndNullTextAreNotValues() {
        assertFalse(AppUtils.isValidValue(null));
        assertFalse(AppUtils.isValidValue(""));
        // The literal text "null" is rejected like a real null, while "0" still counts as a value.
        assertFalse(AppUtils.isValidValue("null"));
        assertTrue(AppUtils.isValidValue("0"));
    }

    @Test
    public void serverVersionIsNewerOnlyWhenTheFirstDifferingPartIsHigher() {
        assertTrue(AppUtils.isNewerVersion("1.2.3", "1.2.4"));
        assertTrue(AppUtils.isNewerVersion("1.2.3", "1.3.0"));
        assertTrue(AppUtils.isNewerVersion("1.9.9", "2.0.0"));
        // 1.9.0 against 1.10.0 shows that each part is compared as a number; compared as text,
        // "10" would sort before "9".
        assertTrue(AppUtils.isNewerVersion("1.9.0", "1.10.0"));
        assertFalse(AppUtils.isNewerVersion("1.2.3", "1.2.3"));
        assertFalse(AppUtils.isNewerVersion("1.3.0", "1.2.9"));
        assertFalse(AppUtils.isNewerVersion("2.0.0", "1.9.9"));
        // An empty server version never counts as newer.
        assertFalse(AppUtils.isNewerVersion("1.2.3", ""));
    }

    @Test
    public void moneyIsShownWithoutTrailingZerosAndRoundedHalfUpToCents() {
        assertEquals("30", AppUtils.getSimpleStringCash(30.00));
        assertEquals("12.5", AppUtils.getSimpleStringCash(12.50));
        assertEquals("0.05", AppUtils.getSimpleStringCash(0.05));
        // A delta of 0 asks for exact double equality, and 0.125 must round half up to 0.13.
        assertEquals(0.13, AppUtils.roundToCents(0.125), 0);
        // The double product 1999 * 0.3 need not be exactly 599.7, so this checks that rounding
        // lands on the double 599.7.
        assertEquals(599.7, AppUtils.roundToCents(1999 * 0.3), 0);
        // equal monthly instalments: 10000 over 12 months at 1% a month
        assertEquals(888.49, AppUtils.monthlyRepayment(10000, 0.01, 12), 0);
    }

    @Test
    public void dateIsWrittenWithChineseUnits() {
        // Year, month and day keep the zero padding of the input, and each is followed by its unit
        // character.
        assertEquals("2016年05月03日", AppUtils.formatChineseDate("2016-05-03"));
    }

    @Test
    public void walletActionsNeedCertificationThenCardThenPayPassword() {
        // setup() takes the activity through create, start and resume, so it can start other
        // activities whose intents are read one by one from its shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // With no wallet_status saved, the gate behaves as for status 0 and asks for certification
        // first.
        assertFalse(AppUtils.checkWalletStatus(activity));
        assertStarted(activity, CertificationActivity.class);

        PreferenceUtils.putString(activity, "wallet_status", "0");
        assertFalse(AppUtils.checkWalletStatus(activity));
        assertStarted(activity, CertificationActivity.class);

        PreferenceUtils.putString(activity, "wallet_status", "1");
        assertFalse(AppUtils.checkWalletStatus(activity));
        assertStarted(activity, BindBankCardActivity.class);

        // Status 2 alone is not enough, because the pay-password flag is checked after it.
        PreferenceUtils.putString(activity, "wallet_status", "2");
        assertFalse(AppUtils.checkWalletStatus(activity));
        assertStarted(activity, SetPasswordActivity.class);

        PreferenceUtils.putString(activity, "is_set_pay_password", "1");
        assertTrue(AppUtils.checkWalletStatus(activity));
        // Once every step is done the gate starts nothing, so the queue of started intents is
        // empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Pops the next intent the activity started and compares its target class. The pop keeps later
     * calls from seeing the same intent again. If nothing was started, started is null and the
     * test fails.
     */
    private static void assertStarted(Activity activity, Class<?> screen) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
