/*
 * Drives the insurance booking screen under Robolectric against a new BackEnd for each test.
 * openInsurance signs a phone in, opens the targets tab and its insurance entry, taps the booking
 * link inside the help page's web view, and waits until the packages are shown. click and fill
 * then work the form. One test books a package and checks the parameters that reach
 * /insurance/booking. The other clears the required fields one at a time and ends with the
 * server's refusal of the id number.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.TourPages;
import com.dalrarel.baitiao.superwebview.HelpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class InsuranceActivityTest {

    /**
     * Started again before every test, so a call found by last() was made during the current test.
     */
    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start();
    }

    /** Opens the insurance page from the targets tab and taps its booking link. */
    private InsuranceActivity openInsurance(String phone) throws Exception {
        Screens.signIn(backEnd, phone);
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_fourth).performClick();
        // Runs the main looper's pending work so the tab change has taken effect before the
        // insurance entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.baoxian).performClick();
        HelpActivity page = Screens.next(HelpActivity.class);
        TourPages.tap((WebView) page.findViewById(R.id.webView), "预约订购");
        // Tapping the link must close the help page as well as start the insurance screen.
        assertTrue(page.isFinishing());
        final InsuranceActivity insurance = Screens.next(InsuranceActivity.class);
        // The package durations are on screen only after the packages have loaded, so every price
        // check comes after this wait.
        Screens.waitFor(() -> Screens.texts(insurance.getWindow().getDecorView()).contains("10年"));
        return insurance;
    }

    /** A tap; the screen's click bindings let one tap through per turn of the main looper. */
    private static void click(InsuranceActivity a, int id) {
        a.findViewById(id).performClick();
        // Idling ends the looper turn, so the next click() made by a test is let through rather
        // than dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(InsuranceActivity a, String... values) {
        // Each index here pairs with the same index in the messages array of the empty-field test,
        // so reordering these ids changes which message that test expects.
        int[] ids = {R.id.tou_name, R.id.tou_mobil, R.id.tou_address, R.id.shou_name, R.id.shou_id};
        // Fields with no value given are cleared to "". For example, fill(a, "x") sets only the
        // first field and empties the other four.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(i < values.length ? values[i] : "");
        }
    }

    @Test
    public void theTargetsTabsInsurancePageBooksAChosenPackage() throws Exception {
        InsuranceActivity insurance = openInsurance("13800009041");
        assertTrue(Screens.texts(insurance.getWindow().getDecorView()).containsAll(
                Arrays.asList("预约订购", "10年", "5年", "3年", "5000元", "1000元", "6000元")));
        // Choosing this package changes the prices shown from 5000/1000/6000 to 2000/500/2500.
        click(insurance, R.id.radio_wu);
        assertTrue(Screens.texts(insurance.getWindow().getDecorView()).containsAll(Arrays.asList("2000元", "500元", "2500元")));
        fill(insurance, "张三", "13800009041", "上海市浦东新区1号", "李四", "110101199202022345");
        click(insurance, R.id.btn_xiayibu);

        Dialog done = TourPages.dialogSaying("购买成功");
        // last() gives the most recent recorded call to the path, and p() reads one parameter that
        // was sent with it.
        BackEnd.Call call = backEnd.last("/insurance/booking");
        assertEquals("8012", call.p("taocan_id"));
        assertEquals("李四", call.p("insurant"));
        assertEquals("110101199202022345", call.p("insurant_idcard"));
        done.findViewById(R.id.ok_btn).performClick();
        // Dismissing the success dialog must also finish the insurance screen.
        assertTrue(insurance.isFinishing());
    }

    @Test
    public void eachEmptyFieldIsNamedAndTheServersRefusalShown() throws Exception {
        InsuranceActivity insurance = openInsurance("13800009042");
        String[] messages = {"请输入投保人姓名", "请输入投保人电话", "请输入投保人地址", "请输入受益人姓名", "请输入受益人身份证号码"};
        String[] values = {"张三", "13800009042", "上海市浦东新区1号", "李四", "1101011992"};
        // Round i fills only the first i values, so field i is the first empty one and messages[i]
        // is the toast expected. For example, i = 2 fills the first two fields and expects the
        // third message.
        for (int i = 0; i < messages.length; i++) {
            fill(insurance, Arrays.copyOf(values, i));
            click(insurance, R.id.btn_xiayibu);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        // With all five fields filled the form passes its own checks, and the short ten-digit id
        // number is then refused by the server in a dialog.
        fill(insurance, values);
        click(insurance, R.id.btn_xiayibu);
        TourPages.dialogSaying("受益人身份证号码有误");
    }
}
