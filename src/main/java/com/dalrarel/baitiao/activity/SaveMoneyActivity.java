/*
 * Lets the user set up a savings target by choosing a category, an amount on a ruler wheel, a
 * term, a title and a message, then posts them to the target-add endpoint. onCreate reads an
 * optional price from the launching intent before initViews builds the ruler and preselects a
 * category. Category clicks then update the shared categoryId, title and message, and the start
 * button gathers the current text of the views into the request. The term dialog and the ruler
 * wheel each get a listener object that receives this activity.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.dialog.TermSelectDialog;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.RulerWheel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.dalrarel.baitiao.config.AppConstants.BASE_URL;
import static com.dalrarel.baitiao.config.AppConstants.PASSAGES;
import static com.dalrarel.baitiao.config.AppConstants.SAYINGS;

public class SaveMoneyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView marryBtn;
    private ImageView tripBtn;
    private ImageView foodBtn;
    private ImageView shopBtn;
    private ImageView entertainmentBtn;
    private ImageView eduBtn;
    private ImageView healthBtn;
    private ImageView otherBtn;

    private EditText titleEdit;
    private EditText contentEdit;

    TextView timeValueText;
    TextView curValueText;

    /**
     * Category codes sent to the server as the "fid" parameter; each category button stores one of
     * them in categoryId.
     */
    private final String tripType = "1";
    private final String marryType = "5";
    private final String foodType = "14";
    private final String shopType = "15";
    private final String entertainmentType = "16";
    private final String eduType = "17";
    private final String healthType = "18";
    private final String otherType = "19";

    TextView startBtn;

    /**
     * Starts as the marriage code to match the default selection made in initViews when no price
     * was passed in.
     */
    private String categoryId = marryType;

    /**
     * Must run after onCreate has set hasPrice and price, because the preselected amount and
     * category depend on them.
     */
    private void initViews() {
        marryBtn = (ImageView) findViewById(R.id.marry_btn);
        marryBtn.setOnClickListener(this);
        tripBtn = (ImageView) findViewById(R.id.trip_btn);
        tripBtn.setOnClickListener(this);
        foodBtn = (ImageView) findViewById(R.id.food_btn);
        foodBtn.setOnClickListener(this);
        shopBtn = (ImageView) findViewById(R.id.shop_btn);
        shopBtn.setOnClickListener(this);
        entertainmentBtn = (ImageView) findViewById(R.id.entertainment_btn);
        entertainmentBtn.setOnClickListener(this);
        eduBtn = (ImageView) findViewById(R.id.edu_btn);
        eduBtn.setOnClickListener(this);
        healthBtn = (ImageView) findViewById(R.id.health_btn);
        healthBtn.setOnClickListener(this);
        otherBtn = (ImageView) findViewById(R.id.other_btn);
        otherBtn.setOnClickListener(this);

        startBtn = (TextView) findViewById(R.id.start_btn);
        startBtn.setOnClickListener(this);

        titleEdit = (EditText) findViewById(R.id.marry_text);
        contentEdit = (EditText) findViewById(R.id.marry_content);

        // Clearing focus from both fields is meant to stop either one starting in edit mode when
        // the screen opens.
        titleEdit.clearFocus();
        contentEdit.clearFocus();

        findViewById(R.id.time_text).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);

        timeValueText = (TextView) findViewById(R.id.time_value);

        // Ruler amounts in steps of 100
        List<String> amountList = new ArrayList<String>();
        // Builds 101 × 10 = 1010 labels, from "0" to "100900" in steps of 100, so the label at
        // index k is always k × 100. For example, i = 2 gives 2000, then 2100 through 2900 from
        // the inner loop.
        for (int i = 0; i < 101; i++) {
            amountList.add(i * 1000 + "");
            for (int j = 1; j < 10; j++) {
                amountList.add((1000 * i + (j) * 100) + "");
            }
        }

        curValueText = (TextView) findViewById(R.id.curValue_tv);
        RulerWheel wheelView = (RulerWheel) findViewById(R.id.ruler_view);
        wheelView.setData(amountList);
        wheelView.setScrollingListener(new RulerWheelListener(this));

        // The flag is cleared so that a later call would fall back to the default branch.
        if (hasPrice) {
            hasPrice = false;
            // Round the price up to the next ruler step
            int index = price / 100;
            if (price % 100 != 0) {
                index++;
            }
            wheelView.setValue(index, 1000);
            curValueText.setText((index * 100) + "");
            // A passed-in price always preselects the trip category with a random passage as its
            // message.
            tripBtn.setSelected(true);
            categoryId = tripType;
            titleEdit.setText(getResources().getString(R.string.trip_title_str));
            int size = PASSAGES.length;
            contentEdit.setText(PASSAGES[random.nextInt(size)]);
        } else {
            // Index 30 is the label "3000" under the k × 100 mapping. In this branch curValueText
            // is not set here.
            wheelView.setValue(30, 1000);
            marryBtn.setSelected(true);
            titleEdit.setText(getResources().getString(R.string.marry_title_str));
            int size = SAYINGS.length;
            contentEdit.setText(SAYINGS[random.nextInt(size)]);
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so initViews can already use
     * random.
     */
    Random random = new Random();
    /**
     * Set from the "flag" intent extra; price is only meaningful while this is true.
     */
    private boolean hasPrice;
    private int price;

    private void showToast(String prompt) {
        Toast.makeText(getApplicationContext(), prompt, Toast.LENGTH_SHORT).show();
    }

    /**
     * Deselects all eight category buttons so that only the one selected next stays highlighted.
     */
    private void clearSelection() {
        marryBtn.setSelected(false);
        tripBtn.setSelected(false);
        foodBtn.setSelected(false);
        shopBtn.setSelected(false);
        entertainmentBtn.setSelected(false);
        eduBtn.setSelected(false);
        healthBtn.setSelected(false);
        otherBtn.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Each category case clears the selection, highlights its own button, records its code and
        // fills in a title and a random message. The start case validates the input and submits
        // it.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.time_text:
                // A new dialog is built on each tap. Its listener gets this activity so the chosen
                // term can reach it.
                TermSelectDialog dateDialog = new TermSelectDialog(this);
                dateDialog.show();
                dateDialog.setupViews();
                dateDialog.setTermOptionListener(new TermOptionListener(SaveMoneyActivity.this));
                break;
            case R.id.marry_btn:
                clearSelection();
                marryBtn.setSelected(true);
                categoryId = marryType;
                titleEdit.setText(getResources().getString(R.string.marry_title_str));
                // size is declared in this case but stays in scope for the later cases of the
                // switch. Each of those cases assigns it before use, which Java requires.
                int size = SAYINGS.length;
                contentEdit.setText(SAYINGS[random.nextInt(size)]);
                break;
            case R.id.trip_btn:
                clearSelection();
                tripBtn.setSelected(true);
                categoryId = tripType;
                titleEdit.setText(getResources().getString(R.string.trip_title_str));
                size = PASSAGES.length;
                contentEdit.setText(PASSAGES[random.nextInt(size)]);
                break;
            case R.id.food_btn:
                clearSelection();
                foodBtn.setSelected(true);
                categoryId = foodType;
                titleEdit.setText(getResources().getString(R.string.food_title_str));
                size = PASSAGES.length;
                contentEdit.setText(PASSAGES[random.nextInt(size)]);
                break;
            case R.id.shop_btn:
                clearSelection();
                shopBtn.setSelected(true);
                categoryId = shopType;
                titleEdit.setText(getResources().getString(R.string.shop_title_str));
                size = PASSAGES.length;
                contentEdit.setText(PASSAGES[random.nextInt(size)]);
                break;
            case R.id.entertainment_btn:
                clearSelection();
                entertainmentBtn.setSelected(true);
                categoryId = entertainmentType;
                titleEdit.setText(getResources().getString(R.string.enterment_title_str));
                size = PASSAGES.length;
                contentEdit.setText(PASSAGES[random.nextInt(size)]);
                break;
            case R.id.edu_btn:
                clearSelection();
                eduBtn.setSelected(true);
                categoryId = eduType;
                titleEdit.setText(getResources().getString(R.string.edu_title_str));
                size = PASSAGES.length;
                contentEdit.setText(PASSAGES[random.nextInt(size)]);
                break;
            case R.id.health_btn:
                clearSelection();
                healthBtn.setSelected(true);
                categoryId = healthType;
                titleEdit.setText(getResources().getString(R.string.health_str));
                size = PASSAGES.length;
                contentEdit.setText(PASSAGES[random.nextInt(size)]);
                break;
            case R.id.other_btn:
                clearSelection();
                otherBtn.setSelected(true);
                categoryId = otherType;
                titleEdit.setText(getResources().getString(R.string.marry_title_str));
                size = PASSAGES.length;
                contentEdit.setText(PASSAGES[random.nextInt(size)]);
                break;
            case R.id.start_btn:
                // Only the message is checked before sending. The title, amount and date go out as
                // whatever their views currently show.
                String desc = contentEdit.getText().toString();
                if (!AppUtils.isValidValue(desc)) {
                    showToast("请填写甜言蜜语");
                    return;
                }
                // Disabling the button before the post means a second tap cannot send the same
                // request while the first is pending.
                startBtn.setEnabled(false);
                Map<String, String> params = new HashMap<String, String>();
                params.put("date", timeValueText.getText().toString());
                params.put("amount", curValueText.getText().toString());
                params.put("descript", desc);
                params.put("title", titleEdit.getText().toString());
                params.put("fid", categoryId + "");
                // The common parameters are added using the same addUrl the request is posted to.
                AppUtils.addCommonParams(params, addUrl);
                // The response is handled by a callback object that receives this activity.
                JsonResponseHandler handler = new JsonResponseHandler(this, false);
                handler.post(new FinancingResultCallback(this), addUrl, params);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_money_activity);
        hasPrice = getIntent().getBooleanExtra("flag", false);
        if (hasPrice) {
            // Integer.parseInt throws NumberFormatException if the "price" extra is missing or not
            // a whole number. The activity would then fail to start.
            price = Integer.parseInt(getIntent().getStringExtra("price"));
        }
        initViews();
    }

    /**
     * Although it is declared last, this is an instance field initializer. It is therefore set at
     * construction, before onClick can use it.
     */
    private final String addUrl = String.format("%sapi-target-add", BASE_URL);
}
