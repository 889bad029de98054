/*
 * Loads the financing plans for the saved target in onCreate and lets the user pick one, then
 * starts the buy, detail, rule or share screen from one onClick. selectedProduct reads entity and
 * financingList and prefers a ticked list row over the card selectTab marked, so each action works
 * on that one product. The amount extra is forwarded unchanged to the trade password screen.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.adapter.FinancingListAdapter;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.LicaiEntity;
import com.dalrarel.baitiao.entity.LicaiEntity.FinancingEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.ChooseProductItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Financing products matched to the saving target (pref target_id): up to three are shown as
 * cards, more in a list. The chosen product is bought with the "amount" extra through the trade
 * password screen.
 */
public class LicaiActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tx_titleName)
    TextView txTitleName;
    @Bind(R.id.left)
    ChooseProductItemView left;
    @Bind(R.id.middle)
    ChooseProductItemView middle;
    @Bind(R.id.right)
    ChooseProductItemView right;
    @Bind(R.id.mylistview)
    ListView mylistview;

    /**
     * Built once when the activity is created, so a later change to AppConstants.BASE_URL does not
     * reach this instance.
     */
    private final String financingPlanUrl = String.format("%sapi-financing-plan", AppConstants.BASE_URL);

    /**
     * Null until set; selectedProduct treats null as no product.
     */
    LicaiEntity entity;
    Handler handler = new LicaiHandler(this);
    /**
     * Rows of the extra list; a row whose isIstrue() is true wins over the chosen card.
     */
    List<FinancingEntity> financingList = new ArrayList<FinancingEntity>();
    FinancingListAdapter adapter;
    /**
     * From the launching intent; may be null, and is forwarded as is when buying.
     */
    String amount;
    /**
     * Card chosen by selectTab: 1 left, 2 middle, 3 right.
     */
    int selectedTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licai_activity);
        ButterKnife.bind(this);
        amount = getIntent().getStringExtra("amount");
        txTitleName.setText("理财产品");
        // The back button and the three cards share this activity's onClick.
        findViewById(R.id.tx_back).setOnClickListener(this);
        left.setOnClickListener(this);
        middle.setOnClickListener(this);
        right.setOnClickListener(this);
        mylistview.setOnItemClickListener(new LicaiItemClickListener(this));
        loadFinancing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void loadFinancing() {
        Map<String, String> params = new HashMap<String, String>();
        // The target id comes from preferences, not from the intent.
        params.put("target_id", PreferenceUtils.getString2(this, "target_id"));
        AppUtils.addCommonParams(params, financingPlanUrl);
        JsonResponseHandler handler = new JsonResponseHandler(this, new LicaiErrorListener(this));
        // The reply goes to LicaiDataCallback; failures go to the LicaiErrorListener given to the
        // handler above.
        handler.post(new LicaiDataCallback(this), financingPlanUrl, params);
    }

    /**
     * Marks card tab (1 left, 2 middle, 3 right) as chosen and the other two as not.
     */
    final void selectTab(int tab) {
        // Each card's selected state is set from the tab, so exactly one card is selected for
        // values 1 to 3.
        selectedTab = tab;
        left.setSelected(tab == 1);
        middle.setSelected(tab == 2);
        right.setSelected(tab == 3);
    }

    /**
     * The product to buy: a ticked list row if there is one, else the chosen card. Null when the
     * reply held no product for that card.
     */
    private FinancingEntity selectedProduct() {
        for (FinancingEntity financing : financingList) {
            if (financing.isIstrue()) {
                return financing;
            }
        }
        // Example: with two products and selectedTab 3, size 2 < 3 gives null; with selectedTab 2
        // the product at index 1 is returned.
        if (entity == null || entity.getFinancing() == null || entity.getFinancing().size() < selectedTab) {
            return null;
        }
        return entity.getFinancing().get(selectedTab - 1);
    }

    @OnClick({R.id.btn_buy, R.id.tv_detail, R.id.tv_more, R.id.tv_rule, R.id.tv_share})
    @Override
    public void onClick(View view) {
        FinancingEntity product;
        switch (view.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.left:
                selectTab(1);
                break;
            case R.id.middle:
                selectTab(2);
                break;
            case R.id.right:
                selectTab(3);
                break;
            case R.id.btn_buy:
                product = selectedProduct();
                // The product check comes first, so the wallet status is only checked when there
                // is something to buy; type "2" is sent with the amount and product id.
                if (product != null && AppUtils.checkWalletStatusWithDialog(this)) {
                    Intent intent = new Intent(this, TradeInputPassActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("amount", amount);
                    intent.putExtra("pro_id", product.getFinancing_id());
                    startActivity(intent);
                }
                break;
            case R.id.tv_detail:
                product = selectedProduct();
                if (product != null) {
                    Intent intent = new Intent(this, ProductInfoActivity.class);
                    intent.putExtra("financing_id", product.getFinancing_id());
                    startActivity(intent);
                }
                break;
            case R.id.tv_more:
                // Toggles the extra products list between shown and gone.
                mylistview.setVisibility(mylistview.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_rule:
                product = selectedProduct();
                Intent ruleIntent = new Intent(this, WebViewActivity.class);
                // Type "4" picks the first agreement page; any other type, or no product at all,
                // gets the second.
                if (product != null && "4".equals(product.getType())) {
                    ruleIntent.putExtra("url", "http://www.lendingapp.example/api-agreement-huoqitransfer");
                } else {
                    ruleIntent.putExtra("url", "http://www.lendingapp.example/api-agreement-usufructtransfer");
                }
                startActivity(ruleIntent);
                break;
            case R.id.tv_share:
                // Sharing needs no product; the link, title and text are fixed.
                Intent shareIntent = new Intent(this, ShareActivity.class);
                shareIntent.putExtra("shareUrl", "http://www.sharehost.example/api-share-download");
                shareIntent.putExtra("shareTitle", "白付美购");
                shareIntent.putExtra("shareText", "我在白付美购为我们的约定理财，你也来吧");
                startActivity(shareIntent);
                break;
        }
    }
}
