/*
 * Takes one camera photo of a fund record, shrinks it when it is over 1 MB, uploads it, then posts
 * the returned file record to the identity endpoint. The photo path is set when the camera starts,
 * survives recreation through the saved state, and is read by onActivityResult, the handler and
 * the upload. hasPhoto turns true only after the handler has shown the picture, and submitting is
 * refused until then. A successful upload fills mfFiles, which submitData sends; a server reply
 * marks the settings screen for a login refresh and closes this one.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.CustomData;
import com.dalrarel.baitiao.entity.MfFilesEntity;
import com.dalrarel.baitiao.entity.PersonUploadImage;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResponseCallback;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.net.UploadThread;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.FileSizeUtils;
import com.dalrarel.baitiao.util.FileUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Provident fund proof: one camera photo of the fund record, uploaded like the other proofs and
 * then submitted to the identity endpoint as a file record.
 */
public class AccuFundCertificationActivity extends BaseActivity {

    @Bind(R.id.tx_titleName)
    TextView txTitleName;
    @Bind(R.id.sdv)
    SimpleDraweeView sdv;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    private final String identityUrl = String.format("%sapi-contracts-Identity", AppConstants.BASE_URL);
    private FileUtils storage;
    /**
     * Absolute path of the latest camera target inside the baifumeigou folder; null until a shot
     * is started or a path is restored.
     */
    String photoPath;
    boolean hasPhoto = false;
    /**
     * File records sent with the form; each successful upload clears it and adds only the newest
     * record.
     */
    ArrayList<MfFilesEntity> mfFiles = new ArrayList<>();

    /**
     * Shows the photo once it is ready (compressed when over 1 MB).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 100088 is the camera request code reused as the message id; the sdv check skips the
            // update once unbind has cleared the view field.
            if (msg.what == 100088 && sdv != null) {
                sdv.setImageURI(Uri.fromFile(new File(photoPath)));
                hasPhoto = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accu_fund_certification_activity);
        ButterKnife.bind(this);
        txTitleName.setText("公积金认证");
        // The path must be restored before initStorage runs: with a path present the folder is
        // kept, so a photo the camera wrote while this activity was recreated is not deleted.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        initStorage();
    }

    private void initStorage() {
        if (FileUtils.isSdCardMounted()) {
            storage = new FileUtils();
            // Unless a photo path was restored, the folder is wiped.
            if (photoPath == null && storage.fileExists("baifumeigou")) {
                FileUtils.deletePath(storage.getRootPath() + "baifumeigou");
            }
            storage.createDir("baifumeigou");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick({R.id.tx_back, R.id.sdv, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.sdv:
                // storage stays null when no SD card was mounted at creation, so setting up the
                // folder is retried on each tap until it succeeds.
                if (storage == null) {
                    initStorage();
                }
                if (FileUtils.isSdCardMounted() && storage != null) {
                    // Each shot gets a new file named img_ plus the millisecond clock value and
                    // .png, so earlier shots are not overwritten.
                    photoPath = storage.getRootPath() + "baifumeigou/"
                            + String.format("img_%d.png", System.currentTimeMillis());
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
                    startActivityForResult(intent, 100088);
                } else {
                    ToastUtils2.showToast("请插入SD卡再拍照！");
                }
                break;
            case R.id.tv_submit:
                // hasPhoto is set only by the handler, so tapping submit before the captured,
                // possibly compressed, photo is shown asks for a photo instead.
                if (hasPhoto) {
                    uploadPhoto();
                } else {
                    ToastUtils2.showToast("请拍照！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 100088) {
            // Sizes of 1.0 or less go straight to the handler; larger ones are compressed on a
            // worker thread, which then sends the same message.
            final double sizeMb = FileSizeUtils.getFileOrFilesSize(photoPath, 3);
            if (sizeMb <= 1.0) {
                handler.sendEmptyMessage(requestCode);
            } else {
                // Copying the path fixes which file this thread compresses even if photoPath
                // changes meanwhile.
                final String path = photoPath;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The quality argument is 100 divided by the size, truncated: 2.5 MB gives
                        // 40 and 4 MB gives 25.
                        NativeMethod.compressBitmap(path, (int) (1.0 / sizeMb * 100.0));
                        handler.sendEmptyMessage(100088);
                    }
                }).start();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadPhoto() {
        showLoading();
        // The upload runs on its own thread; both callbacks funnel into onUploadResult with 1 for
        // success and 2 for any failure.
        new UploadThread("png", PreferenceUtils.getString2(getApplicationContext(), "CT_ATT_TYPE_OTHERS"),
                photoPath, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only a code of "1" counts as success; any other code is reported like a network
                // failure.
                if ("1".equals(JSON.parseObject(result).getString("code"))) {
                    PersonUploadImage uploaded = JSONObject.parseObject(result, PersonUploadImage.class);
                    mfFiles.clear();
                    // Only the first returned record is kept.
                    mfFiles.add(uploaded.getResult().get(0));
                    onUploadResult(1);
                } else {
                    onUploadResult(2);
                }
            }

            @Override
            public void onFailure(String result) {
                onUploadResult(2);
            }
        }).start();
    }

    private void onUploadResult(final int result) {
        // The result is handled on the UI thread, since dismissing the loading view, toasting and
        // posting the form all touch the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                if (result == 1) {
                    submitData();
                } else {
                    ToastUtils2.showToast("照片上传失败！");
                }
            }
        });
    }

    private void submitData() {
        Map<String, String> params = new HashMap<String, String>();
        // The form carries the customer key from preferences, the file records as JSON under
        // json_str, and type 1.
        params.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));
        CustomData customData = new CustomData();
        customData.setMfFiles(mfFiles);
        params.put("json_str", JSON.toJSONString(customData));
        params.put("type", "1");
        AppUtils.addCommonParams(params, identityUrl);
        JsonResponseHandler handler = new JsonResponseHandler(this, new ErrorMessageCallback() {
            @Override
            public void showError(String message) {
                PromptDialog dialog = new PromptDialog(AccuFundCertificationActivity.this, "提示");
                dialog.show();
                dialog.setContent(message);
            }
        });
        handler.post(new ResultCallback() {
            @Override
            public void displayResult(int code, String data) {
                // Any reply that reaches displayResult is treated as success: the settings screen
                // is told to refresh its login data and this screen closes.
                SettingActivity.setNeedsLoginRefresh(true);
                ToastUtils2.showToast("提交成功");
                finish();
            }
        }, identityUrl, params);
    }
}
