/*
 * Lets the user enter a discount code and exchange it by POSTing it, with the common params, to
 * the conversion endpoint. The activity is its own click listener for the submit and back views,
 * which initViews wires up once the layout is set. DiscountResultCallback handles the reply.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class GetDiscountActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Same value as BASE_URL + "api-bounty-conversion", built once per instance.
     */
    private String conversionUrl = String.format("%sapi-bounty-conversion", AppConstants.BASE_URL);

    private EditText discountCodeInput;


    /**
     * Must run after setContentView; otherwise findViewById returns null and the listener calls
     * fail.
     */
    private void initViews() {
        discountCodeInput = (EditText) findViewById(R.id.discount_code);
        findViewById(R.id.get_btn).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.get_btn) {
            // The code is taken untrimmed, so whether blank or space-padded input passes is left
            // to AppUtils.isValidValue.
            String code = discountCodeInput.getText().toString();
            if (AppUtils.isValidValue(code)) {
                Map<String, String> params = new HashMap<>();
                params.put("code", code);
                // The code is put into the map before addCommonParams runs, so that method
                // receives it along with the URL.
                AppUtils.addCommonParams(params, conversionUrl);
                JsonResponseHandler jsonResponseHandler = new JsonResponseHandler(this,false);

                jsonResponseHandler.post(new DiscountResultCallback(this), conversionUrl, params);
            } else {
                // Rejected input only shows a short toast, and no request is made.
                Toast.makeText(this, "请输入券号", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.get_discount_activity);
        initViews();

    }


}
