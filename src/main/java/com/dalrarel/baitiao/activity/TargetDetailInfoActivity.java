/*
 * Shows one target's detail with two tabs. The invest-target tab ("3") shows the title and content
 * view; any other type shows record lists built from targetInfo. onCreate registers the static
 * instance, reads target_id from the intent and runs initViews, which finds the views, preselects
 * the history button and starts loadDetail. Results go to TargetDetailResultCallback and errors to
 * TargetDetailErrorCallback. Other code can reach the live screen through getInstance and call
 * setNeedRefresh, which makes the next onResume reload the detail once.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.TargetInfoEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.TargetProductList;

import java.util.HashMap;
import java.util.Map;

public class TargetDetailInfoActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Points to the screen most recently created; onDestroy clears it only while it still points
     * to that screen.
     */
    private static TargetDetailInfoActivity instance;

    TextView investAmount;
    TextView sumAmount;
    TextView earningAmount;
    private Button historyButton, targetButton;
    private LinearLayout detailInfoView, contentView;
    private RelativeLayout detailView;

    /**
     * The tab type that selects the content view; any other string, such as the "1" sent by the
     * history button, selects the record tab.
     */
    private final String tabInvest = "3";

    private String targetId;

    /**
     * Set only through setNeedRefresh and read and cleared by onResume.
     */
    private boolean needRefresh;

    /**
     * Not assigned in this class; switchTab treats a null value as having no records.
     */
    TargetInfoEntity targetInfo;

    private final String detailUrl = String.format("%sapi-target-detail", AppConstants.BASE_URL);

    public static TargetDetailInfoActivity getInstance()
    {
        return instance;
    }

    TextView titleView;

    TextView contentText;

    /**
     * The record branch reads targetInfo and shows the no-data view while it is not yet set.
     */
    void switchTab(String type)
    {
        // Example: switchTab("3") shows contentView and hides both detail views, while
        // switchTab("1") shows detailView and detailInfoView and rebuilds the records.
        if (tabInvest.equals(type))
        {
            contentView.setVisibility(View.VISIBLE);
            detailInfoView.setVisibility(View.GONE);

            detailView.setVisibility(View.GONE);
        }
        else
        {
            detailView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);

            detailInfoView.setVisibility(View.VISIBLE);
            // Old lists are removed first, so returning to this tab does not stack a second
            // TargetProductList.
            detailInfoView.removeAllViews();

            // Emptiness is judged on a missing targetInfo or my_record_list. ta_record_list is passed on as is.
            if (targetInfo == null || targetInfo.getMy_record_list() == null || targetInfo.getMy_record_list().size() == 0)
            {
                noDataView.setVisibility(View.VISIBLE);
            }
            else
            {
                noDataView.setVisibility(View.GONE);
                // The type passes through unchanged, so the list gets the same tab string that
                // chose this branch.
                TargetProductList productList = new TargetProductList(this, type, targetInfo.getMy_record_list(), targetInfo.getTa_record_list());
                detailInfoView.addView(productList);
            }
        }
    }

    private LinearLayout noDataView;

    private void initViews()
    {
        investAmount = (TextView) findViewById(R.id.invest_amount);
        sumAmount = (TextView) findViewById(R.id.sum_amount);
        earningAmount = (TextView) findViewById(R.id.earnning_amount);
        historyButton = (Button) findViewById(R.id.invest_history);
        targetButton = (Button) findViewById(R.id.invest_target);

        detailInfoView = (LinearLayout) findViewById(R.id.target_detail_info_view);
        contentView = (LinearLayout) findViewById(R.id.target_content_view);
        detailView = (RelativeLayout) findViewById(R.id.detail_view);

        titleView = (TextView) findViewById(R.id.target_title);
        contentText = (TextView) findViewById(R.id.target_content);
        noDataView = (LinearLayout) findViewById(R.id.no_data_view);

        findViewById(R.id.back_btn).setOnClickListener(this);

        // History starts selected; its records are shown once the detail has loaded.
        historyButton.setSelected(true);

        historyButton.setOnClickListener(this);

        targetButton.setOnClickListener(this);

        // Runs only after every view field above has been assigned.
        loadDetail();
    }

    private void loadDetail()
    {
        Map<String, String> params = new HashMap<String, String>();

        // If the intent had no target_id, targetId is null and the HashMap stores that null value
        // as is.
        params.put("target_id", targetId);

        AppUtils.addCommonParams(params, detailUrl);

        new JsonResponseHandler(this, new TargetDetailErrorCallback(this)).post(new TargetDetailResultCallback(this), detailUrl, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before the layout and the request, so getInstance already returns this screen while
        // the first detail is loading.
        instance = this;
        setContentView(R.layout.target_detail_info_activity);

        Intent intent = getIntent();
        if (intent != null)
        {
            targetId = intent.getStringExtra("target_id");
        }

        initViews();
    }

    public void setNeedRefresh(boolean needRefresh)
    {
        this.needRefresh = needRefresh;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (needRefresh)
        {
            // The flag is cleared before reloading, so each setNeedRefresh(true) leads to one
            // reload on the next resume.
            needRefresh = false;
            loadDetail();
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back_btn:
                finish();
                break;

            case R.id.invest_history:
                // The selection moves between the two buttons, so only one shows as selected at a
                // time.
                historyButton.setSelected(true);
                targetButton.setSelected(false);
                switchTab("1");
                break;
            case R.id.invest_target:
                historyButton.setSelected(false);
                targetButton.setSelected(true);
                switchTab(tabInvest);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer screen's reference when an older screen is destroyed after it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
