/*
 * Shows two lists of instalment bills as two tabs: the billed ones and the overdue or upcoming
 * ones. The user ticks rows, and the ticked rows are sent to PaymentActivity. onCreate binds the
 * views, selects the first tab and builds empty lists; onResume reloads both lists from two
 * endpoints keyed by the stored pkIndivcust. Each successful response replaces the raw list and
 * copies it into the shown list, then builds a fresh adapter over that shown list and only then
 * attaches the selection listeners. Adapters report the running total and the picked items back
 * into thisTotal, breakTotal and selectedRefundData, which the pay buttons read.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.PaymentActivity;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.adapter.recyclerAdapter.DividerItemDecoration;
import com.dalrarel.baitiao.adapter.shopping.BreakPeriodAdapter;
import com.dalrarel.baitiao.adapter.shopping.ThisPeriodAdapter;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.ShoppingFenqiRepaymentEntity;
import com.dalrarel.baitiao.net.BaseJsonResponse;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopping.util.GsonUtils;

/**
 * 我的购物 分期页面
 */
public class ShoppingFenqiRepayment extends BaseActivity {

    @Bind(R.id.tx_back)
    TextView txBack;
    @Bind(R.id.tx_titleName)
    TextView txTitleName;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tv_this_pay)
    TextView tvThisPay;
    @Bind(R.id.tv_this)
    TextView tvThis;
    @Bind(R.id.tv_this_bg)
    TextView tvThisBg;
    @Bind(R.id.tv_break_pay)
    TextView tvBreakPay;
    @Bind(R.id.tv_break)
    TextView tvBreak;
    @Bind(R.id.tv_break_bg)
    TextView tvBreakBg;
    @Bind(R.id.tv_this_d)
    TextView tvThisD;
    @Bind(R.id.rcv_this)
    RecyclerView rcvThis;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.rl_this)
    LinearLayout rlThis;
    @Bind(R.id.tv_break_d)
    TextView tvBreakD;
    @Bind(R.id.rcv_break)
    RecyclerView rcvBreak;
    @Bind(R.id.btn_break)
    Button btnBreak;
    @Bind(R.id.rl_break)
    LinearLayout rlBreak;
    @Bind(R.id.rl_this_button)
    RelativeLayout rlThisButton;
    @Bind(R.id.rl_break_button)
    RelativeLayout rlBreakButton;
    @Bind(R.id.cb_allselect_this)
    CheckBox cbAllselectThis;
    @Bind(R.id.cb_allselect_break)
    CheckBox cbAllselectBreak;
    @Bind(R.id.tv_this_all_pay)
    TextView tvThisAllPay;
    @Bind(R.id.tv_break_all_pay)
    TextView tvBreakAllPay;
    @Bind(R.id.no_data_view)
    LinearLayout noDataView;
    /**
     * Both URLs are built once per activity instance from AppConstants.BASE_URL, and each is also
     * handed to addCommonParams when its request is prepared.
     */
    private String unreceiptsUrl = String.format("%sapi-contracts-baitiaounreceipts",
            AppConstants.BASE_URL);
    private String unreceiptsOverUrl = String.format("%sapi-contracts-unreceiptsOver",
            AppConstants.BASE_URL);

    /**
     * 已出账的租金
     */
    List<ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity> thisPeriodList = null;
    /**
     * 逾期与预期出账的租金
     */
    List<ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity> breakPeriodList = null;
    /**
     * 已出账的租金要显示的集合
     */
    List<ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity> thisPeriodShown = null;
    /**
     * 逾期与预期出账的租金 要显示的集合
     */
    List<ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity> breakPeriodShown = null;
    /**
     * 已出账的租金的adapter
     */
    ThisPeriodAdapter thisAdapter = null;
    /**
     * 逾期与预期出账的租金的adapter
     */
    BreakPeriodAdapter breakAdapter = null;
    /**
     * 已出账的租金的实体
     */
    ShoppingFenqiRepaymentEntity.DataEntity thisEntity;
    /**
     * 逾期与预期出账的租金的实体
     */
    ShoppingFenqiRepaymentEntity.DataEntity breakEntity;
    /**
     * 已出账的租金的总额
     */
    double thisTotal = 0;
    /**
     * 逾期与预期出账的租金的总额
     */
    double breakTotal = 0;

    /**
     * Mirror whether every row of each list is picked; only the item-select listeners in
     * bindSelectListener write them.
     */
    boolean thisChecked = true;
    boolean breakChecked = true;
    /**
     * 选中还款记录
     */
    String selectedRefundData = "";

    /**
     * 初始化RecycleView
     */
    private void initRecyclerViews() {
        // Both lists get a vertical LinearLayoutManager and the same divider decoration built from
        // 30 passed through pxToSp and the msg_content_color colour; this runs only from onCreate,
        // so decorations are added once per view.
        rcvThis.setLayoutManager(new LinearLayoutManager(this));
        rcvThis.addItemDecoration(new DividerItemDecoration(this,
                1, AppUtils.pxToSp(this, 30.0F), this
                .getResources().
                        getColor(R.color.msg_content_color)));
        rcvBreak.setLayoutManager(new LinearLayoutManager(this));
        rcvBreak.addItemDecoration(new DividerItemDecoration(this,
                1, AppUtils.pxToSp(this, 30.0F), this
                .getResources().
                        getColor(R.color.msg_content_color)));
    }

    /**
     * 分期 已出账 和 分期 逾期 选中 未选中的监听事件
     *
     * @param typeWhat
     */
    final void bindSelectListener(int typeWhat) {

        // typeWhat 1 wires the billed tab and 2 the overdue tab; any other value does nothing. It
        // reads thisAdapter or breakAdapter, so the matching setThisAdapter or setBreakAdapter
        // must run first, as the load callbacks do.
        if (typeWhat == 1) {
            thisAdapter.setOnItemSelectListener(new ThisPeriodAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelectListener(TextView tv, CheckBox cb1) {

                    // The select-all box is ticked while every row is picked.
                    thisChecked = thisAdapter.getSelectedItems().size() == thisPeriodList.size();
                    // Example: 2 of 3 rows picked gives false; with an empty list and nothing
                    // picked both sizes are 0, so the box is ticked.
                    cbAllselectThis.setChecked
                            (thisChecked);
                }

                @Override
                public void onItemPriceCount(double amount) {
                    // amount is the adapter's running total of picked rows; it is kept for the
                    // pay-button check.
                    thisTotal = amount;
                    // The picked items are serialised to JSON as the payload for PaymentActivity;
                    // selectedRefundData is shared with the overdue tab, so it holds whichever
                    // adapter reported a total last.
                    selectedRefundData = GsonUtils.getGson().toJson(thisAdapter.getSelectedItems());
                    // Two decimals, e.g. 1234.5 is shown as ￥1234.50元.
                    tvThisAllPay.setText(String.format("￥%s元", (String.format("%.2f", amount))));
                }
            });
            cbAllselectThis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the flag on the entities themselves; thisPeriodShown holds the same
                    // entity objects copied by reference, so the adapter sees the new state before
                    // SelectAll refreshes it.
                    for (int i = 0; i < thisPeriodList.size(); i++) {
                        thisPeriodList.get(i).setItemCheck(cbAllselectThis.isChecked());
                    }
                    thisAdapter
                            .SelectAll
                                    (false, cbAllselectThis.isChecked());


                }
            });

        } else if (typeWhat == 2) {
            breakAdapter.setOnItemSelectListener(new BreakPeriodAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelectListener(TextView tv, CheckBox cb1) {

                    // Same rule as the billed tab, compared against breakPeriodList.
                    breakChecked = breakAdapter.getSelectedItems().size() == breakPeriodList.size();
                    cbAllselectBreak.setChecked
                            (breakChecked);
                }

                @Override
                public void onItemPriceCount(double amount) {
                    // Overwrites selectedRefundData with the overdue tab's picks, the counterpart
                    // of the billed-tab callback.
                    breakTotal = amount;
                    selectedRefundData = GsonUtils.getGson().toJson(breakAdapter.getSelectedItems());
                    tvBreakAllPay.setText(String.format("￥%s元", (String.format("%.2f", amount))));
                }
            });
            cbAllselectBreak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // As on the billed tab, the flags are set on the shared entities before
                    // breakAdapter.SelectAll runs.
                    for (int i = 0; i < breakPeriodList.size(); i++) {
                        breakPeriodList.get(i).setItemCheck(cbAllselectBreak.isChecked());
                    }

                    breakAdapter.SelectAll
                            (false, cbAllselectBreak.isChecked());
                }
            });

        }
    }

    /**
     * 初始化List
     */
    private void initLists() {

        // Each list is created only while still null, so repeated calls keep existing contents;
        // the load callbacks clear and refill these lists but never reassign them.
        if (thisPeriodList == null) {
            thisPeriodList = new ArrayList<>();
        }
        if (breakPeriodList == null) {
            breakPeriodList = new ArrayList<>();
        }

        if (thisPeriodShown == null) {
            thisPeriodShown = new ArrayList<>();
        }
        if (breakPeriodShown == null) {
            breakPeriodShown = new ArrayList<>();
        }
    }


    /**
     * 加载已出账的租金
     */
    private void loadThisPeriod() {
        // The request carries pkIndivcust plus whatever addCommonParams adds for this URL.
        Map<String, String> params = new HashMap<>();
        final JsonResponseHandler handler;

        final Class clazz;
        params.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));
        AppUtils.addCommonParams(params, unreceiptsUrl);
        clazz = BaseJsonResponse.class;
        handler = new JsonResponseHandler(this, new JsonResponseHandler
                .ErrorCallback

                () {
            //失败回调
            @Override
            public void onFailure(int code, String desc) {
                AppUtils.dealWithErrorResponse(ShoppingFenqiRepayment.this, code, desc, clazz);
            }
        });
        AppLog.logError("");
        // No request is made unless the stored pkIndivcust passes isValidValue; in that case the
        // empty view is shown only if the billed tab is the selected one.
        if (AppUtils.isValidValue(PreferenceUtils.getString2(this, "pkIndivcust"))) {
            // 请求网络成功回调
            handler.post(new JsonResponseHandler.ResultCallback() {
                @Override
                public void onSuccess(BaseJsonResponse response) {

                    AppLog.logError(response.getData());
                    AppLog.logError(response.getData());

                    if (response.isSuccess()) {
                        String json = response.getData();
                        // The data string is parsed as a DataEntity; Gson returns null for a null
                        // or empty string, and then lists and views stay as they were.
                        thisEntity = new com.google.gson.Gson().fromJson(json,
                                ShoppingFenqiRepaymentEntity.DataEntity.class);
                        if (thisEntity == null) {
                            return;
                        }

                        List<ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity>
                                datas;

                        // getData() is iterated directly, so a successful payload is expected to
                        // carry the data list.
                        datas = thisEntity
                                .getData();
                        // Each successful load replaces what an earlier one brought.
                        thisPeriodList.clear();
                        for (ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity entity : datas) {
                            thisPeriodList.add(entity);
                        }
                        // Order matters: refreshThisView fills thisPeriodShown, setThisAdapter
                        // builds the adapter over it, and bindSelectListener needs that adapter;
                        // the list is made visible last, after resetState left it invisible.
                        refreshThisView();
                        setThisAdapter();
                        bindSelectListener(1);
                        rcvThis.setVisibility(View.VISIBLE);


                    } else {
                        // A non-success response only shows its desc as a toast; the previous list
                        // stays.
                        ToastUtils2.showToast(response.getDesc());
                    }
                }
            }, unreceiptsUrl, params);
        } else {
            if (tvThisPay.isSelected()) {
                noDataView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 加载逾期与预期出账的租金
     */
    private void loadBreakPeriod() {
        Map<String, String> params = new HashMap<>();
        final JsonResponseHandler handler;
        final Class clazz;
        params.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));
        AppUtils.addCommonParams(params, unreceiptsOverUrl);
        clazz = BaseJsonResponse.class;
        handler = new JsonResponseHandler(this, new JsonResponseHandler
                .ErrorCallback

                () {
            //失败回调
            @Override
            public void onFailure(int code, String desc) {
                AppUtils.dealWithErrorResponse(ShoppingFenqiRepayment.this, code, desc, clazz);
            }
        });
        AppLog.logError("");
        if (AppUtils.isValidValue(PreferenceUtils.getString2(this, "pkIndivcust"))) {
            // 请求网络成功回调
            handler.post(new JsonResponseHandler.ResultCallback() {
                @Override
                public void onSuccess(BaseJsonResponse response) {

                    AppLog.logError(response.getData());

                    if (response.isSuccess()) {
                        String json = response.getData();
                        // Parsed the same way as the billed list; breakEntity also supplies
                        // getCurrentTime to the overdue adapter.
                        breakEntity = new com.google.gson.Gson().fromJson(json,
                                ShoppingFenqiRepaymentEntity.DataEntity.class);
                        if (breakEntity == null) {
                            return;
                        }
                        List<ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity> datas =
                                breakEntity.getData();
                        // Replaced, like thisPeriodList.
                        breakPeriodList.clear();
                        for (ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity
                                data2Entity : datas) {
                            breakPeriodList.add(data2Entity);
                        }
                        // Same order as in loadThisPeriod, for the same reasons.
                        refreshBreakView();
                        setBreakAdapter();
                        bindSelectListener(2);
                        rcvBreak.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils2.showToast(response.getDesc());
                    }
                }
            }, unreceiptsOverUrl, params);
        } else {
            // Mirrors the billed branch, keyed on the overdue tab being selected.
            if (tvBreakPay.isSelected()) {
                noDataView.setVisibility(View.VISIBLE);
            }

        }


    }


    /**
     * 刷新已出账租金的金额 和 要显示的集合
     */
    final void refreshThisView() {
        // The header shows the response's total as plain string concatenation, without the
        // two-decimal formatting used for the picked totals.
        tvThisPay.setText("" + thisEntity.getTotalamount());
        // Clears and refills, so thisPeriodShown stays the same object while mirroring
        // thisPeriodList; an empty response leaves it empty.
        if (thisPeriodShown.size() > 0) {
            thisPeriodShown.clear();
        }
        thisPeriodShown.addAll(thisPeriodList);
        // The empty view is only touched while this tab is selected, so a load for the hidden tab
        // never changes what the visible tab shows.
        if (thisPeriodShown != null && tvThisPay.isSelected()) {
            if (thisPeriodShown.size() != 0) {
                noDataView.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 刷新逾期与预期出账租金的金额 和 要显示的集合
     */
    final void refreshBreakView() {
        // Same steps as refreshThisView for the overdue list and tab.
        tvBreakPay.setText("" + breakEntity.getTotalamount());
        if (breakPeriodShown.size() > 0) {
            breakPeriodShown.clear();
        }
        breakPeriodShown.addAll(breakPeriodList);

        if (breakPeriodShown != null && tvBreakPay.isSelected()) {
            if (breakPeriodShown.size() != 0) {
                noDataView.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    final void setThisAdapter() {
        // A new adapter is built on each load over thisPeriodShown with the
        // item_shopping_fenqi_repayment_this row layout; listeners set on the previous adapter go
        // with it, so bindSelectListener runs again afterwards.
        thisAdapter = new ThisPeriodAdapter(this, R
                .layout
                .item_shopping_fenqi_repayment_this, thisPeriodShown);
        rcvThis.setAdapter(thisAdapter);
    }

    final void setBreakAdapter() {
        // The overdue adapter also needs the server's current time from breakEntity, so
        // breakEntity must be set first, as loadBreakPeriod does.
        breakAdapter = new BreakPeriodAdapter(this, breakPeriodShown, breakEntity
                .getCurrentTime
                        ());
        AppLog.logError(breakPeriodShown.size() + "sizebreak");
        rcvBreak.setAdapter(breakAdapter);

    }


    /**
     * 初始化显示状态
     */
    private void resetState() {
        // Called from onCreate before initLists, so selectThisTab sees thisPeriodShown null and
        // leaves noDataView alone; the last line hides it anyway. Both lists stay invisible until
        // their first successful load.
        selectThisTab();
        rcvThis.setVisibility(View.INVISIBLE);
        rcvBreak.setVisibility(View.INVISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    /**
     * 选中已出账的租金或者租金
     */
    private void selectThisTab() {
        // Marks every view of the billed tab selected and the overdue ones unselected, so their
        // selected-state drawables switch; the overdue panel is hidden.
        tvThisPay.setSelected(true);
        tvThis.setSelected(true);
        tvThisBg.setSelected(true);
        rlThis.setSelected(true);
        rlBreak.setVisibility(View.INVISIBLE);
        tvBreakPay.setSelected(false);
        tvBreak.setSelected(false);
        tvBreakBg.setSelected(false);
        rlBreak.setSelected(false);
        // The active tab's underline gets the pink colour; the other gets #00ff00ff, whose 00
        // alpha makes it transparent.
        tvThisBg.setBackgroundColor(Color.parseColor("#ec92b4"));
        tvBreakBg.setBackgroundColor(Color.parseColor("#00ff00ff"));
        if (thisPeriodShown != null) {

            // The billed panel is shown only when it has rows; otherwise the empty view appears in
            // its place.
            if (thisPeriodShown.size() != 0) {
                noDataView.setVisibility(View.GONE);
                rlThis.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 选中逾期与预期出账的账单
     */
    private void selectBreakTab() {
        // Mirror of selectThisTab with the two tabs' roles swapped.
        tvThisPay.setSelected(false);
        tvThis.setSelected(false);
        tvThisBg.setSelected(false);
        rlThis.setSelected(false);
        rlThis.setVisibility(View.INVISIBLE);
        tvBreakPay.setSelected(true);
        tvBreak.setSelected(true);
        tvBreakBg.setSelected(true);
        rlBreak.setSelected(true);
        tvThisBg.setBackgroundColor(Color.parseColor("#00ff00ff"));
        tvBreakBg.setBackgroundColor(Color.parseColor("#ec92b4"));
        if (breakPeriodShown != null) {

            if (breakPeriodShown.size() != 0) {
                noDataView.setVisibility(View.GONE);
                rlBreak.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }

        }

    }

    @OnClick(R.id.tx_back)
    public void onClick() {
        // Bound to tx_back by the view binder; it only closes the activity.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before resetState touches them, and initLists must
        // run before onResume starts the loads whose callbacks fill the lists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_fenqi_repayment);
        ButterKnife.bind(ShoppingFenqiRepayment.this);
        resetState();
        initLists();
        initRecyclerViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        txTitleName.setText("分期还款");
        // Both lists are reloaded on every resume, e.g. after coming back from PaymentActivity;
        // the picked totals are set to 0 and the select-all boxes unticked.
        loadThisPeriod();
        loadBreakPeriod();
        thisTotal = 0;
        tvThisAllPay.setText(String.format("￥%s元", (String.format("%.2f", thisTotal))));

        breakTotal = 0;
        tvBreakAllPay.setText(String.format("￥%s元", (String.format("%.2f", thisTotal))));

        cbAllselectBreak.setChecked(false);

        cbAllselectThis.setChecked(false);
    }

    @OnClick({R.id.btn, R.id.rl_this_button, R.id
            .rl_break_button, R.id.btn_break})
    public void onClick(View view) {
        // The four ids bound to this overload arrive here; tx_back goes to the no-argument
        // onClick().
        switch (view.getId()) {
            case R.id.btn:
                // Paying needs a positive total and a non-empty payload; with nothing picked
                // thisTotal is 0 and a toast asks the user to choose items.
                if (thisTotal <= 0 || TextUtils.isEmpty(selectedRefundData)) {
                    ToastUtils2.showToast("请选择还款商品！");

                } else {
                    Intent intent = new Intent(this, PaymentActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("refund_data", selectedRefundData);
                    AppLog.logError("----传到控制台数据-->" + selectedRefundData);
                    intent.putExtra("repay", bundle);
                    // 金额最多保留两位小数
                    String thisAmount = thisTotal + "";
                    // Cuts the decimal string after two digits instead of rounding: for 123.456
                    // the dot is at 3, so the end is 6 and the result is 123.45; for 12.5 the end
                    // would be 5 but the length is 4, so it stays 12.5.
                    intent.putExtra("amount", thisAmount.substring(0,
                            Math.min(thisAmount.length(), thisAmount.indexOf(".") + 3)));
                    // Both pay buttons send type 5, an empty bundle under repay, the JSON under
                    // refund_data and the trimmed amount.
                    intent.putExtra("type", "5");
                    startActivity(intent);
                    Log.d("huangkuanlog", "this");
                    overridePendingTransition(R.anim.out_from_bottom, R.anim.in_from_bottom);
                }

                break;
            case R.id.rl_this_button:
                selectThisTab();
                break;
            case R.id.rl_break_button:
                selectBreakTab();

                break;
            case R.id.btn_break:
                // Same checks for the overdue tab, made against breakTotal while
                // selectedRefundData is the value shared by both tabs.
                if (breakTotal <= 0 || TextUtils.isEmpty(selectedRefundData)) {
                    ToastUtils2.showToast("请选择还款商品！");
                } else {
                    AppLog.logError("----传到控制台数据-->" + selectedRefundData);

                    Intent intent = new Intent(this, PaymentActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("refund_data", selectedRefundData);
                    intent.putExtra("repay", bundle);
                    // 金额最多保留两位小数
                    String breakAmount = breakTotal + "";
                    // Same two-digit truncation as the billed pay button.
                    intent.putExtra("amount", breakAmount.substring(0,
                            Math.min(breakAmount.length(), breakAmount.indexOf(".") + 3)));
                    AppLog.logError("breakAll:" + breakTotal);
                    intent.putExtra("type", "5");
                    startActivity(intent);
                    overridePendingTransition(R.anim.out_from_bottom, R.anim.in_from_bottom);
                }

                break;
        }
    }
}
