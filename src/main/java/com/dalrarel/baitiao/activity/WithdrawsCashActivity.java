/*
 * Withdrawal entry screen: it shows the saved bank card, opens the keyboard on the amount field
 * and hints the balance stored under "balance". The withdraw button checks that an amount was
 * entered and does not exceed that balance, then asks for confirmation with a fee notice answered
 * through WithdrawsDialogListener. The live instance is kept in a static field so other classes
 * can reach it while the screen exists.
 */
package com.dalrarel.baitiao.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.e.b.b_2;
import com.facebook.drawee.view.SimpleDraweeView;

public class WithdrawsCashActivity extends BaseActivity implements View.OnClickListener {

    EditText amountEdit;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever the screen is
     * not alive.
     */
    private static WithdrawsCashActivity instance;

    /**
     * Balance text read from preferences in initViews; onClick parses it as a double for the limit
     * check.
     */
    private String balance;

    public static WithdrawsCashActivity getInstance() {
        return instance;
    }

    private void initViews() {
        TextView bankInfoText = (TextView) findViewById(R.id.bank_info_text);
        SimpleDraweeView bankImage = (SimpleDraweeView) findViewById(R.id.bank_image);

        // Uses the static instance as the context, which works because onCreate assigns it before
        // calling initViews.
        String logo = PreferenceUtils.getString2(instance, "bank_logo");
        bankImage.setImageURI(Uri.parse(logo));

        String bankName = PreferenceUtils.getString2(instance, "bank_name");
        String bankNumber = PreferenceUtils.getString2(instance, "bank_account_no");

        // Shows the bank name followed by the stored account number after "尾号" (tail number).
        bankInfoText.setText(String.format("%s(尾号%s)", bankName, bankNumber));
        amountEdit = (EditText) findViewById(R.id.withdraws_cash_amount);

        amountEdit.addTextChangedListener(new WithdrawsAmountWatcher(this));

        findViewById(R.id.withdraws_btn).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so typing can start at once; the back and withdraw paths
        // hide it again.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        amountEdit.setFocusable(true);
        amountEdit.requestFocus();

        balance = PreferenceUtils.getString2(this, "balance");
        amountEdit.setHint(String.format("可提现额度%s元", balance));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.withdraws_btn) {
            String amount = amountEdit.getText().toString();
            if (AppUtils.isValidValue(amount)) {
                // Example: balance "100.00" and input "150" give 100.0 < 150.0, so the "提现金额大于余额"
                // (amount exceeds balance) dialog shows and nothing else happens; an equal amount
                // passes.
                Double balance = Double.parseDouble(this.balance);
                Double amountValue = Double.parseDouble(amount);
                if (balance < amountValue) {
                    PromptDialog promptDialog = new PromptDialog(this, "");
                    promptDialog.show();
                    promptDialog.styleOkOnly();
                    promptDialog.setContent("提现金额大于余额");
                    return;
                }
                b_2.a(this, "withdrawCash");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
                PromptDialog promptDialog = new PromptDialog(this, "");
                promptDialog.show();
                promptDialog.setCancelText("我要提现");
                promptDialog.setOkText("取消");
                promptDialog.setContent("亲，每笔提现第三方支付公司需从余额中扣取2.00元的手续费！");
                promptDialog.alignContentLeft();
                promptDialog.setListener(new WithdrawsDialogListener(this));
            } else {
                // An amount rejected by AppUtils.isValidValue only shows a "请输入金额" (enter an
                // amount) toast.
                Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.back_btn) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.withdraws_cash_activity);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
