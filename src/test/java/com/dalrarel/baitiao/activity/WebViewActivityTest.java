/*
 * PaymentActivity is built directly with an instalment order's extras (type 4) for a certified
 * customer who has been given a name. The test taps the agreement link and checks that the WebView
 * page is the credit purchase agreement filled with that name, the order id and a total limit of
 * 2000.00. It also checks that the loaded URL carries the customer's uid.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalrarel.baitiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackEnd;
import standin.CreditState;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void theCreditPurchaseAgreementOpensFromThePaymentScreen() throws Exception {
        BackEnd backEnd = BackEnd.start();
        CreditSteps.phone(backEnd);
        CreditState.Customer customer = CreditSteps.certified(backEnd, "13800000020");
        // This name is what the agreement's 甲方 line must show.
        customer.data.put("name", "孙七");
        // the payment screen as an instalment order opens it
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("type", "4").putExtra("order_id", "O20001").putExtra("amount", "300.00")
                .putExtra("first_pay", "90.00").putExtra("total_amount", "300.00").putExtra("product_name", "耳机");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        // protical is the link on the payment screen that opens the agreement.
        CreditSteps.click(payment, R.id.protical);

        WebViewActivity agreement = CreditSteps.next(WebViewActivity.class).get();
        // CreditSteps.page reads back the text the WebView loaded.
        String page = CreditSteps.page((WebView) agreement.findViewById(R.id.webView));
        assertTrue(page, page.contains("白条购买协议") && page.contains("甲方：孙七") && page.contains("订单号：O20001")
                && page.contains("总额度2000.00元"));
        // The uid in the URL ties the page to this customer's data.
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl().contains("uid=" + customer.uid));
    }
}
