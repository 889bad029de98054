/*
 * Robolectric tests of binding a bank card from the wallet tab. A user without a card gives a name
 * and an ID number on CertificationActivity. BindBankCardActivity then takes a bank and a province
 * and city picked through ChoiceActivity lists, plus the card number and phone. get_code sends
 * api-wallet-binding, and next_btn confirms with the SMS code. The tests check the stored
 * preferences after success and each form message for missing or wrong input. They also check that
 * a municipality needs no city list, that a wrong code binds nothing, and that a bound card opens
 * the card detail screen.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;
import standin.State;
import standin.WalletState;

@RunWith(RobolectricTestRunner.class)
public class BindBankCardActivityTest {

    private BackEnd backEnd;

    @Before
    public void start() {
        backEnd = BackEnd.start();
    }

    /** Wallet tab, 银行卡: the real-name form. */
    private static CertificationActivity realNameForm() throws Exception {
        ShoppingMainActivity main = WalletSteps.walletTab();
        main.findViewById(R.id.card_btn).performClick();
        // For a signed-in user without a card, card_btn leads to the real-name form; with a card
        // it opens bankCardDetailActivity instead.
        return Screens.next(CertificationActivity.class);
    }

    private static void pickBank(BindBankCardActivity form, String bank) throws Exception {
        form.findViewById(R.id.bank_mark_view).performClick();
        final ChoiceActivity banks = Screens.next(ChoiceActivity.class);
        // The bank list loads its entries asynchronously, so rows are matched only once some have
        // arrived.
        Screens.waitFor(() -> banks.banks.size() > 0);
        for (int i = 0; i < banks.banks.size(); i++) {
            if (banks.banks.get(i).getBank_name().equals(bank)) {
                // Every row whose bank name equals the given one is clicked.
                shadowOf((ListView) banks.findViewById(R.id.list_view)).performItemClick(i);
            }
        }
    }

    private static ChoiceActivity pick(ChoiceActivity list, String name) {
        // The name must be one of the list's names, since its index there is the row clicked.
        shadowOf((ListView) list.findViewById(R.id.list_view)).performItemClick(list.names.indexOf(name));
        return list;
    }

    @Test
    public void aNewUserGivesHisNameAndBindsACardWithTheSmsCode() throws Exception {
        State.User u = Screens.signIn(backEnd, "13900070001");
        CertificationActivity cert = realNameForm();
        WalletSteps.type(cert, R.id.card_name_text, "李四");
        WalletSteps.type(cert, R.id.identification_text, "11010119900101123X");
        cert.findViewById(R.id.next_btn).performClick();
        final BindBankCardActivity form = Screens.next(BindBankCardActivity.class);
        // The certification toast is already the latest when the bank form opens.
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        pickBank(form, "招商银行");
        form.findViewById(R.id.bank_location_view).performClick();
        // Picking a province that is not a municipality finishes that list, and a second
        // ChoiceActivity with its cities follows.
        assertTrue(pick(Screens.next(ChoiceActivity.class), "广东省").isFinishing());
        pick(Screens.next(ChoiceActivity.class), "深圳市");
        // The location field joins province and city with three spaces.
        assertEquals(Arrays.asList("招商银行", "广东省   深圳市"),
                Arrays.asList(form.getBankText().getText().toString(), form.getBankLocation().getText().toString()));
        WalletSteps.type(form, R.id.card_id_text, "6225880112346789");
        WalletSteps.type(form, R.id.card_phone_text, "13900070001");
        form.findViewById(R.id.get_code).performClick();
        // ticket is set once the binding request has been answered; only then does the BackEnd
        // hold its parameters, including bank code "CMB" for this bank.
        Screens.waitFor(() -> form.ticket != null);
        assertEquals("6225880112346789 CMB 广东省 深圳市", String.join(" ", Arrays.asList(
                backEnd.last("api-wallet-binding").p("bank_account_no"), backEnd.last("api-wallet-binding").p("bank_code"),
                backEnd.last("api-wallet-binding").p("province"), backEnd.last("api-wallet-binding").p("city"))));
        // The code is the one the BackEnd sent to this phone, read from its smsCodes.
        WalletSteps.type(form, R.id.vaild_text, backEnd.state.smsCodes.get("13900070001"));
        form.findViewById(R.id.next_btn).performClick();

        Screens.waitFor(form::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        // After binding, wallet_status is "2", and bank_account_no keeps the last four digits:
        // "6789" from 6225880112346789.
        assertEquals("2", PreferenceUtils.getString2(form, "wallet_status"));
        // the top-up sends its SMS code to this phone
        assertEquals("13900070001", PreferenceUtils.getString2(form, "bank_bind_phone"));
        assertEquals("招商银行(尾号6789)", PreferenceUtils.getString2(form, "bank_name") + "(尾号"
                + PreferenceUtils.getString2(form, "bank_account_no") + ")");
        // The name typed on the real-name form reaches the BackEnd's wallet for the user.
        assertEquals("李四", WalletState.of(backEnd).wallet(u).realName);
    }

    @Test
    public void theFormsShowTheirMessagesForWhatIsMissingOrWrong() throws Exception {
        State.User u = Screens.signIn(backEnd, "13900070002");
        CertificationActivity cert = realNameForm();
        // An empty name is checked first and its toast shows at once.
        cert.findViewById(R.id.next_btn).performClick();
        assertEquals("持卡人姓名不能为空", ShadowToast.getTextOfLatestToast());
        WalletSteps.type(cert, R.id.card_name_text, "王五");
        // "12345" is not a valid ID number; the test waits for its toast instead of asserting at
        // once.
        WalletSteps.type(cert, R.id.identification_text, "12345");
        cert.findViewById(R.id.next_btn).performClick();
        Screens.waitFor(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        WalletSteps.type(cert, R.id.identification_text, "110101199001011234");
        cert.findViewById(R.id.next_btn).performClick();
        final BindBankCardActivity form = Screens.next(BindBankCardActivity.class);
        form.findViewById(R.id.get_code).performClick();
        // Asking for a code before any card number is entered gives the card-number message.
        assertEquals("请输入卡号码", ShadowToast.getTextOfLatestToast());
        pickBank(form, "中国银行");
        form.findViewById(R.id.bank_location_view).performClick();
        // a municipality is its own city: no city list follows
        assertTrue(pick(Screens.next(ChoiceActivity.class), "北京市").isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // No further screen was started after the province pick, so no city list came.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WalletSteps.type(form, R.id.card_id_text, "6217000010001234");
        WalletSteps.type(form, R.id.card_phone_text, "13900070002");
        form.findViewById(R.id.get_code).performClick();
        Screens.waitFor(() -> form.ticket != null);
        // For a municipality the city sent is the province's own name.
        assertEquals("北京市", backEnd.last("api-wallet-binding").p("city"));
        // A code is chosen that differs from the one sent: "654321" if the sent code is "123456",
        // else "123456".
        String wrong = "123456".equals(backEnd.state.smsCodes.get("13900070002")) ? "654321" : "123456";
        WalletSteps.type(form, R.id.vaild_text, wrong);
        form.findViewById(R.id.next_btn).performClick();
        Screens.waitFor(() -> "绑卡失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed confirmation leaves the user's wallet without a card.
        assertNull(WalletState.of(backEnd).wallet(u).card);
    }

    @Test
    public void theCardScreenShowsTheBoundCard() throws Exception {
        WalletSteps.userWithCard(backEnd, "13900070003", "0.00");
        ShoppingMainActivity main = WalletSteps.walletTab();
        main.findViewById(R.id.card_btn).performClick();
        final bankCardDetailActivity card = Screens.next(bankCardDetailActivity.class);
        // The detail shows bank and last four digits, location with one space, and the holder's
        // name masked to "张*".
        Screens.waitFor(() -> Screens.texts(card.getWindow().getDecorView()).containsAll(
                Arrays.asList("招商银行(尾号6789)", "广东省 深圳市", "张*")));
    }
}
