package com.dalrarel.baitiao.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import standin.BackEnd;
import standin.State;
import standin.WalletState;

/** Steps of the wallet tests: the way in from the main screen, a user whose card is bound, typing and
 *  the prompts the wallet screens show. */
public final class WalletSteps {

    private WalletSteps() {
    }

    /** The main screen with its wallet tab open. */
    public static ShoppingMainActivity walletTab() {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_fifth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * A signed-in user who has a real name, a bound card (招商银行, number ending 6789) and the trade
     * password 123456, with the given balance, and whose login stored what the app keeps of it.
     */
    public static State.User userWithCard(BackEnd backEnd, String phone, String balance) {
        State.User u = Screens.signIn(backEnd, phone);
        WalletState.Wallet w = WalletState.of(backEnd).wallet(u);
        w.realName = "张三";
        w.certNo = "110101199001011234";
        w.card = new WalletState.Card();
        w.card.accountNo = "6225880112346789";
        w.card.bankCode = "CMB";
        w.card.bankName = "招商银行";
        w.card.bankLogo = "http://www.app-host.example/static/bank/cmb.png";
        w.card.province = "广东省";
        w.card.city = "深圳市";
        w.card.phone = phone;
        w.balance = new BigDecimal(balance);
        u.values.put(WalletState.PAY_PASSWORD, AppUtils.md5("123456"));
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(app, "wallet_status", "2");
        PreferenceUtils.putString(app, "is_set_pay_password", "1");
        PreferenceUtils.putString(app, "bank_account_no", "6789");
        PreferenceUtils.putString(app, "bank_name", "招商银行");
        PreferenceUtils.putString(app, "bank_logo", w.card.bankLogo);
        PreferenceUtils.putString(app, "bank_bind_phone", phone);
        PreferenceUtils.putString(app, "balance", balance);
        return u;
    }

    /** Like Screens.next, but keeps the controller so that the test can pause and resume the screen. */
    public static <T extends Activity> ActivityController<T> nextController(Class<T> expected) throws Exception {
        final Intent[] started = new Intent[1];
        Screens.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The prompt shown last, or null. */
    public static PromptDialog prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof PromptDialog && d.isShowing() ? (PromptDialog) d : null;
    }

    /** The text of the prompt shown last ("" when none shows). */
    public static String promptText() {
        PromptDialog d = prompt();
        return d == null ? "" : ((TextView) d.findViewById(R.id.content)).getText().toString();
    }

    /** Waits until a prompt shows the text. */
    public static void waitForPrompt(final String text) throws Exception {
        Screens.waitFor(() -> text.equals(promptText()));
    }

    /** Taps the digits on the trade password pad. */
    public static void enterPassword(TradeInputPassActivity pad, String digits) {
        int[] keys = {R.id.input0, R.id.input1, R.id.input2, R.id.input3, R.id.input4, R.id.input5, R.id.input6,
                R.id.input7, R.id.input8, R.id.input9};
        for (char c : digits.toCharArray()) {
            pad.findViewById(keys[c - '0']).performClick();
        }
    }
}
