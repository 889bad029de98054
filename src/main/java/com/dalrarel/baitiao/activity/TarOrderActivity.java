/*
 * Lists the user's tour orders. onCreate posts a request to api-tour-userOrder, then looks up the
 * views and attaches the back and item click listeners. TarOrderListCallback and
 * TarOrderErrorCallback receive the response. orders, handler, orderAdapter, listView and
 * noDataView are package-private, where the same-package helpers built with this activity can
 * reach them. getInstance exposes the newest instance.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.adapter.TarOrderAdapter;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.SubmitOrderEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TarOrderActivity extends BaseActivity
{
    private TextView backButton;
    private TextView titleView;
    ListView listView;
    LinearLayout noDataView;
    private RelativeLayout titleBar;

    /**
     * Static reference to the newest TarOrderActivity, set in initViews; null until then.
     */
    private static TarOrderActivity instance;

    public static TarOrderActivity getInstance()
    {
        return instance;
    }

    private String orderUrl = AppConstants.BASE_URL + "api-tour-userOrder";
    /**
     * Starts empty; nothing in this class adds to it.
     */
    List<SubmitOrderEntity> orders = new ArrayList<SubmitOrderEntity>();

    /**
     * Created during construction with the default constructor, so it is tied to the constructing
     * thread's looper, here the main thread.
     */
    Handler handler = new TarOrderHandler(this);

    TarOrderAdapter orderAdapter;

    /**
     * Needs initViews to have run first, since both listeners are set on fields it assigns.
     */
    private void setListeners()
    {
        backButton.setOnClickListener(new TarOrderBackClickListener(this));
        listView.setOnItemClickListener(new TarOrderItemClickListener(this));
    }

    private void initViews()
    {
        instance = this;
        noDataView = (LinearLayout) findViewById(R.id.no_data_view);
        backButton = (TextView) findViewById(R.id.tx_back);
        titleView = (TextView) findViewById(R.id.tx_titleName);
        listView = (ListView) findViewById(R.id.list);
        titleBar = (RelativeLayout) findViewById(R.id.title);
    }

    private void setTitle()
    {
        titleView.setText("\u8ba2\u5355");
        titleView.setTextColor(getResources().getColor(R.color.tar_title_color));
    }


    /**
     * Posts only the common parameters to orderUrl; the list callback receives results and the
     * error callback receives failures.
     */
    public void loadOrders()
    {
        Map<String, String> params = new HashMap<String, String>();

        AppUtils.addCommonParams(params, orderUrl);

        JsonResponseHandler handler = new JsonResponseHandler(this, new TarOrderErrorCallback(this));
        handler.post(new TarOrderListCallback(this), orderUrl, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarorder);
        // The request is posted before initViews, so instance and the view fields are assigned
        // only after post has returned.
        loadOrders();
        initViews();
        setListeners();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The title text and color are reapplied on every resume.
        setTitle();
    }
}
