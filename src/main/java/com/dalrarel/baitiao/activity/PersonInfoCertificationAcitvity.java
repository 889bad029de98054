/*
 * Drives an identity-certification form: it restores saved entries, lets the user choose an
 * address, marital status, two contacts and three ID photos, checks them and submits them. Each
 * picked photo passes through onActivityResult into idFrontPath, idOppositePath or
 * professionPhotoPath. compressPhoto then sizes it and either compresses it on a worker thread or
 * hands its type straight to uiHandler. On the next button, validateInput runs and uploadImages
 * posts the three files as one multipart request on its own thread, while submitCertification
 * builds the CustomData JSON from the text fields and posts it to custsAuthUrl. Form text is
 * written to preferences in onDestroy and read back in onCreate, and onResume refills the address
 * from the province and city preferences.
 */
package com.dalrarel.baitiao.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.CustomData;
import com.dalrarel.baitiao.entity.CustomIn;
import com.dalrarel.baitiao.entity.MfFilesEntity;
import com.dalrarel.baitiao.entity.PersonUploadImage;
import com.dalrarel.baitiao.entity.PhonecontactsEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.FileSizeUtils;
import com.dalrarel.baitiao.util.FileUtils;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.dalrarel.baitiao.view.DatePickerFragment;
import com.dalrarel.baitiao.view.OptionCenterDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;

/**
 * Besides view taps in onClick, it receives dates from the pickers opened in onClick through
 * onDateSet and onget. The two date flags declared further down decide which date a result fills.
 */
public class PersonInfoCertificationAcitvity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        View.OnClickListener, DatePickerFragment.CallTimerLinener {
    @Bind(R.id.rl_marrige)
    RelativeLayout rlMarrige;
    @Bind(R.id.rl_relaton_one)
    RelativeLayout rlRelatonOne;

    boolean isPhotoPending;
    boolean isPhotoUploaded;
    PersonUploadImage idFrontImage;
    PersonUploadImage idOppositeImage;
    CustomIn.DataEntity dataEntity;
    FileUtils diskCache;


