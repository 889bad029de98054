/*
 * Shows an insurance booking form with three package choices and sends the booking to a server.
 * onCreate inflates the layout, binds the views, and posts a request for the insurance list. The
 * list callbacks fill insuranceList, and fillRadioLabels labels the three radio buttons from the
 * packages of the first entry. selectedIndex stores the chosen package and is shared by onClick
 * and submitForm. Submitting validates five text fields in order and posts them together with the
 * product and package ids.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.entity.BaoxianEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约订购
 */
public class InsuranceActivity extends BaseActivity{

    @Bind(R.id.radio_shi)
    RadioButton radioShi;
    @Bind(R.id.radio_wu)
    RadioButton radioWu;
    @Bind(R.id.radio_san)
    RadioButton radioSan;
    @Bind(R.id.shouyione)
    TextView shouyione;
    @Bind(R.id.shouyitwo)
    TextView shouyitwo;
    @Bind(R.id.shouyithree)
    TextView shouyithree;
    @Bind(R.id.tou_name)
    EditText touName;
    @Bind(R.id.tou_mobil)
    EditText touMobil;
    @Bind(R.id.tou_address)
    EditText touAddress;
    @Bind(R.id.shou_name)
    EditText shouName;
    @Bind(R.id.shou_id)
    EditText shouId;
    @Bind(R.id.tx_titleName)
    TextView txTitleName;

    /**
     * A handler tied to this activity, created once for each instance.
     */
    Handler handler=new InsuranceHandler(this);

    private void loadData(){
        fetchInsuranceList();
    }

    private String listUrl="https://api.example/insurance/list?ajax=json";

    List<BaoxianEntity> insuranceList = new ArrayList<>();

    // Labels the radio buttons with the package years and shows the income of the third package
    final void fillRadioLabels(){
        for (int i = insuranceList.get(0).getTaocans().size()-1; i >=0 ; i--) {
            if (i==2){
                radioShi.setText(insuranceList.get(0).getTaocans().get(i).getYears()+"年");
                showIncome(i);
            }
            if (i==1){
                radioWu.setText(insuranceList.get(0).getTaocans().get(i).getYears() + "年");
            }
            if (i==0){
                radioSan.setText(insuranceList.get(0).getTaocans().get(i).getYears() + "年");
            }
        }
    }

    private void fetchInsuranceList() {
        HashMap<String,String> params=new HashMap<>();
        AppUtils.addCommonParams(params,listUrl);
        // The list request uses its own error callback and success callback, separate from the
        // ones used for booking.
        new JsonResponseHandler(this,new InsuranceErrorCallback(this)).post(new InsuranceListCallback(this),listUrl,params);
    }

    /**
     * Starts at 2 so that a submit with no radio click books the package that fillRadioLabels
     * shows first.
     */
    private int selectedIndex=2;



    private void showIncome(int i) {
        // Does nothing when insuranceList is empty or i is outside the package list.
        if (!insuranceList.isEmpty()&&insuranceList.get(0).getTaocans().size()>i&&i>=0) {
            // Replacing ".00" turns "1200.00" into "1200元"; a value such as "1200.50" is left as
            // is, with no unit added.
            shouyione.setText(insuranceList.get(0).getTaocans().get(i).getIncome().replace(".00","元"));
            shouyitwo.setText(insuranceList.get(0).getTaocans().get(i).getCashback().replace(".00","元"));
            shouyithree.setText(insuranceList.get(0).getTaocans().get(i).getCashback60().replace(".00","元"));
        }
    }

    private void bindViews() {
        ButterKnife.bind(this);
    }

    /**
     * Checks the five fields in order and stops at the first empty trimmed value, so only one
     * toast appears per tap.
     */
    private void submitForm() {
        if (TextUtils.isEmpty(touName.getText().toString().trim())){
            ToastUtils2.showToast("请输入投保人姓名");
            return;
        }
        if (TextUtils.isEmpty(touMobil.getText().toString().trim())){
            ToastUtils2.showToast("请输入投保人电话");
            return;
        }
        if (TextUtils.isEmpty(touAddress.getText().toString().trim())){
            ToastUtils2.showToast("请输入投保人地址");
            return;
        }
        if (TextUtils.isEmpty(shouName.getText().toString().trim())){
            ToastUtils2.showToast("请输入受益人姓名");
            return;
        }
        if (TextUtils.isEmpty(shouId.getText().toString().trim())){
            ToastUtils2.showToast("请输入受益人身份证号码");
            return;
        }
        // If insuranceList is empty or null, or selectedIndex is past the package count, the
        // lookup throws; the exception is printed and no request is sent.
        try {
            submitBooking(insuranceList.get(0).getProduct_id(),insuranceList.get(0).getTaocans().get(selectedIndex).getTaocan_id(),touName.getText().toString().trim(),touMobil.getText().toString().trim(),touAddress.getText().toString().trim(),shouName.getText().toString().trim(),shouId.getText().toString().trim());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private String bookingUrl="https://api.example/insurance/booking?ajax=json";

    /**
     * The two ids are sent as decimal strings, and the map is passed with the URL to
     * AppUtils.addCommonParams before it is posted.
     */
    private void submitBooking(int product_id, int taocan_id, String name, String mobil, String address, String shouname, String shouid) {
        Map<String,String> map = new HashMap<>();
        map.put("insurance_id",Integer.toString(product_id));
        map.put("taocan_id", Integer.toString(taocan_id));
        map.put("policyholder", name);
        map.put("policyholder_phone",mobil);
        map.put("policyholder_address",address);
        map.put("insurant",shouname);
        map.put("insurant_idcard",shouid);
        AppUtils.addCommonParams(map,bookingUrl);
        new JsonResponseHandler(this,new InsuranceSecondErrorCallback(this)).post( new InsuranceReserveCallback(this),bookingUrl,map);

    }

    /**
     * R.id.radio is registered here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.tx_back, R.id.radio_shi, R.id.radio_wu, R.id.radio_san,R.id.radio,R.id.btn_xiayibu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.radio_shi:
                // The index is stored before showIncome is called, so a later submit books the
                // package whose income is shown.
                selectedIndex=2;
                showIncome(2);
                break;
            case R.id.radio_wu:
                selectedIndex=1;
                showIncome(1);
                break;
            case R.id.radio_san:
                selectedIndex=0;
                showIncome(0);
                break;
            case R.id.btn_xiayibu:
                submitForm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before bindViews runs, because binding looks views up in
        // it; loadData comes last so its callback can write to views that are already bound.
        setContentView(R.layout.activity_insurance);
        bindViews();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again each time the activity resumes.
        txTitleName.setText("预约订购");
    }

    @Override
    protected void onDestroy() {
        // Unbinding happens before super.onDestroy, and insuranceList is cleared afterwards, so a
        // late submit fails inside submitForm's try block.
        ButterKnife.unbind(this);
        insuranceList=null;
        super.onDestroy();
    }

}
