/*
 * Takes photos for two camera slots, uploads each one in turn and then submits their file records
 * to the identity endpoint. Each photo view starts the camera with its own file path and request
 * code: 100088 for photoPath and 100089 for secondPhotoPath. A successful result passes through
 * compressPhoto and handler, which show the photo in the matching view and append one
 * MfFilesEntity to mfFiles and its path to mfPaths. Submit walks mfFiles index by index with
 * UploadThread, copies each server result into its entry and calls submitData after the last
 * upload succeeds.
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

public class IncomeProveActivity extends BaseActivity{

    /**
     * Target files for the two capture slots. Both are saved across recreation so a capture can
     * still be found when its result arrives.
     */
    String photoPath;
    String secondPhotoPath;
    @Bind(R.id.staff_text)
    TextView staffText;
    @Bind(R.id.sdv)
    SimpleDraweeView sdv;
    @Bind(R.id.sdv1)
    SimpleDraweeView sdv1;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private FileUtils storage;
    private final String identityUrl = String.format("%sapi-contracts-Identity", AppConstants.BASE_URL);

    boolean hasPhoto = false;
    /**
     * One entry for each handled capture, appended in capture order. A retake adds a new entry
     * rather than replacing an old one.
     */
    ArrayList<MfFilesEntity> mfFiles = new ArrayList<>();
    /**
     * Local photo file for each entry in mfFiles, at the same index.
     */
    ArrayList<String> mfPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_prove);
        ButterKnife.bind(this);
        // Both paths must be restored before init(). initStorage keeps the photo folder only when
        // at least one of them is non-null.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            secondPhotoPath = savedInstanceState.getString("secondPhotoPath");
        }
        init();
    }

    @OnClick({R.id.tv_submit,R.id.sdv,R.id.sdv1})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.sdv :
                if(FileUtils.isSdCardMounted()){
                    if (storage == null) {
                        initStorage();
                    }
                    // The name uses the current time, for example img_123456.png, so every capture
                    // in either slot gets its own file.
                    photoPath = storage.getRootPath() + "baifumeigou/"
                            + String.format("img_%d.png", System.currentTimeMillis());

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File fileCamera = new File(photoPath);

                    AppLog.debug("FileDir:" + photoPath);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileCamera));
                    // 100088 marks the first slot in compressPhoto, handleMessage and postResult.
                    startActivityForResult(intent, 100088);
                }else{
                    ToastUtils2.show("请插入SD卡再拍照！");
                }
                break;
            case R.id.sdv1 :
                if(FileUtils.isSdCardMounted()){
                    if (storage == null) {
                        initStorage();
                    }
                    secondPhotoPath = storage.getRootPath() + "baifumeigou/"
                            + String.format("img_%d.png", System.currentTimeMillis());

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File fileCamera = new File(secondPhotoPath);

                    AppLog.debug("FileDir:" + secondPhotoPath);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileCamera));
                    // 100089 marks the second slot in compressPhoto, handleMessage and postResult.
                    startActivityForResult(intent, 100089);
                }else{
                    ToastUtils2.show("请插入SD卡再拍照！");
                }
                break;
            case R.id.tv_submit:
                // hasPhoto turns true after the first handled capture in either slot, so a single
                // photo is enough to submit.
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
     * Created on the main thread that constructs the activity, so messages from the compression
     * thread are handled on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only sdv is checked. After onDestroy both views are null, so a late message stops
            // here.
            if (sdv == null) return;
            String path;
            // Any what other than the two request codes is ignored, for example the code 3 used
            // when submitData opens the next screen.
            if (msg.what == 100088) {
                path = photoPath;
            } else if (msg.what == 100089) {
                path = secondPhotoPath;
            } else {
                return;
            }

            if (msg.what == 100088) {
                sdv.setImageURI(Uri.parse("file://" + path));
            } else {
                sdv1.setImageURI(Uri.parse("file://" + path));
            }

            // runOnUiThread runs its block immediately on the UI thread, so the entry and its path
            // exist before hasPhoto turns true.
            postResult(msg.what);
            hasPhoto = true;

        }
    };

    /**
     * Appends to mfFiles and mfPaths together so they stay aligned by index. After one capture in
     * each slot, index 0 holds photoPath and index 1 holds secondPhotoPath.
     */
    private void postResult(final int requestCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                MfFilesEntity entity = new MfFilesEntity();
                if (requestCode == 100088) {
                    entity= new MfFilesEntity();
                    entity.setName("个人照片");
                    mfFiles.add(entity);
                    // The path is copied at this moment, so the entry keeps this capture's file
                    // even if a later tap changes photoPath.
                    mfPaths.add(photoPath);
                } else if(requestCode == 100089) {
                    entity= new MfFilesEntity();
                    entity.setName("身份证正面照片");
                    mfFiles.add(entity);
                    mfPaths.add(secondPhotoPath);
                }
            }
        });
    }

    /**
     * 压缩图片
     */
    private void compressImage(final String imagePath,final int value, final int requestCode) {
        // Compression runs off the UI thread. handler is told only after compressBitmap returns,
        // so the preview shows the processed file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                NativeMethod.compressBitmap(imagePath, value);
                handler.sendEmptyMessage(requestCode);
            }
        }).start();
    }

    private void initStorage() {
        if(FileUtils.isSdCardMounted()){
            // 文件存储地址
            this.storage = new FileUtils();
            // 获取图片存储地址
            // Unless a photo path was restored, the folder is wiped.
            if (photoPath == null && secondPhotoPath == null && this.storage.fileExists("baifumeigou")) {
                FileUtils.deletePath(this.storage.getRootPath() + "baifumeigou");
            }
            // 创建图片存储目录
            this.storage.createDir("baifumeigou");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
        outState.putString("secondPhotoPath", secondPhotoPath);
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
        String path = null;
        // Any code other than 100088, including 100089, reads secondPhotoPath.
        if (requetCode == 100088) {
            path = photoPath;
        } else {
            path = secondPhotoPath;
        }
        AppLog.logInfoWithTag("图片压缩前path:", path);
        double sizeInMb = getFileSizeMb(path);
        // Files at or below 1.0 skip compression. Above that, the argument is (int)(1.0 / size *
        // 100.0): 2.5 gives 40, and 3.0 gives 33 after truncation.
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
        // Cancelled captures are ignored. The slot's file is used only after a result reports
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            compressPhoto(requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 上传照片
     */
    private void uploadPhoto() {
        // This showLoading is closed by dismissLoading either at the end of the chain or in
        // onFailure.
        showLoading();
        uploadPhoto(0);
    }

    private void uploadPhoto(final int index) {
        // Ends the chain. With two entries, uploads run for index 0 and index 1, and index 2
        // closes the loading indicator and submits. A failure returns before reaching this point,
        // so nothing is submitted.
        if (index >= mfFiles.size()) {
            dismissLoading();
            submitData();
            return;
        }
        String fileType = "png";
        String tag = PreferenceUtils.getString(getApplicationContext(),
                "CT_ATT_TYPE_OTHERS");
        // Each entry uploads the photo file recorded with it, one after another.
        new UploadThread(fileType, tag, mfPaths.get(index), new UploadThread.UploadCallback() {

            @Override
            public void onStart(int requestCode) {
            }

            @Override
            public void onSuccess(int requestCode, ResultBean result) {
                AppLog.logInfoWithTag("个人照片图片服务器路径:" , result.getPath());
                CustomData custom  = new CustomData();
                // Only the entry at this index gets the server path, name and size of this upload.
                MfFilesEntity temp = mfFiles.get(index);
                temp.setEntryId(PreferenceUtils.getString(getApplication(),
                        "pkIndivcust"));
                temp.setFileName(result.getOriginname());
                temp.setPath(result.getPath());
                temp.setSize(result.getSize() + "");
                custom.setMfFiles(mfFiles);
                // The next upload starts only from this success callback, so uploads never
                // overlap.
                uploadPhoto(index + 1);
            }

            @Override
            public void onProgress(int requestCode, int progress) {
            }

            @Override
            public void onFailure(int requestCode, Throwable error) {
                // Stops the chain. Entries that were already uploaded keep their server data, and
                // the next submit starts again at index 0.
                dismissLoading();
                ToastUtils2.show("上传失败!");
            }
        }).start();
    }

    /**
     * Hands an upload outcome (1 success, 2 failure) to the UI thread.
     */
    final void onUploadResult(final int result) {
        runOnUiThread(new IncomeProveUploadFinisher(this, result));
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
                // On success the next screen opens with request code 3, whose result comes back
                // through onActivityResult.
                startActivityForResult(new Intent(IncomeProveActivity.this, AuthenticateSuccessActivity.class), 3);
            }

            @Override
            public void onRetrunFail(String errorInfo) {
                // The server's error text is shown in a dialog with its left button removed.
                PromptDialog promptActivity = new PromptDialog(IncomeProveActivity.this, "",
                        errorInfo, "购物额度");
                promptActivity.setLeftButton(null);
                promptActivity.show();
            }
        }, identityUrl, params);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the views, which handleMessage checks through sdv before it updates a
        // preview.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