    @Bind(R.id.rl_tel_one)
    RelativeLayout rlTelOne;
    private EditText etNameTwo;
    private EditText etPhoneTwo;
    private EditText etMpInfo;
    private RelativeLayout rlTwo;

    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.ll_relation)
    LinearLayout llRelation;
    private ImageView ivDownAddress;
    private ImageView ivContactPick;

    @Bind(R.id.iv_contact_two)
    ImageView iv_contact_two;
    private ImageView ivDownOne;


    private ScrollView scvBasic;
    private EditText etName;
    private EditText etIdNo;
    private EditText etAddress;
    private EditText etDetailAddress;
    EditText etMarriage;
    private EditText etTelOne;
    @Bind(R.id.iv_contact_one)
    ImageView iv_contact_one;


    private EditText etNameOne;
    EditText etRelationOne;
    EditText etTwo;


    private SimpleDraweeView sdvIdCardFront;
    private SimpleDraweeView sdvIdCardContrary;
    ImageView sdvIdCardOnHand;



    private ArrayList<String> provinceList = new ArrayList<String>();
    private ArrayList<String> professionList = new ArrayList<String>();
    private ArrayList<String> studentList = new ArrayList<String>();

    private boolean isPickingEnrollDate = false;
    private boolean isContactTwoPicked = false;
    private boolean isFlagZ = false;



    /**
     * filesUrl receives the multipart photo upload, custTypesUrl the file-type query and
     * custsAuthUrl the final JSON submission.
     */
    private final String filesUrl = String.format("%sapis/files", "http://files.example:8080/");
    private final String custTypesUrl = String.format("%sapis/custatttypes", "http://files.example:8080/");
    /**
     * Sent as the mfFiles list of the CustomData built in submitCertification.
     */
    ArrayList<MfFilesEntity> mfFiles = new ArrayList<MfFilesEntity>();
    private final String custsAuthUrl = String.format("%sapi-contracts-custsAuth", AppConstants.BASE_URL);
    private final String settlementDayUrl = String.format("%sapi-contracts-settlementDay", AppConstants.BASE_URL);

    /**
     * Returns the size FileSizeUtils reports for path, or 0 after a retake-photo toast when path
     * is null. compressPhoto treats 0 as below every limit, so a null path skips compression and
     * goes straight to uiHandler.
     */
    private double getFileSizeMb(String path) {
        double length = 0;
        if (path != null) {
            length = FileSizeUtils.getFileOrFilesSize(path, 3);
        } else {
            ToastUtils2.showToast("请重新拍照！");
        }
        return length;
    }


    /**
     * Queries the attribute file types with a GET that carries the token as a query parameter.
     * enqueue returns at once, and CustomerTypeCallback receives the response on an OkHttp
     * background thread. onCreate calls this when no fetch time is stored or the stored one is
     * older than today.
     */
    private void fetchFileTypes() {


        String url = custTypesUrl + "?token=API_TOKEN";

        OkHttpClient client =  new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new CustomerTypeCallback(this));

    }




    // 图片超过限定大小（MB）时按比例压缩，否则直接交给界面显示
    private void compressPhoto(int imageType) {
        // imageType 1 is the ID front, 2 the hand-held photo and 3 the ID back. Front and back are
        // compressed above 1 and the hand-held photo above 2, with percent equal to the limit as a
        // share of the size. A front of 2.5 gives (int)(100 * 1 / 2.5) = 40, and a hand-held photo
        // of 4 gives (int)(100 * 2 / 4) = 50. Otherwise the type number is sent to uiHandler as
        // the message's what.
        if (imageType == 1) {
            double imgLinght = getFileSizeMb(idFrontPath);
            if (imgLinght > 1) {
                final int percent = (int) (100 * (1 / imgLinght));
                compressInBackground(idFrontPath, percent, 1);
                AppLog.logInfoWithTag("idFrontPath", idFrontPath);
            } else {
                uiHandler.sendEmptyMessage(imageType);

            }

        } else if (imageType == 2) {
            double imgLinght = getFileSizeMb(professionPhotoPath);
            if (imgLinght > 2) {
                final int percent = (int) (100 * (2 / imgLinght));
                compressInBackground(professionPhotoPath, percent, 2);
                AppLog.logInfoWithTag("mProfessionPath", professionPhotoPath);

            } else {
                uiHandler.sendEmptyMessage(imageType);
            }

        } else if (imageType == 3) {
            double imgLinght = getFileSizeMb(idOppositePath);
            if (imgLinght > 1) {
                final int percent = (int) (100 * (1 / imgLinght));
                compressInBackground(idOppositePath, percent, 3);
                AppLog.logInfoWithTag("idOppositePath", idOppositePath);
            } else {
                uiHandler.sendEmptyMessage(imageType);
            }
        }
    }

    /**
     * Hides the progress first. For flag 1 it posts UploadFailedToast to the UI thread; any other
     * flag shows the work-photo failure toast directly. messge is always logged as an error.
     */
    final void onUploadResult(int flag, String messge) {
        hideProgress();
        if (flag == 1) {
            runOnUiThread(new UploadFailedToast(this));
        } else {
            ToastUtils2.showToast("工作照提交失败！请重新提交");
        }
        LogUtils.logError(messge);
   }

    /**
     * Runs CompressImageTask for path on a new thread after making sure the darlingwalletimage
     * folder exists. With no SD card mounted nothing starts, so that photo is neither compressed
     * nor sent to uiHandler by this path.
     */
    private void compressInBackground(String path, final int proportion,
                                      final int imageType) {
        if (FileUtils.isSdCardMounted()) {
            diskCache = new FileUtils();
            if (!diskCache.fileExists("darlingwalletimage")) {
                diskCache.createDir("darlingwalletimage");
            }


            Runnable saveFileRunnable = new CompressImageTask(this, path, proportion, imageType);

            Thread saveFileThread = new Thread(saveFileRunnable);
            saveFileThread.start();
        }
    }

    /**
     * Opens the system contact picker. The request code comes from pickForTelOne, which onClick
     * sets before the permission check. true gives 4, which fills etTelOne in onActivityResult;
     * false gives 5, which fills etPhoneTwo. The isTelOne argument is not read.
     */
    private void pickContact(boolean isTelOne) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        if (pickForTelOne) {
            startActivityForResult(intent, 4);
        } else {
            startActivityForResult(intent, 5);
        }
    }

    /**
     * Lists educationLevels in a plain AlertDialog; EducationItemClickListener receives the chosen
     * index.
     */
    private void showEducationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(educationLevels, new EducationItemClickListener(this));
        builder.create().show();
    }

    /**
     * Builds the option list for item: 1 is marital status, 2 the first contact's relation
     * (parents or spouse), 3 the second contact's relation. Any other item leaves the list empty.
     * The listener is given item and list alongside the dialog.
     */
    private void showOptionDialog(int item) {
        ArrayList<String> list = new ArrayList<>();
        if (1 == item) {
            list.add("已婚");
            list.add("未婚");
            list.add("离异");
            list.add("其他");
        } else if (2 == item) {
            list.add("父母");
            list.add("配偶");
        } else if (3 == item) {
            list.add("男女朋友");
            list.add("同事");
            list.add("室友");
            list.add("一般朋友");
        }

        OptionCenterDialog centerDialog = new OptionCenterDialog();
        centerDialog.show(this, list);
        centerDialog.setItemClickListener(new OptionItemClickListener(this, centerDialog, item, list));
    }

    /**
     * Deletes and recreates baifumeigou empty, and deletes darlingwalletimage so compressed photos
     * from an earlier run are gone; compressInBackground recreates that folder when needed. Name
     * and ID number are then prefilled from auth_name and cert_no. restoreFormFields, which
     * onCreate calls afterwards, replaces them when saved values are non-empty.
     */
    private void initCachedData() {
        if (FileUtils.isSdCardMounted()) {
            diskCache = new FileUtils();
            if (diskCache.fileExists("baifumeigou")) {
                FileUtils.deletePath(diskCache.getRootPath() + "baifumeigou");

                diskCache.createDir("baifumeigou");
            } else {
                diskCache.createDir("baifumeigou");
            }
            if (diskCache.fileExists("darlingwalletimage")) {
                FileUtils.deletePath(diskCache.getRootPath() + "darlingwalletimage");
            }
        }
        etName.setText(PreferenceUtils.getString2(PersonInfoCertificationAcitvity.this, "auth_name"));
        etIdNo.setText(PreferenceUtils.getString2(PersonInfoCertificationAcitvity.this, "cert_no"));
    }

    /**
     * Stores which photo the result is for (1 hand-held, 2 ID front, 3 ID back) before the picker
     * opens. onActivityResult only receives a path list and routes it by photoPickTarget.
     */
    private void pickPhoto(int mPhotoTarget) {
        photoPickTarget = mPhotoTarget;
        PhotoPicker.a().a(1).a(false).a(PersonInfoCertificationAcitvity.this);
    }

    /**
     * Sends the photos as one multipart form: first a suffix part holding png, then, for type 1,
     * three file parts for the front, back and hand-held images. Each file part uses a
     * CT_ATT_TYPE_* preference value as its file name. Any other type sends only the suffix part.
     * The connect timeout is 20 seconds, and progress is shown before UploadImageTask runs the
     * call on a new thread.
     */
    private void uploadImages(int type) {
        String url = filesUrl;

        OkHttpClient client = new OkHttpClient();
        try {
            client.setConnectTimeout(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            ToastUtils2.showToast("连接超时");
            e.printStackTrace();
        }

        MultipartBuilder builder = new MultipartBuilder();
        builder.type(MultipartBuilder.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"suffix\""), RequestBody.create(null, "png"));
        if (type == 1) {
            // All three paths must be set, which validateInput checks before btn_next reaches
            // this. new File does not check that the file exists.
            builder.addFormDataPart("file", PreferenceUtils.getString2(getApplicationContext(), "CT_ATT_TYPE_IDY"), RequestBody.create(MediaType.parse("image/png"), new File(idFrontPath)));
            builder.addFormDataPart("file", PreferenceUtils.getString2(getApplicationContext(), "CT_ATT_TYPE_IDN"), RequestBody.create(MediaType.parse("image/png"), new File(idOppositePath)));
            builder.addFormDataPart("file", PreferenceUtils.getString2(getApplicationContext(), "CT_ATT_TYPE_HPHOTO"), RequestBody.create(MediaType.parse("image/png"), new File(professionPhotoPath)));

        }
        RequestBody requestBody = builder.build();


        AppLog.logError("----------url" + url);

        AppLog.logError("----------url requestBody" + requestBody.toString());
        // The token goes in a header here, whereas fetchFileTypes sends it as a query parameter.
        Request request = new Request.Builder().url(url)
                .post(requestBody)
                .addHeader("token", "API_TOKEN")
                .build();

        AppLog.logError("----------url body" + request.body().toString());

        showProgress();

        Thread uploadThread = new Thread(new UploadImageTask(this, client, request, type));

        uploadThread.start();
    }


    /**
     * Numbering follows compressPhoto, not photoPickTarget: type 1 fills the front view, 2 the
     * hand-held view and 3 the back view.
     */
    final void showPickedImage(int imageType) {


        if (imageType == 1) {
            System.out.println("----error-selecg-" + idFrontPath);
            sdvIdCardFront.setImageURI(Uri.fromFile(new File(idFrontPath)));
        } else if (imageType == 2) {

            sdvIdCardOnHand.setImageURI(Uri.fromFile(new File(professionPhotoPath)));

        } else if (imageType == 3) {
            System.out.println("----error-selecg-" + idOppositePath);
            sdvIdCardContrary.setImageURI(Uri.fromFile(new File(idOppositePath)));
        }

    }

    /**
     * Routes all these taps to onClick. It must run after initViews, which assigns the
     * non-annotated views used here; rl_address and et_adress are looked up directly.
     */
    private void setClickListeners() {
        ivDownAddress.setOnClickListener(this);
        ivContactPick.setOnClickListener(this);
        ivDownOne.setOnClickListener(this);

        sdvIdCardFront.setOnClickListener(this);
        sdvIdCardContrary.setOnClickListener(this);
        sdvIdCardOnHand.setOnClickListener(this);


        iv_contact_two.setOnClickListener(this);


        rlRelatonOne.setOnClickListener(this);
        rlTelOne.setOnClickListener(this);

        btnNext.setOnClickListener(this);
        rlMarrige.setOnClickListener(this);
        findViewById(R.id.rl_address).setOnClickListener(this);
        findViewById(R.id.et_adress).setOnClickListener(this);
    }


    /**
     * Receives, as empty messages, the imageType numbers that compressPhoto sends.
     */
    Handler uiHandler = new CertificationHandler(this);
    /**
     * Local paths of the chosen photos. null or empty means no photo has been chosen, which
     * validateInput rejects.
     */
    String professionPhotoPath;
    String idFrontPath;
    String idOppositePath;
    /**
     * Binds the annotated fields, then looks up the rest by id. etMarriage, etTelOne,
     * etRelationOne, etTwo and rlTwo get their click listeners here rather than in
     * setClickListeners.
     */
    private void initViews() {
        ButterKnife.bind(this);
        etMpInfo = (EditText) findViewById(R.id.et_mp_info);
        etPhoneTwo=(EditText)findViewById(R.id.ed_phone_two);
        etNameTwo=(EditText)findViewById(R.id.ed_name_two);
        rlTwo = (RelativeLayout) findViewById(R.id.rl_two);
        etTwo = (EditText) findViewById(R.id.tv_two);
        ivDownAddress = (ImageView) findViewById(R.id.iv_down_adress);
        ivContactPick = (ImageView) findViewById(R.id.iv_contact_one);
        ivDownOne = (ImageView) findViewById(R.id.iv_down_one);

        scvBasic = (ScrollView) findViewById(R.id.scv_basic);
        etName = (EditText) findViewById(R.id.et_name);
        etIdNo = (EditText) findViewById(R.id.et_idno);
        etAddress = (EditText) findViewById(R.id.et_adress);
        etDetailAddress = (EditText) findViewById(R.id.et_detail_adress);
        etMarriage = (EditText) findViewById(R.id.et_marriage);
        etMarriage.setOnClickListener(this);
        etTelOne = (EditText) findViewById(R.id.et_tel_one);
        etTelOne.setOnClickListener(this);
        etNameOne = (EditText) findViewById(R.id.et_name_one);
        etRelationOne = (EditText) findViewById(R.id.et_relation_one);
        etRelationOne.setOnClickListener(this);

        etTwo.setOnClickListener(this);
        rlTwo.setOnClickListener(this);



        sdvIdCardFront = (SimpleDraweeView) findViewById(R.id.sdv_id_card_front);
        sdvIdCardContrary = (SimpleDraweeView) findViewById(R.id.sdv_id_card_contrary);
        sdvIdCardOnHand = (SimpleDraweeView) findViewById(R.id.sdv_id_card_on_hand);
        sdvIdCardOnHand.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Starts contact picking once READ_CONTACTS is granted. If it is not granted and no rationale
     * should be shown, a PromptDialog with ContactsPermissionCallback appears. Otherwise the
     * system request is made with code 10082, which onRequestPermissionsResult answers.
     */
    private void checkContactPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS)) {
                PromptDialog promptDialog = new PromptDialog(this, "提示");
                promptDialog.show();
                promptDialog.setContent("请允许示例应用读取联系人信息!");
                promptDialog.setListener(new ContactsPermissionCallback(this));

            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},

                        10082 );
            }
        } else {
            pickContact(true);
        }
    }

    /**
     * Entries for showEducationDialog; onClick checks this array for null before opening the
     * dialog.
     */
    String[] educationLevels = new String[]{"高中", "专科", "本科", "研究生", "博士", "其他"};

    /**
     * 1 is the hand-held photo, 2 the ID front and 3 the ID back. It is set by pickPhoto, or
     * directly in onClick for the hand-held view.
     */
    private int photoPickTarget;
    /**
     * Fields validateInput requires to be non-empty. onCreate fills the array after initViews, and
     * its order decides which empty field's hint is shown first.
     */
    EditText[] inputFields;



    /**
     * Incremented after each successful camera result (request 101).
     */
    private int photoCount = 4;

    /**
     * Selects which contact field the next contact pick fills; onClick sets it before calling
     * checkContactPermission.
     */
    private boolean pickForTelOne = true;
    //验证输入
    private boolean validateInput() {
        // Stops at the first failure with a toast and returns false. The order is: each
        // inputFields entry (the toast shows its hint), the house number, an ID number of at least
        // 18 characters, then the hand-held, front and back photo paths. A 17-character ID number,
        // for example, fails with the 18-digit toast before any photo is checked.
        boolean result = false;
        for (int i = 0; i < inputFields.length; i++) {
            AppLog.logInfoNamed("test", "test:i=" + i);
            if (TextUtils.isEmpty(inputFields[i].getText().toString())) {
                ToastUtils2.showToast(inputFields[i].getHint().toString());
                return result;
            }
        }
        if(TextUtils.isEmpty(etMpInfo.getText().toString())){
            Toast.makeText(this,"请输入门牌号",Toast.LENGTH_SHORT).show();
            return result;
        }


        if (etIdNo.getText().length() < 18) {
            ToastUtils2.showToast("身份证数必须为18位");
            return result;
        }


        if (professionPhotoPath == null || "".equals(professionPhotoPath)) {
            ToastUtils2.showToast("请添加手持身份证照片");

        } else if (idFrontPath == null || "".equals(idFrontPath)) {
            ToastUtils2.showToast("请添加正面身份证照片");

        } else if (idOppositePath == null || "".equals(idOppositePath)) {
            ToastUtils2.showToast("请添加反面身份证照片");
        } else {
            result = true;
        }
        return result;
    }
    /**
     * Builds and posts the certification JSON. HideLoadingRunnable is scheduled 14 seconds ahead
     * on a Handler tied to the calling thread's Looper, so this must run on a thread that has one.
     * Success goes to SubmitSuccessCallback and errors to ErrorDialogCallback.
     */
    final void submitCertification() {
        Handler pdHandler = new Handler();
        pdHandler.postDelayed(new HideLoadingRunnable(this), 14 * 1000);



        Map<String, String> params = new HashMap<String, String>();

        JsonResponseHandler responseHandler = new JsonResponseHandler(this, new ErrorDialogCallback(this));

        CustomData customData = new CustomData();
        customData.setName(etName.getText().toString());
        customData.setIdno(etIdNo.getText().toString());
        customData.setTel(PreferenceUtils.getString2(this, "username"));
        // Joins the address, the detail and the house number with a plus before the number: CityA,
        // Road 1 and 12 give CityARoad 1+12.
        customData.setRegisteradd(etAddress.getText().toString() + etDetailAddress.getText().toString() + "+"+etMpInfo.getText().toString());
        customData.setMarriage(etMarriage.getText().toString());

        // Two contacts are always sent in this order: the first from the tel-one fields, the
        // second from the two fields, both typed as 手机.
        PhonecontactsEntity entity = new PhonecontactsEntity();
        entity.setName(etNameOne.getText().toString());
        entity.setPhonenum(etTelOne.getText().toString());
        entity.setRelation(etRelationOne.getText().toString());
        entity.setPhonetype("手机");

        PhonecontactsEntity entity2 = new PhonecontactsEntity();
        entity2.setName(etNameTwo.getText().toString());
        entity2.setPhonenum(etPhoneTwo.getText().toString());
        entity2.setRelation(etTwo.getText().toString());
        entity2.setPhonetype("手机");
        List<PhonecontactsEntity> phonecontactsEntities = new ArrayList<>();
        phonecontactsEntities.add(entity);
        phonecontactsEntities.add(entity2);

        customData.setPhonecontacts(phonecontactsEntities);


        customData.setMfFiles(mfFiles);
        customData.setMap_location(PreferenceUtils.getString2(this, ""));
        // The whole CustomData goes as a single json_str parameter beside type 2. addCommonParams
        // then adds the shared parameters for custsAuthUrl before the post.
        params.put("json_str", JSON.toJSONString(customData));
        LogUtils.logDebug("实名认证上传当前手机位置------------>", PreferenceUtils.getString2(this, ""));
        params.put("type", "2");

        LogUtils.logDebug("test", JSON.toJSONString(customData));

        AppUtils.addCommonParams(params, custsAuthUrl);
        responseHandler.post(new SubmitSuccessCallback(this), this.custsAuthUrl, params);

    }
    /**
     * Reloads the values saveFormFields stored. Name and ID number are replaced only when a saved
     * value exists, keeping initCachedData's prefill; the other fields are set even when empty.
     * The address set here is overwritten in onResume.
     */
    private void restoreFormFields() {
        String savedName = PreferenceUtils.getString2(this, "mName");
        if (!TextUtils.isEmpty(savedName)) {
            etName.setText(savedName);
        }
        String savedIdNo = PreferenceUtils.getString2(this, "mIdno");
        if (!TextUtils.isEmpty(savedIdNo)) {
            etIdNo.setText(savedIdNo);
        }
        etAddress.setText(PreferenceUtils.getString2(this, "mAdress"));
        etDetailAddress.setText(PreferenceUtils.getString2(this, "mDetailAdress"));

        etMarriage.setText(PreferenceUtils.getString2(this, "mMarriage"));
        etTelOne.setText(PreferenceUtils.getString2(this, "mTel1"));
        etNameOne.setText(PreferenceUtils.getString2(this, "mName1"));
        etRelationOne.setText(PreferenceUtils.getString2(this, "mRelation1"));

    }
    /**
     * Saves the form, trimmed, under the keys restoreFormFields reads; onDestroy calls it. The
     * second contact's fields are not stored here.
     */
    private void saveFormFields() {
        PreferenceUtils.putString(this, "mName", etName.getText().toString().trim());
        PreferenceUtils.putString(this, "mIdno", etIdNo.getText().toString().trim());
        PreferenceUtils.putString(this, "mAdress", etAddress.getText().toString().trim());
        PreferenceUtils.putString(this, "mDetailAdress", etDetailAddress.getText().toString().trim());
        PreferenceUtils.putString(this, "mMarriage", etMarriage.getText().toString().trim());

        PreferenceUtils.putString(this, "mTel1", etTelOne.getText().toString().trim());

        PreferenceUtils.putString(this, "mName1", etNameOne.getText().toString().trim());
        PreferenceUtils.putString(this, "mRelation1", etRelationOne.getText().toString().trim());

    }
    /**
     * Routes results: 233 or 666 with RESULT_OK are photo picker results, 4 and 5 are contact
     * picks, and 101 with RESULT_OK is a camera shot. photos.get(0) assumes the returned list is
     * non-empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.print("---requestCode-" + requestCode);
        System.out.print("---resultCode-" + resultCode);
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {

            if (data != null) {
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                // photoPickTarget 2 fills the front path but compresses as type 1, 3 stays type 3,
                // and 1 becomes type 2.
                if (photoPickTarget == 2) {

                    idFrontPath = photos.get(0);
                    System.out.println("------error-idFrontPath-" + idFrontPath);
                    compressPhoto(1);
                } else if (photoPickTarget == 3) {
                    idOppositePath = photos.get(0);
                    System.out.println("------error-idOppositePath-" + idOppositePath);

                    compressPhoto(3);
                } else if (photoPickTarget == 1) {
                    professionPhotoPath = photos.get(0);
                    compressPhoto(2);
                }
            }

        } else if (requestCode == 4) {
            if (getContactPhone(data) != null) {
                etTelOne.setText(getContactPhone(data).replace(" ", ""));

            }


        } else if (requestCode == 5) {
            if (getContactPhone(data) != null) {
                etPhoneTwo.setText(getContactPhone(data).replace(" ", ""));
            }
        }
        else if (resultCode == RESULT_OK && requestCode == 101) {


            // The camera returns its file path in the CAMEAR_PATH extra; an empty value counts as
            // a failed shot.
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("CAMEAR_PATH"))) {

                    professionPhotoPath = data.getStringExtra("CAMEAR_PATH");

                    AppLog.logError("拍照cameraPath String：" + professionPhotoPath);

                    compressPhoto(2);
                    photoCount += 1;
                } else {
                    Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
                    AppLog.logError("取消拍照！");
                }


            }
        }
    }
    /**
     * Reads the contact's _ID and HAS_PHONE_NUMBER first, then queries the Phone rows for that id.
     * The loop overwrites phoneNumber on each row, so with several numbers the last row returned
     * wins. Any exception yields null, and both cursors are closed in finally.
     */
    private String getContactPhone(Intent intent) {
        Cursor cursor = null;
        Cursor phoneCursor = null;
        String phoneNumber = null;
        try {
            Uri uri = intent.getData();
            // 得到ContentResolver对象
            ContentResolver cr = this.getContentResolver();
            // 取得电话本中开始一项的光标 必须先移动光标 然后在获取相关的数据 否则数据都是null
            phoneCursor =
                    cr.query(uri, new String[]{
                            ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.HAS_PHONE_NUMBER}, null,
                            null, null);
            // A missing cursor or an empty result means there is nothing to read, so null is
            // returned before any column is accessed.
            if (phoneCursor == null || !phoneCursor.moveToFirst()) {
                return null;
            }
            String contactId =
                    phoneCursor.getString(phoneCursor
                            .getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            int phoneCount =
                    phoneCursor
                            .getInt(phoneCursor
                                    .getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            if (phoneCount > 0) {
                // 按联系人的ID查询Phone表
                cursor =
                        cr.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,// projection
                                // 字段
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                        + "=" + contactId, null, null);
                while (cursor.moveToNext()) {
                    // 取得联系人的电话号码
                    phoneNumber =
                            cursor.getString(
                                    cursor
                                            .getColumnIndex(
                                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            }
        } catch (Exception e) {
            phoneNumber = null;
        } finally {
            if (phoneCursor != null) {
                phoneCursor.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return phoneNumber;
    }
    /**
     * Hides any visible progress after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideProgress();
    }
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onClick(View v) {
        // Several ids share one case, so a row, its text field and its arrow act alike.
        switch (v.getId()) {
            case R.id.rl_address:
            case R.id.et_adress:
            case R.id.iv_down_adress:
                // ChoiceActivity gets request_type basic; onResume later rebuilds etAddress from
                // the basic_pro and basic_city preferences.
                Intent addressIntent = new Intent(PersonInfoCertificationAcitvity.this, ChoiceActivity.class);
                addressIntent.putExtra("type", "province");
                addressIntent.putExtra("isFromInfo", true);
                addressIntent.putExtra("request_type", "basic");
                startActivity(addressIntent);
                break;

            case R.id.rl_commpany_address:
            case R.id.iv_company_down:
            case R.id.et_adress_company:
                Intent companyAddressIntent = new Intent(PersonInfoCertificationAcitvity.this, ChoiceActivity.class);
                companyAddressIntent.putExtra("type", "province");
                companyAddressIntent.putExtra("isFromInfo", true);
                companyAddressIntent.putExtra("request_type", "profession");
                startActivity(companyAddressIntent);
                break;

            case R.id.iv_down_marriage:
            case R.id.rl_marrige:
            case R.id.et_marriage:
                showOptionDialog(1);
                break;

            case R.id.rl_relaton_one:
            case R.id.iv_down_one:
            case R.id.et_relation_one:
                showOptionDialog(2);
                break;

            case R.id.rl_relaton_two:
            case R.id.iv_down_two:
            case R.id.et_relation_two:
                if(educationLevels!=null){
                    showEducationDialog();
                }else {
                    ToastUtils2.showToast("请重新进入该页面！");
                }
                break;


            // pickForTelOne must be set before checkContactPermission, because pickContact reads
            // it either at once or after the permission reply.
            case R.id.et_tel_one:
            case R.id.iv_contact_one:
                pickForTelOne = true;

                checkContactPermission();

                break;
            case R.id.iv_contact_two:
                pickForTelOne = false;
                checkContactPermission();
                break;

            case R.id.rl_two:
                // The row and its text field both open the second contact's relation list.
                showOptionDialog(3);
                break;
            case R.id.tv_two:
                showOptionDialog(3);
                break;
            case R.id.sdv_id_card_contrary:
                pickPhoto(3);
                break;
            case R.id.sdv_id_card_front:
                pickPhoto(2);
                break;
            case R.id.sdv_id_card_on_hand:
                // Target 1: the picked photo becomes the hand-held ID photo.
                photoPickTarget = 1;
                PhotoPicker.a().b(true).a(PersonInfoCertificationAcitvity.this);
                break;

            case R.id.btn_next:
                // Photos are uploaded only after validation passes and the network is connected.
                if (validateInput()) {

                    if (!AppUtils.isNetworkConnected(this)) {
                        ToastUtils2.showToast("网络不给力，请检查网络");
                        return;
                    }
                    uploadImages(1);
                }
                break;

            // et_intime raises isPickingGraduateDate, which onget turns into enrollDate.
            // et_outtime raises isPickingEnrollDateFlag, which onget turns into graduateDate.
            case R.id.et_intime:
                //handle input date value
                final DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.setcallTimerLinener(this);
                datePickerFragment.show(getFragmentManager(), "datePickerFragment");

                isPickingGraduateDate = true;
                isPickingEnrollDateFlag = false;
                break;
            case R.id.et_outtime:
                //handle input date value
                final DatePickerFragment datePickerFragment1 = new DatePickerFragment();
                datePickerFragment1.setcallTimerLinener(this);
                datePickerFragment1.show(getFragmentManager(), "datePickerFragment");

                isPickingEnrollDateFlag = true;
                isPickingGraduateDate = false;
                break;
            case R.id.rl_student_address:
            case R.id.et_address_school:
                Intent schoolAddressIntent = new Intent(PersonInfoCertificationAcitvity.this, ChoiceActivity.class);
                schoolAddressIntent.putExtra("type", "province");
                schoolAddressIntent.putExtra("isFromInfo", true);
                schoolAddressIntent.putExtra("request_type", "student");
                startActivity(schoolAddressIntent);
                break;
            default:
                break;
        }
    }
    /**
     * Clears both date flags without storing a date; dates are stored only in onget.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        AppLog.logInfoWithTag("------------>OnDateSet", "select year:" + year + ";month:" + monthOfYear + ";day:" + dayOfMonth);


        isPickingGraduateDate = false;
        isPickingEnrollDateFlag = false;
    }
    /**
     * Requests contact, SMS and phone-state access through PermissionGen with code 100, then sets
     * up the screen. initViews must come first because it assigns the views used by
     * setClickListeners and inputFields. restoreFormFields runs after initCachedData so that saved
     * values win.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_certification);
        ButterKnife.bind(this);

        kr.co.namee.permissiongen.PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CONTACTS
                )
                .request();


        initViews();
        setClickListeners();
        initCachedData();
        inputFields = new EditText[]{etName, etIdNo,
                etAddress, etDetailAddress, etTelOne, etNameOne, etRelationOne, etMarriage,
                etTwo,etNameTwo,etPhoneTwo
        };
        restoreFormFields();
        // get_type_time is split on '-' into year, month and day, and file types are fetched again
        // when nothing is stored or the current year, month or day is later. nowMon comes from
        // Calendar.MONTH, which counts from 0. With the same year and month, a stored day of 9 and
        // today's day 10, the third branch fetches; a stored day of today or later fetches
        // nothing.
        String imgTypes = PreferenceUtils.getString2(getApplicationContext(), "get_type_time");
        if (!AppUtils.isValidValue(imgTypes)) {
            AppLog.logError("没有请求过文件类型");
            fetchFileTypes();
        } else {
            String[] imgTypeTime = imgTypes.split("-");
            AppLog.logError("上次文件类型请求时间" + imgTypes);
            int lastYear = Integer.valueOf(imgTypeTime[0]);
            int lastMon = Integer.valueOf(imgTypeTime[1]);
            int lastDay = Integer.valueOf(imgTypeTime[2]);
            Calendar nowDate = Calendar.getInstance();
            int nowYear = nowDate.get(Calendar.YEAR);
            int nowMon = nowDate.get(Calendar.MONTH);
            int nowDay = nowDate.get(Calendar.DAY_OF_MONTH);
            AppLog.logError("现在时间" + nowYear + nowMon + nowDay);

            if (nowYear > lastYear) {
                AppLog.logError("请求过，超过一年");
                fetchFileTypes();
            } else if (nowYear == lastYear && (nowMon > lastMon)) {
                AppLog.logError("请求过，超过一个月");
                fetchFileTypes();
            } else if (nowYear == lastYear && (nowMon == lastMon) && (nowDay > lastDay)) {
                AppLog.logError("不是同一天");
                fetchFileTypes();
            }

        }
    }
    /**
     * Saves the form text before the views are unbound and the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        saveFormFields();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
    /**
     * Code 10082 comes from checkContactPermission. On grant pickContact runs, and it still reads
     * pickForTelOne to choose the field. Other codes, including 100, go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10082:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickContact(true);
                } else {
                    ToastUtils2.showToast("示例应用获取读取联系人信息失败！");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Set by onClick before a DatePickerFragment opens and cleared in onget or onDateSet. They
     * decide whether the next date is stored as enrollment or graduation.
     */
    private boolean isPickingGraduateDate = false;
    private boolean isPickingEnrollDateFlag = false;
    @Override
    protected void onResume() {
        // Rebuilds the address from the basic_pro and basic_city preferences every time the screen
        // resumes, replacing what restoreFormFields set. For the four municipalities whose city
        // repeats the province, the doubled name collapses: 上海市上海市 becomes 上海市.
        String basic = PreferenceUtils.getString2(PersonInfoCertificationAcitvity.this, "basic_pro") + PreferenceUtils.getString2(PersonInfoCertificationAcitvity.this, "basic_city");

        String professionString = PreferenceUtils.getString2(PersonInfoCertificationAcitvity.this, "profession_pro") + PreferenceUtils.getString2(PersonInfoCertificationAcitvity.this, "profession_city");


        String studentString = PreferenceUtils.getString2(PersonInfoCertificationAcitvity.this, "student_pro") + PreferenceUtils.getString2(PersonInfoCertificationAcitvity.this, "student_city");


        switch (basic) {
            case "北京市北京市":
                basic = "北京市";
                break;
            case "天津市天津市":
                basic = "天津市";
                break;
            case "上海市上海市":
                basic = "上海市";
                break;
            case "重庆市重庆市":
                basic = "重庆市";
                break;
        }
        etAddress.setText(basic);

        super.onResume();

    }

    /**
     * -1 means no year has been chosen or onget rejected the choice. The strings hold
     * year-month-day as built in onget.
     */
    private int graduateYear = -1;
    private int enrollYear = -1;
    private String graduateDate = "";
    private String enrollDate = "";
    Date enrollDateValue = null;
    Date graduateDateValue = null;
    // 校验入学、毕业时间：入学不晚于今天，在校不少于3年，毕业晚于入学
    @Override
    public void onget(int year, int monthOfYear, int dayOfMonth) {
        // Stores the date into enrollDate or graduateDate according to the flag, then clears both
        // flags. A failed check resets the year fields to -1 but leaves the date strings. The
        // string uses monthOfYear as given: year Y, month 8, day 1 gives Y-8-1, which is parsed
        // with yyyy-MM-dd.
        AppLog.logInfoWithTag("------------>OnDateSet", "select year:" + year + ";month:" + monthOfYear + ";day:" + dayOfMonth);
        if (isPickingGraduateDate) {
            enrollDate = year + "-" + monthOfYear + "-" + dayOfMonth;

            enrollYear = year;


        }

        if (isPickingEnrollDateFlag ) {
            graduateDate = year + "-" + monthOfYear + "-" + dayOfMonth;
            graduateYear = year;
        }


        if (isPickingGraduateDate) {
            isPickingGraduateDate = false;
        }
        if (isPickingEnrollDateFlag ) {
            isPickingEnrollDateFlag = false;
        }

        // enrollDate stays empty until an et_intime pick is stored, so choosing graduation first
        // only shows this toast.
        if (TextUtils.isEmpty(enrollDate)) {
            ToastUtils2.showToast("请选择入学时间");
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                 enrollDateValue = format.parse(enrollDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Rejecting the enrollment resets only enrollYear, so the year check below waits for a
            // new enrollment pick.
            if (enrollDateValue.getTime() > System.currentTimeMillis()) {
                AppLog.logInfo("time1.getTime()" + enrollDateValue.getTime() + "(System.currentTimeMillis()/1000" + System.currentTimeMillis() / 1000);
                ToastUtils2.showToast("入学时间大于当前时间");

                enrollYear = -1;
            } else if (graduateYear > 0 && enrollYear > 0) {
                // Only years are compared: enrollment year Y and graduation year Y+2 differ by 2,
                // which resets both whatever the months.
                if (graduateYear - enrollYear < 3) {
                    ToastUtils2.showToast("在校时间小于3年，请确认");
                    graduateYear = -1;
                    enrollYear = -1;
                } else {
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                         graduateDateValue = format1.parse(graduateDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (enrollDateValue.getTime() > graduateDateValue.getTime()) {
                        ToastUtils2.showToast("入学时间不能大于毕业时间");
                        graduateYear = -1;
                        enrollYear = -1;

                    } else if (graduateDateValue.getTime() < System.currentTimeMillis() ) {
                        ToastUtils2.showToast("你已毕业请填写职业信息");
                        graduateYear = -1;
                    }
                }
            }
        }

    }

    private static int REQUEST_CODE_BASE = 100087;

}
