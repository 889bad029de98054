/*
 * Robolectric tests for the trade password, covering setting it the first time, changing it and
 * resetting it. @Before signs in a user, gives the wallet a real name and ID number, and marks the
 * wallet as status "2" with no pay password. hasPayPassword stores an MD5 of the digits on the
 * user and flips the preference to "1", so the app and the back end agree a password exists. keyIn
 * taps the pad's digit keys, and typeTwice fills both password fields and taps next.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.State;
import standin.WalletState;

/** The trade password: set the first time, changed with the old one, reset with the identity and an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    /**
     * Indexed by digit value, so KEYS[c - '0'] turns '3' into R.id.input3; a character other than
     * a digit would index out of range.
     */
    private static final int[] KEYS = {R.id.input0, R.id.input1, R.id.input2, R.id.input3, R.id.input4,
            R.id.input5, R.id.input6, R.id.input7, R.id.input8, R.id.input9};

    private BackEnd backEnd;
    private State.User user;

    @Before
    public void signIn() {
        backEnd = AccountSteps.start();
        user = Screens.signIn(backEnd, "13900000471");
        WalletState.Wallet w = WalletState.of(backEnd).wallet(user);
        // These must match what the reset flow types, since it checks identity against the wallet.
        w.realName = "张三";
        w.certNo = "110101199001011234";
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(app, "wallet_status", "2");
        // "0" means no pay password yet, so the flows below start from setting one.
        PreferenceUtils.putString(app, "is_set_pay_password", "0");
    }

    private void hasPayPassword(String digits) {
        // Only the MD5 of the digits is kept, and the assertions compare against AppUtils.md5 of
        // the expected digits.
        user.values.put(WalletState.PAY_PASSWORD, AppUtils.md5(digits));
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "is_set_pay_password", "1");
    }

    private static void typeTwice(SetPasswordActivity set, String first, String second) {
        AccountSteps.type(set, R.id.password, first);
        AccountSteps.type(set, R.id.confirm_password, second);
        set.findViewById(R.id.next_btn).performClick();
    }

    private static void keyIn(TradeInputPassActivity pad, String digits) {
        for (char c : digits.toCharArray()) {
            pad.findViewById(KEYS[c - '0']).performClick();
        }
    }

    @Test
    public void theFirstTradePasswordIsSetFromTheWalletWithAnSmsCode() throws Exception {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // With no pay password, the charge button leads to setting one first.
        wallet.findViewById(R.id.charge_btn).performClick();
        SetPasswordActivity set = Screens.next(SetPasswordActivity.class);
        assertTrue(Screens.texts(set.getWindow().getDecorView()).contains("设定交易密码"));
        // Four digits are refused; the password must be six digits.
        typeTwice(set, "1234", "1234");
        assertEquals("请输入6位数字交易密码", ShadowToast.getTextOfLatestToast());
        // Two six-digit entries that differ only in the last digit are caught as a mismatch.
        typeTwice(set, "135790", "135791");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        typeTwice(set, "135790", "135790");

        // Matching entries are not stored until the SMS code is confirmed on this screen.
        ChargeAdvanceActivity confirm = Screens.next(ChargeAdvanceActivity.class);
        confirm.findViewById(R.id.get_code).performClick();
        Screens.waitFor(() -> backEnd.state.smsCodes.containsKey("13900000471"));
        AccountSteps.type(confirm, R.id.vaild_edittext, backEnd.state.smsCodes.get("13900000471"));
        confirm.findViewById(R.id.next_btn).performClick();
        Screens.next(bankCardDetailActivity.class);
        assertEquals(AppUtils.md5("135790"), user.values.get(WalletState.PAY_PASSWORD));
        // The preference is switched to "1" so later screens know a password exists.
        assertEquals("1", PreferenceUtils.getString2(confirm, "is_set_pay_password"));
    }

    @Test
    public void theTradePasswordIsChangedAfterTheOldOneIsChecked() throws Exception {
        hasPayPassword("111111");
        AccountSteps.meTab().findViewById(R.id.shopping_setting).performClick();
        Screens.next(SettingMoreActivity.class).findViewById(R.id.ll_security).performClick();
        SecurityCenterActivity center = Screens.next(SecurityCenterActivity.class);
        center.findViewById(R.id.purchase_pass_view).performClick();
        TradeInputPassActivity pad = Screens.next(TradeInputPassActivity.class);
        // A wrong old password opens a dialog offering retry and a reset.
        keyIn(pad, "222222");
        assertTrue(AccountSteps.promptTexts().containsAll(java.util.Arrays.asList("交易密码错误", "重试", "忘记密码")));
        AccountSteps.prompt().findViewById(R.id.cancel_btn).performClick();
        // the pad takes a second entry only a second after the first
        Thread.sleep(1100);
        keyIn(pad, "111111");

        SetPasswordActivity set = Screens.next(SetPasswordActivity.class);
        // The same screen shows a change title when reached after the old password is checked.
        assertTrue(Screens.texts(set.getWindow().getDecorView()).contains("修改交易密码"));
        typeTwice(set, "333333", "333333");
        Screens.waitFor(set::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AppUtils.md5("333333"), user.values.get(WalletState.PAY_PASSWORD));
    }

    @Test
    public void aForgottenTradePasswordIsResetWithNameIdNumberAndAnSmsCode() throws Exception {
        hasPayPassword("111111");
        SecurityCenterActivity center = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        center.findViewById(R.id.reset_pass_view).performClick();
        VaildIdentityActivity identity = Screens.next(VaildIdentityActivity.class);
        identity.findViewById(R.id.get_code).performClick();
        Screens.waitFor(() -> backEnd.state.smsCodes.containsKey("13900000471"));
        // The SMS for a trade-password reset is sent with type "4".
        assertEquals("4", backEnd.last("api-sms-send").p("type"));
        identity.findViewById(R.id.next_btn).performClick();
        // With every field empty, the name is the first one checked.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        AccountSteps.type(identity, R.id.card_name_text, "张三");
        AccountSteps.type(identity, R.id.identification_text, "110101199001011234");
        AccountSteps.type(identity, R.id.vaild_edittext, backEnd.state.smsCodes.get("13900000471"));
        identity.findViewById(R.id.next_btn).performClick();

        SetPasswordActivity set = Screens.next(SetPasswordActivity.class);
        typeTwice(set, "444444", "444444");
        assertTrue(AccountSteps.promptTexts().contains("密码修改成功！"));
        AccountSteps.prompt().findViewById(R.id.ok_btn).performClick();
        // Confirming the success dialog finishes both the password screen and the identity screen
        // beneath it.
        assertTrue(set.isFinishing());
        assertTrue(identity.isFinishing());
        assertEquals(AppUtils.md5("444444"), user.values.get(WalletState.PAY_PASSWORD));
    }

    @Test
    public void aWrongIdentityIsRefusedAndNoTradePasswordMeansNothingToReset() throws Exception {
        SecurityCenterActivity center = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        center.findViewById(R.id.reset_pass_view).performClick();
        // Preferences still say no pay password, so reset stops with a prompt and starts no
        // screen.
        assertTrue(AccountSteps.promptTexts().contains("还未设置交易密码"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        hasPayPassword("111111");
        backEnd.state.sendSms("13900000471");
        // The name 李四 differs from the wallet's 张三 while the ID number and the code are right, so
        // only the name is wrong.
        android.content.Intent intent = new android.content.Intent().putExtra("type", "modify_pass")
                .putExtra("real_name", "李四").putExtra("cert_no", "110101199001011234")
                .putExtra("code", backEnd.state.smsCodes.get("13900000471"));
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        typeTwice(set, "444444", "444444");
        Screens.waitFor(() -> AccountSteps.prompt() != null
                && Screens.texts(AccountSteps.prompt().getWindow().getDecorView()).contains("姓名或身份证号码与实名信息不符"));
        // The refused reset leaves the earlier password's hash in place.
        assertEquals(AppUtils.md5("111111"), user.values.get(WalletState.PAY_PASSWORD));
    }
}
