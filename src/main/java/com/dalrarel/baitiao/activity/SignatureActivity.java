/*
 * Captures a handwritten signature, stores it as a JPEG and uploads it, then submits a contract
 * request. onCreate binds the views, prepares a non-cancellable loading dialog, recreates a
 * "baifumeigou" folder on external storage and attaches a listener to the pad. The submit button
 * works only while signed is true; it runs saveSignature, which writes the file and starts an
 * UploadThread that reports through UploadImageCallback. submitContract posts mfFiles, wrapped in
 * CustomData JSON, to apiUrl. notifyOnUi lets other threads hand a result code back to the UI
 * thread.
 */
package com.dalrarel.baitiao.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.LoadingDialog;
import com.dalrarel.baitiao.entity.CustomData;
import com.dalrarel.baitiao.entity.MfFilesEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.UploadThread;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.FileUtils;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.dalrarel.baitiao.view.signaturepad.views.SignaturePad;
import com.analytics.tracking.PageAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SignatureActivity extends Activity {
    @Bind(R.id.signature_pad)
    SignaturePad signaturePad;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.tv_xy)
    TextView tvXy;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    private FileUtils fileStorage;
    private String signaturePath;
    /**
     * Built once per instance as BASE_URL followed by "api-contracts-Identity"; submitContract
     * uses it both as the post target and as the url passed to addCommonParams.
     */
    private final String apiUrl = String.format("%sapi-contracts-Identity",
            AppConstants.BASE_URL);
    private LoadingDialog loadingDialog;

    /**
     * Gates the submit and clear buttons; within this class only the clear button writes it,
     * setting it back to false.
     */
    boolean signed = false;
    /**
     * Starts empty; submitContract wraps this list in CustomData and sends it as json_str.
     */
    ArrayList<MfFilesEntity> mfFiles = new ArrayList();

    /**
     * Wraps the code in a SignatureUploadRunnable and queues it with runOnUiThread, so work begun
     * off the main thread can reach the views through the UI thread.
     */
    void notifyOnUi(int what)
    {
        runOnUiThread(new SignatureUploadRunnable(this, what));
    }

    private void setupSignatureListener()
    {
        signaturePad.setOnSignedListener(new SignaturePadListener(this));
    }

    /**
     * The upload starts only when the file was written; on failure the outcome is only logged and
     * no dialog or toast appears.
     */
    private void saveSignature()
    {
        Bitmap signatureBitmap = signaturePad.getSignatureBitmap();
        if (saveSignatureFile(signatureBitmap))
        {
            AppLog.logError("\u7b7e\u540d\u4fdd\u5b58\u6210\u529f\uff01");
            uploadSignature();
        } else
        {
            AppLog.logError("\u7b7e\u540d\u4fdd\u5b58\u4e0d\u6210\u529f\uff01");
        }
    }

    /**
     * When no SD card is mounted, fileStorage stays null and every later save returns false.
     * Otherwise any existing folder is deleted and created again, so files from an earlier visit
     * are gone each time the screen is created.
     */
    private void initFileStorage()
    {
        if (FileUtils.isSdCardMounted())
        {
            this.fileStorage = new FileUtils();
            if (this.fileStorage.fileExists("baifumeigou"))
            {
                FileUtils storage = this.fileStorage;
                FileUtils.deletePath(this.fileStorage.getRootPath() + "baifumeigou");
            }
            this.fileStorage.createDir("baifumeigou");
        }
    }

    private void uploadSignature()
    {
        // The dialog is shown before the thread starts and cannot be cancelled, so it stays up
        // until hideLoading runs or the activity is destroyed.
        showLoading();
        // Passes the literal "png", the value stored under CT_ATT_TYPE_OTHERS, the path
        // saveSignatureFile just set, and UploadImageCallback; signaturePath is read here, so this
        // must follow a successful save.
        Thread t = new UploadThread("png", PreferenceUtils.getString2(getApplicationContext(), "CT_ATT_TYPE_OTHERS"), signaturePath, new UploadImageCallback(this));
        t.start();
    }

    /**
     * Builds the form from three entries: pkIndivcust from preferences, json_str holding
     * CustomData with mfFiles, and type "1". It then adds the common parameters and posts; success
     * goes to SignatureSubmitCallback and failures to SignatureErrorCallback.
     */
    final void submitContract()
    {
        Map<String, String> returnTypeCallback = new HashMap();
        returnTypeCallback.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));

        JsonResponseHandler loadHandler = new JsonResponseHandler(this, new SignatureErrorCallback(this));
        CustomData customData = new CustomData();

        customData.setMfFiles(mfFiles);

        returnTypeCallback.put("json_str", JSON.toJSONString(customData));
        returnTypeCallback.put("type", "1");

        LogUtils.logErrorTagged("test", JSON.toJSONString(customData));

        // Runs after the three request entries are in place, so the shared entries land in the
        // same map that is posted.
        AppUtils.addCommonParams(returnTypeCallback, apiUrl);

        loadHandler.post(new SignatureSubmitCallback(this), apiUrl, returnTypeCallback);
    }


    /**
     * Checking isShowing keeps repeated calls from showing the dialog twice.
     */
    public void showLoading()
    {
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }


    public void saveBitmapToFile(Bitmap bitmap, File toSaveFile)
            throws IOException
    {
        // Draws the pad bitmap onto a new ARGB_8888 bitmap of the same size; the fill value -1 is
        // the int 0xFFFFFFFF, opaque white.
        Bitmap toSaveBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(toSaveBitmap);
        // white background, JPEG has no transparency
        canvas.drawColor(-1);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);

        // The constructor throws FileNotFoundException, an IOException, when the folder is
        // missing; saveSignatureFile turns that into false.
        FileOutputStream fos = new FileOutputStream(toSaveFile);

        // Quality 80 on the 0–100 JPEG scale; the stream is closed once compress has written the
        // image.
        toSaveBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

        fos.close();
    }


    public boolean saveSignatureFile(Bitmap bitmap)
    {
        // Returns false on IOException or when no storage is available. The path is assigned
        // before writing, so it is set even when the write fails.
        if (fileStorage == null)
        {
            return false;
        }
        boolean saveOk = true;
        try
        {
            // The name carries the current time in milliseconds, for example root +
            // "baifumeigou/Signature_<millis>.jpg", so saves made in different milliseconds get
            // separate files in the folder initFileStorage recreated.
            signaturePath = fileStorage.getRootPath() + "baifumeigou/"
                    + String.format("Signature_%d.jpg", System.currentTimeMillis()
            );
            File toSaveFile = new File(signaturePath);
            saveBitmapToFile(bitmap, toSaveFile);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            saveOk = false;
        }

        return saveOk;
    }

    @OnClick({R.id.tv_submit, R.id.tv_clear, R.id.tv_xy, R.id.tv_back})
    public void onClick(View v)
    {
        switch(v.getId()) {
            case R.id.tv_back:
              this.finish();
              break;
            case R.id.tv_submit:
                // Submitting before signed is true only shows a toast; nothing is saved or sent.
                if(signed) {
                    saveSignature();
                } else {
                  ToastUtils2.showToast("\u8bf7\u5728\u6846\u5185\u7b7e\u540d\u540e\u518d\u63d0\u4ea4\uff01");
                }
                break;
            case R.id.tv_clear:
                // Clearing an unsigned pad does nothing; after a clear, submit is refused until
                // signed becomes true again.
                if(signed) {
                    signaturePad.clear();
                    signed = false;
                }
                break;
            case R.id.tv_xy:
                ToastUtils2.showToast("\u70b9\u51fb\u4e86\u8d2d\u4e70\u534f\u8bae");
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_signature);
        // Binding must come before setupSignatureListener, which reads signaturePad and would
        // otherwise find it null.
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);

        initFileStorage();
        setupSignatureListener();
    }

    @Override
    protected void onDestroy()
    {
        // Dismissing the dialog here keeps it from outliving the activity's window; unbind first
        // nulls the bound view fields.
        ButterKnife.unbind(this);
        hideLoading();
        super.onDestroy();
    }

    public void hideLoading()
    {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume, so each visible period is reported
        // once.
        PageAnalytics.onPageEnd(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        PageAnalytics.onPageStart(this);
    }

}
