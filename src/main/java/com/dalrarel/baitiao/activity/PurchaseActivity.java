/*
 * Lets the user put money into a target from the wallet balance. onCreate reads the extras, shows
 * the stored balance and posts the plan request. PurchasePlanCallback then fills amountEdit and
 * products and calls showProducts, while PurchaseErrorCallback shows any failure. Rows in
 * productList match products by index, so products should only be replaced together with a call to
 * showProducts. submit checks the amount, the picked plan and the balance, in that order, before
 * handing off to TradeInputPassActivity.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.TargetFinaceEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts money into a target: the target (pref "target_id", extra "fid", optional coupon extra
 * "ticket_id") gets its financing plans listed, the user picks one and an amount, and pays from the
 * wallet balance with the trade password. A short balance sends the user to top up first; the
 * top-up flow calls updateBalance when it is done. 理财计划 opens the target's financing plan.
 */
public class PurchaseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate, so a newer screen overwrites it, and cleared in onDestroy.
     */
    private static PurchaseActivity instance;

    /**
     * Returns null when no purchase screen is alive, so callers must check the result.
     */
    public static PurchaseActivity getInstance() {
        return instance;
    }

    private String fid;
    private String ticketId;
    private TextView balanceText;
    EditText amountEdit;
    ListView productList;
    /**
     * Package-private so PurchasePlanCallback can replace it. Positions checked in productList
     * index into this list.
     */
    List<TargetFinaceEntity> products = new ArrayList<TargetFinaceEntity>();

    /**
     * The path is appended to AppConstants.BASE_URL directly, with no separator added.
     */
    private final String financingPlanUrl = String.format("%sapi-financing-plan", AppConstants.BASE_URL);

    /**
     * Shows the wallet balance kept in the preferences.
     */
    public void updateBalance() {
        // A value that AppUtils.isValidValue rejects is shown as 0.00.
        String balance = PreferenceUtils.getString2(this, "balance");
        if (!AppUtils.isValidValue(balance)) {
            balance = "0.00";
        }
        balanceText.setText(String.format("可用余额：%s元", balance));
    }

    /**
     * Lists the plans as "name  rate%  days" with the first one picked.
     */
    final void showProducts() {
        // The row strings are rebuilt from products on every call, so row i always describes
        // products.get(i).
        List<String> names = new ArrayList<String>();
        for (TargetFinaceEntity product : products) {
            // %% prints a literal percent sign. For example, name A, rate 5.2 and day 30 give "A
            // 5.2%  30天".
            names.add(String.format("%s  %s%%  %s天", product.getName(), product.getRate(), product.getDay()));
        }
        productList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names));
        // With an empty reply nothing is checked, so getCheckedItemPosition returns -1 and submit
        // asks the user to pick a product.
        if (names.size() > 0) {
            productList.setItemChecked(0, true);
        }
    }

    private void loadPlans() {
        Map<String, String> params = new HashMap<String, String>();
        // target_id comes from the preferences, not from the intent, so the request sends whatever
        // value was stored last.
        params.put("target_id", PreferenceUtils.getString2(this, "target_id"));
        params.put("fid", fid);
        // The coupon is sent only when the extra holds a valid value.
        if (AppUtils.isValidValue(ticketId)) {
            params.put("ticket_id", ticketId);
        }
        AppUtils.addCommonParams(params, financingPlanUrl);
        // The request is asynchronous, so products stays empty and the list blank until the reply
        // arrives.
        new JsonResponseHandler(this, new PurchaseErrorCallback(this)).post(new PurchasePlanCallback(this), financingPlanUrl, params);
    }

    /**
     * Text that is not a number, such as an empty field or "12a", counts as 0.
     */
    private double parseMoney(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void submit() {
        String amount = amountEdit.getText().toString().trim();
        // "0", "-5" and "abc" all parse to 0 or less and are refused here.
        if (parseMoney(amount) <= 0) {
            Toast.makeText(this, "请输入要投资金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bounds check keeps products.get(position) below from going out of range.
        int position = productList.getCheckedItemPosition();
        if (position < 0 || position >= products.size()) {
            Toast.makeText(this, "请选择理财产品", Toast.LENGTH_SHORT).show();
            return;
        }
        // The amount is compared with the same stored balance that updateBalance shows. For
        // example, 100.5 against "100.00" is refused, and a balance that does not parse counts as
        // 0.
        if (parseMoney(amount) > parseMoney(PreferenceUtils.getString2(this, "balance"))) {
            Toast.makeText(this, "余额不足，请先充值", Toast.LENGTH_SHORT).show();
            return;
        }
        // The hand-off happens only when AppUtils.checkWalletStatusWithDialog returns true.
        if (AppUtils.checkWalletStatusWithDialog(this)) {
            Intent intent = new Intent(this, TradeInputPassActivity.class);
            intent.putExtra("type", "2");
            // The trimmed text is sent as typed, not the parsed number, so "100.50" stays
            // "100.50".
            intent.putExtra("amount", amount);
            intent.putExtra("pro_id", products.get(position).getFinancing_id());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.charge_btn) {
            if (AppUtils.checkWalletStatusWithDialog(this)) {
                // Stored before ChargeActivity starts, so the value is already in the preferences
                // when that screen runs.
                PreferenceUtils.putString(this, "updateType", "purchase_charge");
                startActivity(new Intent(this, ChargeActivity.class));
            }
        } else if (v.getId() == R.id.next_btn) {
            submit();
        } else if (v.getId() == R.id.plan_btn) {
            startActivity(new Intent(this, ChooseProductInfoActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so getInstance returns this screen as soon as it is being created.
        instance = this;
        setContentView(R.layout.purchase_activity);
        Intent intent = getIntent();
        if (intent != null) {
            fid = intent.getStringExtra("fid");
            ticketId = intent.getStringExtra("ticket_id");
        }
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.charge_btn).setOnClickListener(this);
        findViewById(R.id.next_btn).setOnClickListener(this);
        findViewById(R.id.plan_btn).setOnClickListener(this);
        balanceText = (TextView) findViewById(R.id.balance_text);
        amountEdit = (EditText) findViewById(R.id.amount);
        productList = (ListView) findViewById(R.id.product_list);
        // Single choice mode is needed for setItemChecked and getCheckedItemPosition to track one
        // picked row.
        productList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        updateBalance();
        // Runs after the views are found, because the reply callback writes into amountEdit and
        // productList.
        loadPlans();
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it is still this screen, so a screen being destroyed cannot
        // null out a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
