/*
 * Takes one photo with the device camera, shrinks it if it is large, uploads it and then submits
 * the resulting file record to the identity endpoint. Tapping the photo view starts the camera
 * with a new file path under the baifumeigou folder. onActivityResult passes a successful capture
 * to compressPhoto, which either messages handler at once or compresses on a worker thread first.
 * handleMessage shows the photo, records one MfFilesEntity in mfFiles and sets hasPhoto, which
 * enables submitting. Submit uploads photoPath with UploadThread, copies the server's name, path
 * and size into mfFiles and then calls submitData.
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
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.CustomData;
import com.dalrarel.baitiao.entity.MfFilesEntity;
import com.dalrarel.baitiao.entity.ResultBean;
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

public class HouseProveActivity extends BaseActivity{

    /**
     * This is the target file for the camera. It is saved across recreation so the capture can
     * still be found when the result arrives.
     */
    String photoPath;
    @Bind(R.id.staff_text)
    TextView staffText;
    @Bind(R.id.sdv)
    SimpleDraweeView sdv;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private FileUtils storage;
    /**
     * Built once from AppConstants.BASE_URL and used in submitData both as the post target and for
     * addCommonParams.
     */
    private final String identityUrl = String.format("%sapi-contracts-Identity", AppConstants.BASE_URL);

    /**
     * Set only by handleMessage after a capture is shown. Without it, submit shows a toast instead
     * of uploading.
     */
    boolean hasPhoto = false;
    /**
     * Each handled capture replaces the entry here, so a retake keeps a single record.
     */
    ArrayList<MfFilesEntity> mfFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_prove);
        ButterKnife.bind(this);
        // photoPath must be restored before init(), because initStorage deletes the photo folder
        // whenever photoPath is null and would remove the capture in progress.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @OnClick({R.id.tv_submit,R.id.sdv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.sdv :
                if(FileUtils.isSdCardMounted()){
                    // storage stays null when no card was mounted during onCreate, so it is built
                    // here on demand.
                    if (storage == null) {
                        initStorage();
                    }
                    // Each tap makes a new timestamped name such as baifumeigou/img_123456.png
                    // under the storage root, so a retake never overwrites the earlier file.
                    photoPath = storage.getRootPath() + "baifumeigou/"
                            + String.format("img_%d.png", System.currentTimeMillis());

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File fileCamera = new File(photoPath);

                    AppLog.debug("FileDir:" + photoPath);
                    // With EXTRA_OUTPUT the camera writes the image to this file. The Intent
                    // returned later is not read; only photoPath is used.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileCamera));

                    // compressPhoto and handleMessage both key on request code 100088.
                    startActivityForResult(intent, 100088);
                }else{
                    ToastUtils2.show("请插入SD卡再拍照！");
                }
                break;
            case R.id.tv_submit:
                if(hasPhoto){
                    uploadPhoto();
                }else{
                    ToastUtils2.show("请拍照！");
                }
                break;
        }
    }

    private void init() {
        initStorage();
    }

    /**
     * A Handler created without a Looper uses the thread that constructs the activity, which is
     * the main thread. Messages from the compression thread are therefore handled on the UI
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // After onDestroy unbinds the views, sdv is null, so a compression that finishes late
            // is dropped here.
            if (sdv == null) return;
            String path;
            // Only the camera request code gets past this point; any other what is ignored.
            if (msg.what == 100088) {
                path = photoPath;
            } else {
                return;
            }
            sdv.setImageURI(Uri.parse("file://" + path));
            // runOnUiThread runs its block immediately when called on the UI thread, so the entry
            // exists before hasPhoto turns true.
            postResult(msg.what);
            hasPhoto = true;

        }
    };

    /**
     * Replaces mfFiles with a single named entry for the capture. The upload callback later fills
     * in its entry ID, file name, path and size.
     */
    void postResult(final int requestCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                MfFilesEntity entity = new MfFilesEntity();
                if (requestCode == 100088) {
                    entity= new MfFilesEntity();
                    entity.setName("个人照片");
                    mfFiles.clear();
                    mfFiles.add(entity);
                }
            }
        });
    }

    /**
     * 压缩图片
     */
    private void compressImage(final String imagePath,final int value, final int requestCode) {
        // Compression runs off the UI thread. The message to handler is sent only after
        // compressBitmap returns, so the preview shows the processed file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                NativeMethod.compressBitmap(imagePath, value);
                handler.sendEmptyMessage(requestCode);
            }
        }).start();
    }

    /**
     * Does nothing when no card is mounted, which leaves storage null. On a fresh start, when
     * photoPath is null, the old photo folder is deleted and then created again empty.
     */
    private void initStorage() {
        if(FileUtils.isSdCardMounted()){
            // 文件存储地址
            this.storage = new FileUtils();
            // 获取图片存储地址
            if (photoPath == null && this.storage.fileExists("baifumeigou")) {
                FileUtils.deletePath(this.storage.getRootPath() + "baifumeigou");
            }
            // 创建图片存储目录
            this.storage.createDir("baifumeigou");
        }
    }

    /**
     * A null path gives 0.0, which compressPhoto treats as small enough to skip compression.
     */
    private double getFileSizeMb(String filePath) {
        if (filePath != null) {
            return FileSizeUtils.getFileOrFilesSize(filePath, 3);
        }
        return 0.0;
    }


    /**
     * 压缩图片
     */
    private void compressPhoto(int requetCode) {
        String path = photoPath;
        AppLog.logInfoWithTag("图片压缩前path:", path);
        double sizeInMb = getFileSizeMb(path);
        // Files at or below 1.0 skip compression. Above that, the argument is the inverse ratio as
        // a percentage: 2.5 gives (int)(1.0 / 2.5 * 100.0) = 40, and 4.0 gives 25. The cast
        // truncates, so 3.0 gives 33.
        if (sizeInMb <= 1.0) {
            handler.sendEmptyMessage(requetCode);
            AppLog.debug("不需要压缩");
        } else {
            AppLog.debug("需要压缩");
            compressImage(path, (int)(1.0 / sizeInMb * 100.0), requetCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled captures are ignored. The file at photoPath is used only after a result
        // reports RESULT_OK.
        if (resultCode == RESULT_OK) {
            compressPhoto(requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 上传照片
     */
    private void uploadPhoto() {
        showLoading();
        String fileType = "png";
        // The tag is read from preferences under CT_ATT_TYPE_OTHERS and passed to the uploader
        // together with the file type.
        String tag = PreferenceUtils.getString(getApplicationContext(),
                "CT_ATT_TYPE_OTHERS");
        new UploadThread(fileType, tag, photoPath, new UploadThread.UploadCallback() {

            @Override
            public void onStart(int requestCode) {
            }

            @Override
            public void onSuccess(int requestCode, ResultBean result) {
                dismissLoading();
                AppLog.logInfoWithTag("个人照片图片服务器路径:" , result.getPath());
                CustomData custom  = new CustomData();
                // postResult clears the list, so mfFiles holds at most one entry here. It gets the
                // customer key from preferences and the original name, path and size returned by
                // the server.
                for (int i = 0; i < mfFiles.size(); i++) {
                    MfFilesEntity temp = mfFiles.get(i);
                    temp.setEntryId(PreferenceUtils.getString(getApplication(),
                            "pkIndivcust"));
                    temp.setFileName(result.getOriginname());
                    temp.setPath(result.getPath());
                    temp.setSize(result.getSize() + "");
                }
                custom.setMfFiles(mfFiles);
                // Submission happens only after a successful upload. On failure the loading
                // indicator closes and nothing is posted.
                submitData();
            }

            @Override
            public void onProgress(int requestCode, int progress) {
            }

            @Override
            public void onFailure(int requestCode, Throwable error) {
                dismissLoading();
                ToastUtils2.show("上传失败!");
            }
        }).start();
    }

    /**
     * Posts the customer key, the JSON of mfFiles as json_str and type 1 to identityUrl.
     */
    final void submitData() {
        Map<String, String> params = new HashMap<>();
        params.put("pkIndivcust", PreferenceUtils.getString(this, "pkIndivcust"));
        // Inside this method, this local JsonResponseHandler hides the Handler field; its error
        // callback is empty.
        JsonResponseHandler handler = new JsonResponseHandler(this, new JsonResponseHandler.ErrorCallback() {
            @Override
            public void onCallBack(int errorCode) {

            }
        });

        CustomData data = new CustomData();
        data.setMfFiles(mfFiles);
        params.put("json_str", JSON.toJSONString(data));
        params.put("type", "1");
        LogUtils.logDebug("test" ,JSON.toJSONString(data));
        AppUtils.addCommonParams(params, identityUrl);
        handler.post(new JsonResponseHandler.OnResponseListener() {
            @Override
            public void onSucess(ResultBean resultBean) {
                // On success the next screen opens with request code 3, whose result also comes
                // back through onActivityResult.
                startActivityForResult(new Intent(HouseProveActivity.this, AuthenticateSuccessActivity.class), 3);
            }

            @Override
            public void onRetrunFail(String errorInfo) {
                // The server's error text is shown in a dialog with its left button removed.
                PromptDialog promptActivity = new PromptDialog(HouseProveActivity.this, "",
                        errorInfo, "购物额度");
                promptActivity.setLeftButton(null);
                promptActivity.show();
            }
        }, identityUrl, params);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
