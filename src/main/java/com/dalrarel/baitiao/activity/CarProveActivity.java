/*
 * Takes a photo with the camera into a folder on external storage and uploads it as a proof
 * document. The image view launches the camera with a timestamped file path. When the photo comes
 * back, handleCaptureResult checks the file size and either messages CarProveHandler at once or
 * compresses the image on a worker thread, which reports back through onUploadResult on the UI
 * thread. Submitting requires photoTaken, which nothing in this class sets to true. It runs
 * UploadThread and then uploadIdentity, which posts mfFiles as JSON. imagePath is kept across
 * instance-state saves.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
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

/**
 *
 *  =====================================================================
 * |                                                                     |
 * |      身份证图片拍摄界面                                                |
 * |                                                                     |
 *  =====================================================================
 *
 */
public class CarProveActivity extends BaseActivity{

    @Bind(R.id.sdv)     SimpleDraweeView sdv;
    @Bind(R.id.tv_submit)   TextView tvSubmit;
    @Bind(R.id.staff_text)  TextView staffText;
    private FileUtils storageHelper;                // SD卡操作功能提供工具

    private final String identityUrl = String.format("%sapi-contracts-Identity", AppConstants.BASE_URL);       // 提交身份资料地址
    boolean photoTaken = false;                    // 是否已经成功拍摄照片

    ArrayList<MfFilesEntity> mfFiles = new ArrayList<>();   // 用于生成customData字符串
    String imagePath;              // 图片拍摄后保存到SD中的文件路径
    /**
     * Receives the request code as the message what value when the photo needs no compression.
     */
    Handler handler = new CarProveHandler(this);

    /** 获得文件大小 */
    private double parseFileSize(String filePath){
        // A null path gives size 0, which leads to the no-compression branch.
        if(null != filePath){
            return FileSizeUtils.getFileOrFilesSize(filePath, 3);
        }
        return 0d;
    }

    /**
     * 初始化SD卡，如果SD卡存在则创建文件夹(用于保存拍摄图片)
     */
    private void setupStorage() {
        initStorageDir();
    }

    /**
     * 压缩结束后的消息跳转
     * @param actionFlag
     */
    final void onUploadResult(final int actionFlag) {
        // Compression runs on a worker thread, so the follow-up step is moved onto the UI thread.
        runOnUiThread(new UploadResultRunnable(this, actionFlag));
    }

    private void compressImage(final String path, final int quality, final int flag) {
        // Starts a new thread on each call and keeps no reference to it.
        new Thread(new ImageCompressTask2(this, path, quality, flag)).start();
    }

    /**
     * 根据SD卡插入情况，创建文件夹，准备保存
     */
    private void initStorageDir() {
        // SD卡是否可用
        if (FileUtils.isSdCardMounted()) {
            // 创建文件夹
            storageHelper = new FileUtils();
            // Unless a photo path was restored, the folder is wiped, so photos from earlier visits
            // to this screen do not survive.
            if (imagePath == null && storageHelper.fileExists("baifumeigou")) {
                //如果文件夹已经存在则先删除
                FileUtils.deletePath(storageHelper.getRootPath() + "baifumeigou");
            }
            // Runs after any deletion above, so the folder exists for the camera to write into.
            storageHelper.createDir("baifumeigou");
        }

    }

    /**
     * 拍照成功后的操作
     * @param actionFlag
     */
    private void handleCaptureResult(int actionFlag){
        String path = imagePath;
        AppLog.logInfoWithTag("图片压缩前path:", path);
        double filesSize = parseFileSize(path);
        // Computed before the size test. For example, size 2.5 gives (int)(40.0) = 40, and size 4
        // gives 25. At size 0 the value is not used, because that case goes to the branch below.
        int quality = (int) (1.0 / filesSize * 100);
        if (filesSize <= 1) {
            // actionFlag is the request code, 100088 for camera shots from this screen.
            handler.sendEmptyMessage(actionFlag);
            AppLog.logInfo("不需要压缩");
        } else {
            AppLog.logInfo("需要压缩");
            compressImage(path, quality, actionFlag);
        }
    }

    private void uploadPhoto(){
        // The loading indicator is shown here. Nothing in this class hides it.
        showLoading();
        //上传身份证文件
        UploadThread uploadThreadCard = new UploadThread("png", PreferenceUtils.getString2(this.getApplicationContext(),
                "CT_ATT_TYPE_OTHERS"), imagePath,
                new CarProveUploadCallback(this));
        uploadThreadCard.start();
    }

    /**
     * 提交已上传的证明文件信息
     */
    final void uploadIdentity() {
        // Sent after the file upload. mfFiles is wrapped in CustomData and serialized with
        // fastjson into json_str, and type is always "1".
        Map<String, String> params = new HashMap<String, String>();
        params.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));
        JsonResponseHandler handler = new JsonResponseHandler(this, new CarProveErrorHandler(this));
        CustomData customData = new CustomData();
        customData.setMfFiles(mfFiles);
        params.put("json_str", JSON.toJSONString(customData));
        params.put("type", 1 + "");
        LogUtils.logErrorTagged("test", JSON.toJSONString(customData));
        AppUtils.addCommonParams(params, identityUrl);
        handler.post(new CarProveSuccessListener(this), identityUrl, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed capture is ignored. imagePath still holds the new path chosen in
        // onClick, even if no file was written there.
        if (resultCode == RESULT_OK){
            handleCaptureResult(requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_prove);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Must run before setupStorage: a restored non-null path keeps initStorageDir from
            // deleting the folder that holds the photo.
            imagePath = savedInstanceState.getString("imagePath");
        }
        setupStorage();
    }

    @OnClick({R.id.tv_submit, R.id.sdv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_submit:         // 上传图片
                // Submitting is refused until photoTaken is true.
                if (!photoTaken) {
                    ToastUtils2.showToast("请拍照！");
                    return;
                }
                uploadPhoto();
                break;
            case R.id.sdv:               // 拍照保存
                // storageHelper is created here if the card was not mounted when onCreate ran.
                if (!FileUtils.isSdCardMounted()) {
                    ToastUtils2.showToast("请插入SD卡再拍照！");
                    return;
                }
                // If the card was missing during onCreate, storageHelper is null, so it is created
                // here before getRootPath is used.
                if (storageHelper == null) {
                    initStorageDir();
                }
                //保存图片到SD卡的baifumeigou文件夹下
                imagePath = storageHelper.getRootPath() + "baifumeigou/" + String
                        .format("img_%d.png", System.currentTimeMillis());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File filenew = new File(imagePath);
                AppLog.logInfo("FileDir:" + imagePath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(filenew));
                // This request code comes back in onActivityResult and is passed on as the action
                // flag.
                startActivityForResult(intent, 100088);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the path survives if the activity is recreated while the camera app is in
        // front.
        outState.putString("imagePath", imagePath);
    }

    @Override
    protected void onDestroy() {
        // Releases the bound views before the base class tears down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
