/*
 * Collects two choices, a rabbit type from the radio group and a promotion type from a list
 * dialog, and sends them with the saved tour token as query parameters of a GET to the join
 * endpoint. Submit is refused until typeSelected is true; the listeners that update rabbitType,
 * defaultType and typeSelected are given this activity.
 */
package com.dalrarel.baitiao.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

/**
 * Joining the white rabbit plan: the member says whether they are a student (rabbit type 1) or
 * not (2) and picks how they will promote (type 1 to 3), then submits.
 */
public class JoinWhiteRabbitPlayActivity extends BaseActivity {

    @Bind(R.id.tx_titleName)
    TextView txTitleName;
    @Bind(R.id.rg_rabbit_type)
    RadioGroup rgRabbitType;
    @Bind(R.id.tv_wb)
    TextView tvWb;

    private String joinUrl = AppConstants.TOUR_URL + "/member/joinrabbit";

    /**
     * 1 for a student, 2 otherwise; the student button starts checked.
     */
    int rabbitType = 1;
    /**
     * Index + 1 of the option picked in the type dialog.
     */
    int defaultType = 1;
    boolean typeSelected = false;
    /**
     * The index in this array plus one is the type sent: 线下推广 at index 1 goes out as type=2.
     */
    String[] typeOptions = new String[]{"线上推广", "线下推广", "线上线下推广"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_white_rabbit_play_activity);
        ButterKnife.bind(this);
        txTitleName.setText("加入白兔计划");
        rgRabbitType.setOnCheckedChangeListener(new JoinWhiteRabbitRadioListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * The back view uses the no-argument overload, separate from the one that switches on the view
     * id.
     */
    @OnClick(R.id.tx_back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.tv_wb, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wb:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(typeOptions, new JoinWhiteRabbitTypeDialogListener(this));
                builder.create().show();
                break;
            case R.id.btn_submit:
                // Without a selection a toast asks for a promotion method and nothing is sent.
                if (!typeSelected) {
                    ToastUtils2.showToast("请选择推广方式！");
                } else {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // For a non-student who picked the third option, the query ends in rabbit_type=2&type=3,
        // after the tour token from preferences.
        String url = joinUrl + "?tour_token=" + PreferenceUtils.getString2(QYApplication.getInstance(), "tour_token")
                + "&rabbit_type=" + rabbitType + "&type=" + defaultType;
        JsonResponseHandler handler = new JsonResponseHandler(this, false);
        handler.get(new JoinWhiteRabbitSubmitCallback(this), url);
    }
}
