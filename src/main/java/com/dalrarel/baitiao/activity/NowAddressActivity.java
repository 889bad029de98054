/*
 * Collects a current address and a photo, then uploads and submits them. The city comes from the
 * "basic_pro" and "basic_city" preferences, which onResume reads after ChoiceActivity. The photo
 * path is chosen before the camera runs and stored in imagePath. onActivityResult passes it to
 * onPhotoTaken, which either signals the image handler directly or compresses the file on a
 * background thread and then shows it on the UI thread. Submit checks the city, the detail and
 * hasPhoto before uploadImage starts an UploadThread. submitIdentity, when called, serialises the
 * combined address and mfFiles and posts them to the contract URL.
 */
package com.dalrarel.baitiao.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.CustomData;
import com.dalrarel.baitiao.entity.MfFilesEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.UploadThread;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.CameraUtils;
import com.dalrarel.baitiao.util.FileSizeUtils;
import com.dalrarel.baitiao.util.FileUtils;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NowAddressActivity extends BaseActivity {


    @Bind(R.id.et_city)
    EditText etCity;
    @Bind(R.id.rl_city)
    RelativeLayout rlCity;
    @Bind(R.id.et_detail)
    EditText etDetail;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.sdv)
    SimpleDraweeView sdv;
    /**
     * Resolves to AppConstants.BASE_URL followed by "api-contracts-Identity".
     */
    private final String contractUrl = String.format("%sapi-contracts-Identity", AppConstants.BASE_URL);

    /**
     * Package-private. Set when a photo taken with request code 100088 has been shown, directly
     * (NowAddressImageHandler) or after compression.
     */
    boolean hasPhoto = false;

    /**
     * Sent as the mfFiles list inside json_str by submitIdentity.
     */
    ArrayList<MfFilesEntity> mfFiles = new ArrayList<MfFilesEntity>();

    /**
     * A null path returns 0, which onPhotoTaken treats as small enough to skip compression.
     */
    private double getFileSizeMb(String path) {
        if (path != null) {

            return FileSizeUtils.getFileOrFilesSize(path, 3);
        }
        return 0;
    }

    private void loadCity() {
        initStorage();
    }

    /**
     * Runs on the UI thread because the caller is the compression thread. It shows whatever
     * imagePath holds now, and only request code 100088 marks the photo as present.
     */
    private void defaultDispatchCompressResult(final int what) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (imagePath != null) {
                    sdv.setImageURI(Uri.fromFile(new File(imagePath)));
                    switch (what) {
                        case 100088:
                            hasPhoto = true;
                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Compression runs off the UI thread. The compressed file's path then replaces the imagePath
     * field, so the original path is no longer kept.
     */
    private void compressImage(final String path, final int compressRate, final int what) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                String compressedPath = CameraUtils.compressImageFile(path, compressRate);

                imagePath = compressedPath;
                defaultDispatchCompressResult(what);
            }
        }).start();
    }


    private FileUtils storage;
    String imagePath;

    /**
     * Deletes any existing appphotos directory and recreates it, so each creation of this activity
     * starts with an empty photo folder. Without a mounted card, storage stays null.
     */
    private void initStorage() {
        if (FileUtils.isSdCardMounted()) {
            storage = new FileUtils();

            if (storage.fileExists("appphotos")) {
                FileUtils.deletePath(storage.getRootPath() + "appphotos");
            }
            storage.createDir("appphotos");

        }
    }



    /**
     * The local copy fixes the path that is measured and compressed, even if the field changes
     * afterwards.
     */
    private void onPhotoTaken(int what) {

        String imagePath = this.imagePath;
        AppLog.logInfoWithTag("图片压缩前path:", imagePath);
        double fileSize = getFileSizeMb(imagePath);
        // Files of 1 or less skip compression and go straight to the image handler with the same
        // request code.
        if (fileSize <= 1) {
            handler.sendEmptyMessage(what);
            AppLog.logError("不需要压缩");
        } else {
            AppLog.logError("需要压缩");
            // Scales the rate inversely with size: 4 gives 100*(1/4)=25, and 1.5 gives
            // (int)66.67=66.
            int compressRate = (int) (100 * (1 / fileSize));
            compressImage(imagePath, compressRate, what);
        }
    }


    //上传图片
    private void uploadImage() {
        //显示加载
        showLoading();
        // Uploads the current imagePath (the compressed one if compression ran), using the
        // "CT_ATT_TYPE_OTHERS" preference value. The outcome arrives through
        // NowAddressUploadCallback.
        UploadThread thread = new UploadThread("png", PreferenceUtils.getString2(getApplicationContext(), "CT_ATT_TYPE_OTHERS"), imagePath, new NowAddressUploadCallback(this));
        thread.start();

    }

    /**
     * Hands the upload outcome (1 success, 2 failure) to the UI thread.
     */
    void dispatchCompressResult(int result) {
        runOnUiThread(new NowAddressUploadRunnable(this, result));
    }

    /**
     * Receives the request code of photos that need no compression.
     */
    Handler handler = new NowAddressImageHandler(this);

    //提交数据
    final void submitIdentity() {
        // This local JsonResponseHandler shadows the Handler field of the same name inside this
        // method.
        Map<String, String> params = new HashMap<String, String>();

        params.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));
        JsonResponseHandler handler = new JsonResponseHandler(this,
                new NowAddressErrorCallback(this));
        CustomData customData = new CustomData();
        // The city and the detail are joined with no separator, for example "北京市" + "朝阳路1号"
        // becomes "北京市朝阳路1号".
        customData.setDetail_address(etCity.getText().toString() + etDetail.getText().toString());
        customData.setMfFiles(mfFiles);
        params.put("json_str", JSON.toJSONString(customData));
        params.put("type", "1");
        LogUtils.logErrorTagged("test", JSON.toJSONString(customData));
        AppUtils.addCommonParams(params, contractUrl);
        handler.post(new NowAddressSubmitCallback(this), contractUrl, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture does nothing, so hasPhoto keeps its earlier value. The request code
        // is passed on as the message or case code.
        if (resultCode == Activity.RESULT_OK) {
            onPhotoTaken(requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rl_city, R.id.et_city, R.id.tv_submit, R.id.sdv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_city:
            case R.id.et_city:
                Intent intent = new Intent(NowAddressActivity.this, ChoiceActivity.class);
                intent.putExtra("type", "province");
                intent.putExtra("isFromInfo", true);
                intent.putExtra("request_type", "basic");
                startActivity(intent);
                break;
            case R.id.tv_submit:
                // The checks run in order: city, then detail, then photo. The first one that fails
                // shows its toast and stops the upload.
                if (TextUtils.isEmpty(etCity.getText().toString().trim())) {
                    ToastUtils2.showToast("请选择城市！");
                    return;
                }
                if (TextUtils.isEmpty(etDetail.getText().toString().trim())) {
                    ToastUtils2.showToast("请输入详细地址！");
                    return;
                }
                if (!hasPhoto) {
                    ToastUtils2.showToast("请拍照！");
                    return;
                }
                uploadImage();
                break;
            case R.id.sdv:
                if (FileUtils.isSdCardMounted()) {
                    // Sets imagePath before launching the camera, so the file the camera writes is
                    // the one onPhotoTaken later reads, for example
                    // appphotos/img_1700000000000.png under the storage root.
                    imagePath = storage.getRootPath() + "appphotos/" + String.format("img_%d.png", System.currentTimeMillis());
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File FileDir = new File(imagePath);
                    AppLog.logError("FileDir:" + imagePath);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(FileDir));
                    // This request code matches the 100088 case that sets hasPhoto after display.
                    this.startActivityForResult(captureIntent, 100088);
                } else {
                    ToastUtils2.showToast("请插入SD卡再拍照！");
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_address);
        // Binding must happen before any field use; loadCity only prepares the photo folder.
        ButterKnife.bind(this);

        loadCity();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super clears the view fields while the activity is still valid.
        ButterKnife.unbind(this);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from ChoiceActivity refreshes the field. The
        // four municipalities store the same name as province and city, so "北京市北京市" collapses to
        // "北京市". Other pairs stay concatenated.
        String city = PreferenceUtils.getString2(this, "basic_pro") + PreferenceUtils.getString2(this, "basic_city");
        switch (city) {
            case "北京市北京市":
                city = "北京市";
                break;
            case "上海市上海市":
                city = "上海市";
                break;
            case "重庆市重庆市":
                city = "重庆市";
                break;
            case "天津市天津市":
                city = "天津市";
                break;
        }
        etCity.setText(city);
    }
}
