/*
 * Collects a user's identity details in one of two modes, student or employed, gathers photos of
 * supporting documents, uploads them and submits the form. The screen starts in student mode
 * because initStorageDir calls showStudentLayout; showStudentLayout and showProfessionLayout are
 * the only methods that set isStudent. isStudent then decides which required fields checkInput
 * enforces, which photos uploadFormData sends and which fields submitInfo packs into CustomData.
 * Photos arrive in onActivityResult from the image selector or the camera. getImageRatio measures
 * each one; large photos are compressed on a background thread and small ones go straight to
 * uiHandler. The submit buttons run checkInput and then uploadFormData, whose IdentityUploadTask
 * runs off the UI thread behind a loading dialog. Form text is restored from preferences at the
 * end of onCreate and saved in onDestroy, and address text chosen in ChoiceActivity comes back
 * through preferences read in onResume.
 */
package com.dalrarel.baitiao.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PercentChoiceDialog;
import com.dalrarel.baitiao.entity.CreditEntity;
import com.dalrarel.baitiao.entity.CustomData;
import com.dalrarel.baitiao.entity.CustomIn.DataEntity;
import com.dalrarel.baitiao.entity.MfFilesEntity;
import com.dalrarel.baitiao.entity.PersonUploadImage;
import com.dalrarel.baitiao.entity.PhonecontactsEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.superwebview.HelpActivity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.FileSizeUtils;
import com.dalrarel.baitiao.util.FileUtils;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils;
import com.dalrarel.baitiao.view.DatePickerFragment;
import com.dalrarel.baitiao.view.DatePickerFragment.CallTimerLinener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Implements three callbacks: OnDateSetListener (onDateSet), View.OnClickListener (onClick, shared
 * by nearly every clickable view on the screen) and CallTimerLinener (onget, called by the
 * DatePickerFragment that onClick opens).
 */
public class IdentityCertificationAcitvity extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, CallTimerLinener {

    @Bind(R.id.edt_witchCity_student)
    EditText edt_witchCity_student;                     //籍贯（学生）
    @Bind(R.id.edt_detailAddress_student)
    EditText edt_detailAddress_student;                 //详细地址（学生）
    @Bind(R.id.edt_doorNumber_student)
    EditText edt_doorNumber_student;                    //门牌号
    @Bind(R.id.rl_cityInformation_personal)
    RelativeLayout cityInfomation_personal;             //籍贯
    @Bind(R.id.rl_cityInformation_student)
    RelativeLayout cityInfomation_student;              // 籍贯（学生）
    @Bind(R.id.rl_detailAddressIformation_student)
    RelativeLayout detailAddressIformation_student;     //详细地址（学生）
    @Bind(R.id.rl_doorNumber_student)
    RelativeLayout rl_doorNumber_student;
    @Bind(R.id.rl_detailAddressIformation_personal)
    RelativeLayout detailAddressIformation_persoanl;    //详细地址（上班族）
    @Bind(R.id.rl_doorNumber_personal)
    RelativeLayout rl_doorNumber_personal;              // 门牌号
    @Bind(R.id.edt_witchCity_personal)
    EditText edt_witchCity_personal;                    //籍贯
    @Bind(R.id.edt_detailAddress_personal)
    EditText edt_detailAddress_personal;                //详细地址
    @Bind(R.id.edt_doorNumber_personal)
    EditText edt_doorNumber_personal;                   //门牌号
    /**
     * Request codes for the camera captures. onActivityResult compares them with ==, and each one
     * is paired with a path field that onClick sets just before it launches the camera.
     */
    private static int REQUEST_BUSINESS_CARD = 100087;
    private static int REQUEST_SOCIAL_SECURITY = 100088;
    private static int REQUEST_SCHOOL_CONTRACT = 100089;
    private static int REQUEST_SCHOOL_REPORT = 100090;
    private static int REQUEST_LEARNING_NETWORK = 100091;

    boolean hasStudentPhoto;
    boolean hasStaffPhoto;

    PersonUploadImage personUploadFront, personUploadBack;
    DataEntity customInData;

    /**
     * 教育程度（学生）
     */
    @Bind(R.id.et_address_school)
    EditText etAddressSchool;
    /**
     * 教育程度
     */
    @Bind(R.id.et_staff_edu)
    EditText etStaffEdu;
    /**
     * 公司名称
     */
    private EditText mCompanyNameEdit;

    /**
     * Assigned only when external storage is mounted, either in initStorageDir or in
     * compressAndUpload. The camera branches of onClick call getRootPath on it, so they depend on
     * that assignment having happened.
     */
    FileUtils sdCardFolder;

    /**
     * Rebuilt on every showOptionDialog call for cases 2 and 4, so the year lists always start at
     * the current year.
     */
    String[] monthOptions;
    String[] yearOptions;

    /**
     * Student-side documents sent by uploadFormData. studentIdCardPath comes from the single-image
     * selector. salaryCertPath and schoolCertPath are camera captures that onActivityResult copies
     * over from the report and learning-network paths.
     */
    String salaryCertPath;
    String schoolCertPath;  //学信网路径
    String studentIdCardPath;

    EditText requiredProfessionFields[];
    /**
     * Target file of the camera capture in progress, one field per document kind. onClick sets it
     * before startActivityForResult and onActivityResult reads it back; the result intent is not
     * consulted for the path.
     */
    private String businessCardPath;
    private String socialSecurityPath;

    private String schoolContractPath;
    private String schoolReportPath;
    private String learningNetworkPath;

    EditText requiredStudentFields[];

    @Bind(R.id.btn_next)
    Button btnNext;

    private ImageView mCompanyDown;
    private ScrollView mProfession;

    @Bind(R.id.rl_position)
    RelativeLayout rlPosition;
    @Bind(R.id.et_position)
    EditText etPosition;
    @Bind(R.id.iv_positon)
    ImageView ivPositon;

    /**
     * Holds the job start date text: onget writes the picked date here, and submitInfo sends it as
     * jobstartdate.
     */
    EditText mCompanyAddressEdit;
    /**
     * submitInfo sends this edit's text as jobphone. The job title is taken from etPosition
     * instead.
     */
    private EditText mPositionEdit;
    EditText mIncomeEdit;
    @Bind(R.id.radioStaff)
    RadioButton radioStaff;
    @Bind(R.id.radioStudent)
    RadioButton radioStudent;
    @Bind(R.id.rg_student_staff)
    RadioGroup rgStudentStaff;
    /**
     * These views are found by id in initViews, not by the binder. onClick turns taps on them into
     * camera captures: front leads to the school contract, back to social security and on-hand to
     * the business card. refreshImageViews fills them from selectedPaths.
     */
    SimpleDraweeView cardFrontView;
    SimpleDraweeView cardBackView;
    SimpleDraweeView cardOnHandView;

    @Bind(R.id.et_school)
    EditText etSchool;
    @Bind(R.id.et_class)
    EditText etClass;
    @Bind(R.id.et_intime)
    EditText etIntime;

    @Bind(R.id.scv_student)
    ScrollView scvStudent;
    @Bind(R.id.ll_student_staff)
    LinearLayout llStudentStaff;
    @Bind(R.id.staff_text)
    TextView staffText;
    @Bind(R.id.student_text)
    TextView studentText;
    @Bind(R.id.sdv_student_one)
    SimpleDraweeView sdvStudentOne;
    @Bind(R.id.sdv_student_two)
    SimpleDraweeView sdvStudentTwo;
    @Bind(R.id.sdv_student_thrd)
    SimpleDraweeView sdvStudentThrd;
    @Bind(R.id.ll_profession)
    LinearLayout llProfession;
    @Bind(R.id.ll_student)
    LinearLayout llStudent;

    /**
     * Target of the multipart upload in uploadFormData. identityApiUrl is where submitInfo posts
     * the form, and it is also the URL handed to AppUtils.addCommonParams.
     */
    private final String uploadUrl = String.format("%sapis/files", "http://upload.example:8080/");
    private final String identityApiUrl = String.format("%sapi-contracts-Identity", AppConstants.BASE_URL);
    private final String settlementDayApiUrl = String.format("%sapi-contracts-settlementDay", AppConstants.BASE_URL);


    Date startDate = null;
    Date endDate = null;
    /**
     * selectedPaths, studentSelectedPaths and defaultPaths hold the last image-selector results
     * for request codes 2, 390 and 3. openImageSelector passes them back as the preselected list,
     * so the user sees the previous choice.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    private ArrayList<String> defaultPaths = new ArrayList<>();
    private ArrayList<String> studentSelectedPaths = new ArrayList<>();
    /**
     * Written only by refreshImageViews, from the sizes of the latest selector results.
     */
    private boolean hasThreeCardImages = false;
    private boolean hasStudentCardImage = false;
    private boolean hasTwoStudentImages = false;
    ArrayList<MfFilesEntity> mfFiles = new ArrayList<>();

    private String creditUrl = AppConstants.BASE_URL + "api-contracts-credit";

    /**
     * AlertDialog item callbacks receive an index into these arrays. educationOptions serves both
     * case 1 and case 6 of showOptionDialog.
     */
    String educationOptions[] = new String[]{
            "高中",
            "专科",
            "本科",
            "研究生",
            "博士",
            "其他"
    };

    String jobTitleOptions[] = new String[]{
            "总经理",
            "副总",
            "经理",
            "主管",
            "专员",
            "实习生"
    };

    String salaryOptions[] = new String[]{
            "1000-3000",
            "3000-5000",
            "5000-10000",
            "10000-15000",
            "15000-20000",
            "20000-30000"
    };


    /**
     * Current mode: true for student, false for employed. It decides the branch taken in
     * checkInput, uploadFormData, submitInfo and onResume.
     */
    private boolean isStudent = false;


    String employmentCertPath = "";//在职证明
    String sscCertPath = "";//社保公积金证明
    String contractCertPath = "";//劳动合同
    /**
     * Counters appended to camera file names, so img_business_card0.png is followed by
     * img_business_card1.png and a retake never writes over an earlier capture. onActivityResult
     * increments a counter only after a capture whose size check returned non-zero.
     */
    private int businessCardCount = 0;
    private int socialSecurityCount = 0;
    private int schoolContractCount = 0;
    private int schoolReportCount = 0;
    private int learningNetworkCount = 0;
    private List<CreditEntity> creditList = new ArrayList<>();

    /**
     * Returns the figure FileSizeUtils reports for the file with unit argument 3, or 0 with a
     * retake toast when the path is null. Callers compress when the result is above 1.0 and treat
     * 0 as a missing capture.
     */
    private double getImageRatio(String picturePath) {
        double ratio = 0;
        if (picturePath != null) {
            ratio = FileSizeUtils.getFileOrFilesSize(
                    picturePath,
                    3);
        } else {
            ToastUtils.showToast("请重新拍照！");
        }
        return ratio;
    }

    private String getImei(Context context) {
        // Starts as the four-letter text "null". If getDeviceId throws, for example a
        // SecurityException without the phone-state permission, the caller still gets a string; a
        // null returned by getDeviceId itself is passed through unchanged.
        String imei = "null";
        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
        }
        return imei;
    }

    /**
     * Resolves a contact picked from the Contacts picker to one phone number. It first reads the
     * picked row's _id and has_phone_number. Only when has_phone_number is above 0 does it query
     * the Phone table for that contact id. Any exception, including a null data intent, yields
     * null.
     */
    private String getContactPhone(Intent data) {
        String phoneResult = null;
        Cursor cursor = null;
        Cursor phones = null;
        try {
            Uri result = data.getData();
            String[] contacts = {"_id", "has_phone_number"};
            cursor = getContentResolver().query(result, contacts, null,
                    null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String contactId = cursor.getString(cursor
                        .getColumnIndexOrThrow("_id"));
                if (cursor
                        .getInt(cursor.getColumnIndexOrThrow("has_phone_number")) > 0) {
                    phones = this
                            .getContentResolver()
                            .query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                            + "=" + contactId, null, null);
                    // Every row overwrites phoneResult, so a contact with several numbers yields
                    // the last one the cursor returns.
                    while (phones.moveToNext()) {
                        phoneResult = phones
                                .getString(phones
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                }
            }
        } catch (Exception exception) {
            phoneResult = null;
        } finally {
            // Both cursors are closed here whether the lookup succeeded, found nothing or threw.
            if (cursor != null) {
                cursor.close();
            }
            if (phones != null) {
                phones.close();
            }
        }
        return phoneResult;
    }

    /**
     * @param request 1 学历（学生） 2 入学年份 3 职位 4 年份 5 收入 6 学历（上班族）
     */
    private void showOptionDialog(int request) {
        // request picks the item list and the listener that receives the tapped index. A value
        // outside 1–6 still creates and shows a dialog, but with no items.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (request) {
            case 1:
                builder.setItems(educationOptions, new SchoolPickerListener(this));
                break;
            case 2:
                int currentYear = AppUtils.getCurrentYear();
                StringBuffer monthSet = new StringBuffer();
                // Counts down five years from the current one. With a current year Y the string
                // becomes "Y,Y-1,Y-2,Y-3,Y-4,".
                for (int i = currentYear; i > currentYear - 5; i--) {
                    monthSet = monthSet.append(i + ",");
                }
                // split drops the trailing empty piece left by the final comma, so the array has
                // exactly five entries.
                monthOptions = monthSet.toString().split(",");
                builder.setItems(monthOptions, new IntimePickerListener(this));
                break;
            case 3:
                builder.setItems(jobTitleOptions, new PositionPickerListener(this));
                break;
            case 4:
                int currentYearPro = AppUtils.getCurrentYear();
                StringBuffer yearSet = new StringBuffer();
                // Same scheme with ten years, giving entries Y down to Y-9.
                for (int i = currentYearPro; i > currentYearPro - 10; i--) {
                    yearSet = yearSet.append(i + ",");
                }
                yearOptions = yearSet.toString().split(",");
                builder.setItems(yearOptions, new FieldPickerListener(this));
                break;
            case 5:
                builder.setItems(salaryOptions, new RegionPickerListener(this));
                break;
            case 6:
                builder.setItems(educationOptions, new StaffEduPickerListener(
                        this));
                break;
        }
        AlertDialog optionDialog = builder.create();
        optionDialog.show();
    }

    /**
     * Called with the outcome of an upload. dismissLoadingDialog pairs with the showLoadingDialog
     * in uploadFormData. When resultId is 1 the toast is posted through runOnUiThread, so that
     * branch also works from a worker thread; any other value shows the failure toast directly.
     * chooseImgType is logged in both cases.
     */
    void handleUploadResult(int resultId, String chooseImgType) {
        dismissLoadingDialog();
        if (1 == resultId) {
            runOnUiThread(new PhotoSubmitFailToast(this));
        } else {
            ToastUtils.showToast("工作照提交失败！请重新提交");
        }
        LogUtils.logError(chooseImgType);
    }

    /**
     * Does nothing when external storage is not mounted; in that case no handler message follows
     * either. It recreates compressedimage before starting IdentityCompressRunnable, because
     * initStorageDir deletes that folder at every launch. The chosen quality and type code travel
     * with the runnable.
     */
    private void compressAndUpload(String path, int quality, int chooseImgType) {

        if (FileUtils.isSdCardMounted()) {
            sdCardFolder = new FileUtils();
            if (!sdCardFolder.fileExists("compressedimage")) {
                sdCardFolder.createDir("compressedimage");
            }
            new Thread(new IdentityCompressRunnable(this, path, quality, chooseImgType)).start();
        }
    }

    /**
     * Builds BASE_URL + "Jxl-Jxl-" + url, adding the stored pkIndivcust and uid, two signatures
     * and a millisecond timestamp. For example, url "taobao" yields a path ending in
     * Jxl-Jxl-taobao?pkIndivcust=…. sign2 and sign1 are AppUtils.signWithToken applied to two
     * other API URLs.
     */
    private void jumpToJxl(String url, String apiName) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppConstants.BASE_URL).append("Jxl-Jxl-").append(url)
                .append("?pkIndivcust=")
                .append(PreferenceUtils.getString2(this, "pkIndivcust")).append("&uid=")
                .append(PreferenceUtils.getString2(this, "uid"))
                .append("&sign2=")
                .append(AppUtils.signWithToken(AppConstants.BASE_URL + "api-contracts-JuXinLiAdvance"))
                .append("&sign1=")
                .append(AppUtils.signWithToken(AppConstants.BASE_URL + "api-contracts-CreditReportingModelCreate"))
                .append("&timestamp=").append(System.currentTimeMillis());
        openWebPage(sb.toString(), "手机", apiName);
    }

    /**
     * Starts HelpActivity with the url, the title, isShow set to "0" and pk set to the caller's
     * api name. It then finishes this activity, so Back from the web page does not return here.
     */
    private void openWebPage(String url, String titleActivity,
                             String but) {
        Intent intent = null;
        if (null == intent) {
            intent = new Intent(IdentityCertificationAcitvity.this,
                    HelpActivity.class);
        }
        intent.putExtra("url", url);
        intent.putExtra("title", titleActivity);
        intent.putExtra("isShow", "0");
        intent.putExtra("pk", but);
        startActivity(intent);
        IdentityCertificationAcitvity.this.finish();
    }

    /**
     * Uses request code 4 for the emergency contact and 5 otherwise. onActivityResult resolves
     * both through getContactPhone.
     */
    private void pickContact(boolean isEmergencyContact) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        if (isEmergencyContact) {
            startActivityForResult(intent, 4);
        } else {
            startActivityForResult(intent, 5);
        }
    }

    /**
     * Puts the screen into student mode and then prepares storage. Deleting photocache and
     * creating it again discards captures from earlier sessions. Because the capture counters
     * restart at 0, the file names are reused.
     */
    private void initStorageDir() {
        showStudentLayout();
        if (FileUtils.isSdCardMounted()) {
            sdCardFolder = new FileUtils();
            if (sdCardFolder.fileExists("photocache")) {
                sdCardFolder.deletePath(sdCardFolder.getRootPath()
                        + "photocache");
                sdCardFolder.createDir("photocache");
            } else {
                sdCardFolder.createDir("photocache");
            }
            // compressedimage is only removed here; compressAndUpload creates it again on demand.
            if (sdCardFolder.fileExists("compressedimage")) {
                sdCardFolder.deletePath(sdCardFolder.getRootPath()
                        + "compressedimage");
            }
        } else {
            ToastUtils.showToast("SD卡不存在！");
        }
    }

    /**
     * 压缩并上传所选照片，小于阈值的直接交给 uiHandler 处理
     */
    private void uploadImages(int chooseImg) {
        // chooseImg says which photo set to process: 1 is the three selector photos, 2 the student
        // card, 3 the student selector photos, and 5–9 the camera-captured documents.
        if (chooseImg == 1) {
            for (int index = 0; index < selectedPaths.size(); index++) {
                double ratio = getImageRatio(selectedPaths.get(index));
                // Only photos whose ratio is above 1.0 are compressed in this loop; the others get
                // no action here.
                if (ratio > 1.0) {
                    // Quality is inversely proportional to the ratio. A ratio of 2.5 gives
                    // (1/2.5)*100 = 40, and a ratio of 1.2 gives 83.33, truncated to 83.
                    int quality = (int) ((1.0 / ratio) * 100);
                    // The list index (0, 1 or 2) is passed as the type code, in the same order
                    // refreshImageViews uses for the front, back and on-hand views.
                    compressAndUpload(selectedPaths.get(index), quality, index);
                    AppLog.logInfoWithTag("mSelectPath", selectedPaths.get(index));
                }
            }
        } else if (chooseImg == 2) {
            //学生证
            double ratio = getImageRatio(studentIdCardPath);
            if (ratio > 1.0) {
                int quality = (int) ((1.0 / ratio) * 100);
                compressAndUpload(studentIdCardPath, quality, 4);
                AppLog.logInfoWithTag("camerapath_student_id_card", studentIdCardPath);
            } else {
                // A student card at or below the threshold skips compression and goes to uiHandler
                // with what 2.
                uiHandler.sendEmptyMessage(2);
            }
        } else if (chooseImg == 3) { // 学生拍摄的照片
            for (int i = 0; i < studentSelectedPaths.size(); i++) {
                double ratio = getImageRatio(studentSelectedPaths.get(i));
                if (ratio > 1.0) {
                    int quality = (int) ((1.0 / ratio) * 100);
                    // i + 5 keeps the student photo codes apart from the card photo codes 0–2 and
                    // 4.
                    compressAndUpload(studentSelectedPaths.get(i), quality,
                            i + 5);
                    AppLog.logInfoWithTag("mSelectPathStudent:",
                            studentSelectedPaths.get(i));
                }
            }
        } else if (chooseImg == 8) {
            double ratio = getImageRatio(employmentCertPath);
            if (ratio > 1.0) {
                int quality = (int) ((1.0 / ratio) * 100);
                compressAndUpload(employmentCertPath, quality, 8);
            } else {
                uiHandler.sendEmptyMessage(chooseImg);
            }
        } else if (chooseImg == 5) {
            double ratio = getImageRatio(salaryCertPath);
            if (ratio > 1.0) {
                int quality = (int) ((1.0 / ratio) * 100);
                compressAndUpload(salaryCertPath, quality, 5);
            } else {
                uiHandler.sendEmptyMessage(chooseImg);
            }
        } else if (chooseImg == 6) {
            double ratio = getImageRatio(schoolCertPath);
            if (ratio > 1.0) {
                int quality = (int) ((1.0 / ratio) * 100);
                compressAndUpload(schoolCertPath, quality, 6);
            } else {
                uiHandler.sendEmptyMessage(chooseImg);
            }
        } else if (chooseImg == 7) {
            double ratio = getImageRatio(contractCertPath);
            if (ratio > 1.0) {
                int quality = (int) ((1.0 / ratio) * 100);
                compressAndUpload(contractCertPath, quality, 7);
            } else {
                uiHandler.sendEmptyMessage(chooseImg);
            }
        } else if (chooseImg == 9) {
            double ratio = getImageRatio(sscCertPath);
            if (ratio > 1.0) {
                int quality = (int) ((1.0 / ratio) * 100);
                compressAndUpload(sscCertPath, quality, 9);
            } else {
                uiHandler.sendEmptyMessage(chooseImg);
            }
        }
    }

    /**
     * INVISIBLE hides the other layout but keeps its space in the parent, unlike GONE.
     */
    final void showStudentLayout() {
        isStudent = true;
        llStudent.setVisibility(View.VISIBLE);
        llProfession.setVisibility(View.INVISIBLE);

    }

    /**
     * @param request 1 婚姻状况 2、3 联系人关系
     */
    private void showSelectDialog(int request) {
        // The dialog is shown before initButtons and the label setters run. Request 1 fills the
        // first, second, fourth and fifth labels and hides the sixth. Request 2 fills two labels
        // and hides the fourth to sixth. Request 3 fills the same two labels and hides nothing.
        PercentChoiceDialog choiceDialog = new PercentChoiceDialog(this);
        choiceDialog.show();
        choiceDialog.initButtons();
        switch (request) {
            case 1:
                choiceDialog.setFirstText("已婚");
                choiceDialog.setSecondText("未婚");
                choiceDialog.setFourthText("离异");
                choiceDialog.setFifthText("其他");
                break;
            case 2:
            case 3:
                choiceDialog.setFirstText("父母");
                choiceDialog.setSecondText("配偶");
                break;
        }
        if (request == 1) {
            choiceDialog.hideSixthBtn();
        } else if (request == 2) {
            choiceDialog.hideFourthBtn();
            choiceDialog.hideFifthBtn();
            choiceDialog.hideSixthBtn();
        }
        // The listener receives request, so one listener class serves all three kinds of choice.
        choiceDialog.setListener(new IdentityChoiceListener(this, request));
    }

    /**
     * count sets the selection limit, and 1 switches to single mode. It also picks which stored
     * list is preselected and which request code is used: 3 maps to code 2, 1 to code 3 and 2 to
     * code 390. Any other count builds the intent but starts nothing.
     */
    private void openImageSelector(int count) {
        int model = MultiImageSelectorActivity.MODE_MULTI;
        if (count == 1) {
            model = MultiImageSelectorActivity.MODE_SINGLE;
        }
        Intent intent = new Intent(this,
                MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        // max select image amount
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        // select mode (MultiImageSelectorActivity.MODE_SINGLE OR
        // MultiImageSelectorActivity.MODE_MULTI)
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,
                model);
        // default select images (support array list)
        if (count == 3) {
            // Preselection is added only for a non-empty list, so the first visit opens with
            // nothing checked.
            if (selectedPaths != null && selectedPaths.size() > 0) {
                intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST,
                        selectedPaths);
            }
        } else if (count == 2) {
            if (studentSelectedPaths != null
                    && studentSelectedPaths.size() > 0) {
                intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST,
                        studentSelectedPaths);
            }
        } else if (count == 1) {
            if (defaultPaths != null && defaultPaths.size() > 0) {
                intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST,
                        defaultPaths);
            }
        }

        if (count == 3) {
            startActivityForResult(intent, 2);
        } else if (count == 1) {
            startActivityForResult(intent, 3);
        } else if (count == 2) {
            startActivityForResult(intent, 390);
        }
    }

    /**
     * 以 multipart 表单上传已拍摄的证明照片
     */
    private void uploadFormData(int what) {
        // Sends the captured document photos as a multipart form. Every file part is named "file",
        // and its filename is the attachment type code stored in preferences under a CT_ATT_TYPE_…
        // key.
        String url = uploadUrl;
        com.squareup.okhttp.OkHttpClient client = new com.squareup.okhttp.OkHttpClient();
        try {
            // Sets a 20-second connect timeout on a fresh client. The toast runs only if the
            // setter itself throws, not when a connection later times out.
            client.setConnectTimeout(20L, TimeUnit.SECONDS);
        } catch (Exception e) {
            ToastUtils.showToast("连接超时");
            e.printStackTrace();
        }

        com.squareup.okhttp.RequestBody body = null;
        com.squareup.okhttp.MultipartBuilder builder = new com.squareup.okhttp.MultipartBuilder();
        // The first part is a plain form field "suffix" with the value "png", sent ahead of the
        // files.
        builder.type(com.squareup.okhttp.MultipartBuilder.FORM)
                .addPart(com.squareup.okhttp.Headers.of("Content-Disposition",
                                "form-data; name=\"suffix\""),
                        com.squareup.okhttp.RequestBody.create(null, "png"));
        // checkInput has already required studentIdCardPath in student mode, so the card part is
        // added without an emptiness check. The two optional documents are added only when their
        // paths are non-empty.
        if (isStudent) {
            // 学生证
            builder.addFormDataPart(
                    "file",
                    PreferenceUtils.getString2(getApplicationContext(),
                            "CT_ATT_TYPE_STU"),
                    com.squareup.okhttp.RequestBody.create(com.squareup.okhttp.MediaType.parse("image/png"), new File(
                            studentIdCardPath)));

            if (salaryCertPath != null && !salaryCertPath.equals("")) {
                builder.addFormDataPart(
                        "file",
                        PreferenceUtils.getString2(getApplicationContext(),
                                "CT_ATT_TYPE_SCO"),
                        com.squareup.okhttp.RequestBody.create(com.squareup.okhttp.MediaType.parse("image/png"),
                                new File(salaryCertPath)));
            }
            // 学信网认证
            if (schoolCertPath != null && !schoolCertPath.equals("")) {
                builder.addFormDataPart(
                        "file",
                        PreferenceUtils.getString2(getApplicationContext(),
                                "CT_ATT_TYPE_XUEXIN"),
                        com.squareup.okhttp.RequestBody.create(com.squareup.okhttp.MediaType.parse("image/png"),
                                new File(schoolCertPath)));
            }
        } else {// 在职
            // 劳动合同
            if (contractCertPath != null && !contractCertPath.equals("")) {
                builder.addFormDataPart(
                        "file",
                        PreferenceUtils.getString2(getApplicationContext(),
                                "CT_ATT_TYPE_CON"),
                        com.squareup.okhttp.RequestBody.create(com.squareup.okhttp.MediaType.parse("image/png"),
                                new File(contractCertPath)));
            }
            // 社保公积金
            if (sscCertPath != null && !sscCertPath.equals("")) {
                builder.addFormDataPart(
                        "file",
                        PreferenceUtils.getString2(getApplicationContext(),
                                "CT_ATT_TYPE_SSC"),
                        com.squareup.okhttp.RequestBody.create(com.squareup.okhttp.MediaType.parse("image/png"),
                                new File(sscCertPath)));
            }
            // 在职证明
            if (employmentCertPath != null && !employmentCertPath.equals("")) {
                builder.addFormDataPart(
                        "file",
                        PreferenceUtils.getString2(getApplicationContext(),
                                "CT_ATT_TYPE_EMP"),
                        com.squareup.okhttp.RequestBody.create(com.squareup.okhttp.MediaType.parse("image/png"),
                                new File(employmentCertPath)));
            }
        }
        body = builder.build();
        AppLog.logError("----------url" + url);
        AppLog.logError("----------url requestBody" + body.toString());
        // POSTs the built body with a token header to uploadUrl.
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder().url(url).post(body)
                .addHeader("token", "YOUR_API_TOKEN").build();
        AppLog.logError("----------url body" + request.body().toString());
        // The loading dialog is shown before the worker starts; handleUploadResult dismisses it.
        showLoadingDialog();
        // IdentityUploadTask runs the call on a new thread, which keeps network I/O off the UI
        // thread. what (1 from the submit click) is passed along with the call.
        new Thread(new IdentityUploadTask(this, client, request, what)).start();
    }

    /**
     * The mirror of showStudentLayout: it switches isStudent and which of the two containers is
     * visible.
     */
    final void showProfessionLayout() {
        isStudent = false;
        llStudent.setVisibility(View.INVISIBLE);
        llProfession.setVisibility(View.VISIBLE);

    }

    /**
     * For chooseImg 1, fills as many card views as there are selected paths. A list of 1 sets only
     * front, 2 sets front and back, and 3 sets all three. hasThreeCardImages becomes true only
     * with exactly three paths. Sizes of 0 or above 3 change nothing.
     */
    final void refreshImageViews(int chooseImg) {
        if (chooseImg == 1) {
            if (selectedPaths.size() == 1) {
                cardFrontView.setImageURI(Uri.fromFile(new File(selectedPaths
                        .get(0))));
                hasThreeCardImages = false;
            } else if (selectedPaths.size() == 2) {
                cardFrontView.setImageURI(Uri.fromFile(new File(selectedPaths
                        .get(0))));
                cardBackView.setImageURI(Uri.fromFile(new File(selectedPaths
                        .get(1))));
                hasThreeCardImages = false;
            } else if (selectedPaths.size() == 3) {
                cardFrontView.setImageURI(Uri.fromFile(new File(selectedPaths
                        .get(0))));
                cardBackView.setImageURI(Uri.fromFile(new File(selectedPaths
                        .get(1))));
                cardOnHandView.setImageURI(Uri.fromFile(new File(selectedPaths
                        .get(2))));
                hasThreeCardImages = true;
            }
        } else if (chooseImg == 2) {// 学生证
            // Reads studentIdCardPath, so that field has to be set before this branch runs.
            sdvStudentOne.setImageURI(Uri.fromFile(new File(studentIdCardPath)));// 学生证
            hasStudentCardImage = true;
        } else if (chooseImg == 3) {// 学生
            // Only the flag changes for the student selector photos; no image view is updated
            // here.
            if (studentSelectedPaths.size() == 1) {
                hasTwoStudentImages = false;
            } else if (studentSelectedPaths.size() == 2) {
                hasTwoStudentImages = true;
            }
        }
    }

    /**
     * Uses mCompanyDown and the three card views, which initViews assigns with findViewById, so it
     * has to run after initViews. Most views share this activity as the click listener and are
     * told apart in onClick by id. Radio changes go to IdentityRadioListener.
     */
    private void bindClickListeners() {
        etIntime.setOnClickListener(this);
        cardFrontView.setOnClickListener(this);
        cardBackView.setOnClickListener(this);
        cardOnHandView.setOnClickListener(this);
        mCompanyDown.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        rgStudentStaff.setOnCheckedChangeListener(new IdentityRadioListener(
                this));

        findViewById(R.id.rl_student_address).setOnClickListener(this);
        findViewById(R.id.rl_staff_edu).setOnClickListener(this);
        findViewById(R.id.et_adress_company).setOnClickListener(this);
        findViewById(R.id.et_address_school).setOnClickListener(this);
        findViewById(R.id.et_staff_edu).setOnClickListener(this);
        findViewById(R.id.rl_commpany_address).setOnClickListener(this);
        findViewById(R.id.sdv_student_one).setOnClickListener(this);
        findViewById(R.id.sdv_student_two).setOnClickListener(this);
        findViewById(R.id.sdv_student_thrd).setOnClickListener(this);
        findViewById(R.id.student_submit).setOnClickListener(this);

        rlPosition.setOnClickListener(this);
        etPosition.setOnClickListener(this);
        ivPositon.setOnClickListener(this);
        cityInfomation_personal.setOnClickListener(this);
        cityInfomation_student.setOnClickListener(this);
        edt_witchCity_personal.setOnClickListener(this);
        edt_witchCity_student.setOnClickListener(this);

    }

    /**
     * Binds the annotated fields and then finds the views the binder does not cover: company,
     * date, phone and income edits, dropdown icons and the three card photo views. The
     * setSpannableText call at the end needs staffText and studentText already bound.
     */
    private void initViews() {
        ButterKnife.bind(this);
        mCompanyDown = (ImageView) findViewById(R.id.iv_company_down);
        findViewById(R.id.iv_position_down).setOnClickListener(this);
        mProfession = (ScrollView) findViewById(R.id.scv_profession);

        mCompanyNameEdit = (EditText) findViewById(R.id.et_company);
        mCompanyAddressEdit = (EditText) findViewById(R.id.et_adress_company);
        mPositionEdit = (EditText) findViewById(R.id.et_position_company);
        mIncomeEdit = (EditText) findViewById(R.id.et_income_company);
        mIncomeEdit.setOnClickListener(this);
        findViewById(R.id.iv_salary_down).setOnClickListener(this);

        cardFrontView = (SimpleDraweeView) findViewById(R.id.sdv_id_card_front);
        // The card views and two of the student views are given software layers; sdvStudentOne
        // keeps the default layer type.
        cardFrontView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        cardBackView = (SimpleDraweeView) findViewById(R.id.sdv_id_card_contrary);
        cardBackView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        cardOnHandView = (SimpleDraweeView) findViewById(R.id.sdv_id_card_on_hand);
        cardOnHandView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        sdvStudentTwo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        sdvStudentThrd.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        setSpannableText();
    }

    private void setSpannableText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(
                staffText.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                Color.parseColor("#f9adca"));
        // One span object colours the first 7 characters of staffText and then the first 6 of
        // studentText. The layout strings need at least that many characters, or setSpan throws
        // IndexOutOfBoundsException.
        builder.setSpan(colorSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        staffText.setText(builder);

        SpannableStringBuilder studentBuilder = new SpannableStringBuilder(
                studentText.getText().toString());
        studentBuilder.setSpan(colorSpan, 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        studentText.setText(studentBuilder);
    }

    /**
     * Checks the required fields of the current mode in array order. The first empty field's hint
     * is shown as the toast and the check stops there. After the fields it checks documents: a
     * student card path in student mode, or at least one of the three document photos otherwise.
     */
    private boolean checkInput() {
        if (isStudent) {
            for (int i = 0; i < requiredStudentFields.length; i++) {
                if (requiredStudentFields[i].getText().toString().equals("")) {
                    ToastUtils.showToast(requiredStudentFields[i].getHint()
                            .toString());
                    return false;
                }
            }
            if (studentIdCardPath == null || "".equals(studentIdCardPath)) {
                ToastUtils.showToast("请添加学生证照片");
                return false;
            }
        } else {
            for (int i = 0; i < requiredProfessionFields.length; i++) {
                if (requiredProfessionFields[i].getText().toString()
                        .equals("")) {
                    ToastUtils
                            .showToast(requiredProfessionFields[i].getHint()
                                    .toString());
                    return false;
                }
            }
            // These three paths start as "" and are reassigned only from captures that passed the
            // size check, so equals can be called on them directly.
            if (employmentCertPath.equals("") && contractCertPath.equals("") && sscCertPath.equals("")) {
                ToastUtils
                        .showToast("请添加资料照片");
                return false;
            }
        }
        return true;
    }

    /**
     * 提交用户信息
     */
    final void submitInfo() {


        // Posts IdentityDismissRunnable 12 seconds out on a Handler for the current thread, so it
        // runs whether or not a response has arrived by then.
        new Handler().postDelayed(new IdentityDismissRunnable(this), 12000l);
        Map<String, String> params = new HashMap<String, String>();
        params.put("pkIndivcust",
                PreferenceUtils.getString2(this, "pkIndivcust"));
        JsonResponseHandler responseHandler = new JsonResponseHandler(this,
                new IdentityErrorCallback(
                        this));
        CustomData customData = new CustomData();
        AppLog.logInfoWithTag("HAHAHAH", "ip" + getIpAddress() + "\nimei" + getImei(this) + "\nlocation" + PreferenceUtils.getString2(IdentityCertificationAcitvity.this, ""));
        customData.setIp(getIpAddress());
        customData.setImei(getImei(this));
        customData.setMap_location(PreferenceUtils.getString2(this, ""));
        customData.setTel(PreferenceUtils.getString2(this, "username"));
        // status "0" marks an employed user and "1" a student. Only the fields of the current mode
        // are set on CustomData.
        if (!isStudent) {//职场人士
            customData.setStatus("0");
            customData.setJobunit(mCompanyNameEdit.getText().toString());
            customData.setPosition(etPosition.getText().toString().trim());
            customData.setJobphone(mPositionEdit.getText().toString().trim());
            customData.setSalary(mIncomeEdit.getText().toString());
            customData.setJobstartdate(mCompanyAddressEdit.getText().toString());
            customData.setJobedu(etStaffEdu.getText().toString());
            // The address is the three parts joined with no separator, and only the city part is
            // trimmed. For example, "City", "Road 5" and "Room 2" give "CityRoad 5Room 2".
            customData.setJobunitadd(edt_witchCity_personal.getText().toString().trim() + edt_detailAddress_personal.getText().toString() + edt_doorNumber_personal.getText().toString());
        } else {
            customData.setStatus("1");
            customData.setSchool(etSchool.getText().toString());
            customData.setClassname(etClass.getText().toString());
            customData.setStartschooltime(etIntime.getText().toString());
            customData.setEducation(etAddressSchool.getText().toString());
            customData.setStudentaddress(edt_witchCity_student.getText().toString().trim() + edt_detailAddress_student.getText().toString() + edt_doorNumber_student.getText().toString());
        }
        // The contacts list holds one entry that carries only its phone type.
        PhonecontactsEntity phone1 = new PhonecontactsEntity();
        phone1.setPhonetype("电话");
        List<PhonecontactsEntity> phoneList = new ArrayList<PhonecontactsEntity>();
        phoneList.add(phone1);
        customData.setPhonecontacts(phoneList);

        customData.setMfFiles(mfFiles);

        // The whole CustomData, including mfFiles, goes out as one JSON string under json_str,
        // next to type "1".
        params.put("json_str", JSON.toJSONString(customData));
        params.put("type", "1");
        LogUtils.logErrorTagged("testlog",
                JSON.toJSONString(customData));

        // addCommonParams is called last, once the map is complete. It receives the same URL that
        // the post targets.
        AppUtils.addCommonParams(params, identityApiUrl);
        responseHandler.post(new IdentitySubmitCallback(this),
                identityApiUrl, params);
    }

    /**
     * Checks three preference flags in order: mobile, Taobao, then JD. The first one that is empty
     * opens that verification page, and jumpToJxl finishes this activity. Only when all three are
     * set does PromoteActivity start, and in that case this activity stays open.
     */
    final void jumpToPromote() {
        if (TextUtils.isEmpty(PreferenceUtils.getString2(this, "darfen_mobile"))) {
            jumpToJxl("fuwushang", "mobile");
            return;
        }
        if (TextUtils.isEmpty(PreferenceUtils.getString2(this, "dar_tao"))) {
            jumpToJxl("taobao", "taobao");
            return;
        }
        if (TextUtils.isEmpty(PreferenceUtils.getString2(this, "dar_jing"))) {
            jumpToJxl("jindong", "jingdong");
            return;
        }

        startActivity(new Intent(this, PromoteActivity.class));
    }

    /**
     * Reads the same keys saveFields writes, including the spelling "mCompanyAdress"; a key
     * changed in only one of the two methods stops that field from coming back.
     */
    private void restoreFields() {
        mCompanyNameEdit.setText(PreferenceUtils.getString2(this, "mCompanyName"));
        mCompanyAddressEdit.setText(PreferenceUtils.getString2(this, "mCompanyAdress"));
        mPositionEdit.setText(PreferenceUtils.getString2(this, "mPosition"));
        etPosition.setText(PreferenceUtils.getString2(this, "etPosition"));
        mIncomeEdit.setText(PreferenceUtils.getString2(this, "mIncome"));
        etSchool.setText(PreferenceUtils.getString2(this, "etSchool"));
        etClass.setText(PreferenceUtils.getString2(this, "etClass"));
        etIntime.setText(PreferenceUtils.getString2(this, "etIntime"));
        etAddressSchool.setText(PreferenceUtils.getString2(this, "etAddressSchool"));
        etStaffEdu.setText(PreferenceUtils.getString2(this, "etStaffEdu"));
    }

    /**
     * Saves trimmed text. restoreFields therefore brings values back without surrounding spaces.
     */
    private void saveFields() {
        PreferenceUtils.putString(this, "mCompanyName", mCompanyNameEdit.getText().toString().trim());
        PreferenceUtils.putString(this, "mCompanyAdress", mCompanyAddressEdit.getText().toString().trim());
        PreferenceUtils.putString(this, "mPosition", mPositionEdit.getText().toString().trim());
        PreferenceUtils.putString(this, "etPosition", etPosition.getText().toString().trim());
        PreferenceUtils.putString(this, "mIncome", mIncomeEdit.getText().toString().trim());
        PreferenceUtils.putString(this, "etSchool", etSchool.getText().toString().trim());
        PreferenceUtils.putString(this, "etClass", etClass.getText().toString().trim());
        PreferenceUtils.putString(this, "etIntime", etIntime.getText().toString().trim());
        PreferenceUtils.putString(this, "etAddressSchool", etAddressSchool.getText().toString().trim());
        PreferenceUtils.putString(this, "etStaffEdu", etStaffEdu.getText().toString().trim());
    }

    /**
     * Returns the host address of an interface address that is neither IPv6 nor 127.0.0.1. It
     * returns null when there is none or when the interface list cannot be read.
     */
    public String getIpAddress() {
        String ipResult = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // 如果是IPv4地址
                    if (!(inetAddress instanceof Inet6Address)
                            && !"127.0.0.1".equals(inetAddress
                            .getHostAddress())) {
                        ipResult = inetAddress.getHostAddress();
                        break;
                    }
                }
            }

        } catch (SocketException e) {
            e.printStackTrace();
        }

        return ipResult;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is the three-photo selector. The result replaces selectedPaths, and the views
        // are refreshed before uploading so the chosen photos appear at once.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                selectedPaths = data
                        .getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                refreshImageViews(1);
                uploadImages(1);
            }
        } else if (requestCode == 3) {// 身份证
            if (resultCode == RESULT_OK) {
                defaultPaths = data
                        .getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                // The selector ran in single mode, so only the first path is used. defaultPaths is
                // kept so the photo is preselected next time.
                studentIdCardPath = defaultPaths.get(0);
                uploadImages(2);
            }
        } else if (requestCode == 4) { // 联系人1
            String contactOne = getContactPhone(data);
            if (contactOne != null) {
            }
        } else if (requestCode == 5) {// 联系人2
            String contactTwo = getContactPhone(data);
            if (contactTwo != null) {
            }
        } else if (requestCode == 390) {
            // Request 390 is the two-photo student selector started by openImageSelector(2).
            if (resultCode == RESULT_OK) {
                studentSelectedPaths = data
                        .getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                refreshImageViews(3);
                uploadImages(3);
            }
        } else if ((requestCode == REQUEST_BUSINESS_CARD)) {
            // A zero from getImageRatio (a null path, or a file FileSizeUtils measures as 0) skips
            // the step. The document path is not updated and the counter does not advance, so the
            // next capture reuses the same file name.
            if (getImageRatio(businessCardPath) != 0) {
                // Each camera result is copied into the field that uploadFormData and checkInput
                // read. The business card capture fills employmentCertPath, the school report
                // fills salaryCertPath, learning network fills schoolCertPath, school contract
                // fills contractCertPath and social security fills sscCertPath.
                employmentCertPath = businessCardPath;
                uploadImages(8);
                businessCardCount++;
            }
        } else if ((requestCode == REQUEST_SCHOOL_REPORT)) {
            if (getImageRatio(schoolReportPath) != 0) {
                salaryCertPath = schoolReportPath;
                uploadImages(5);
                schoolReportCount++;
            }
        } else if ((requestCode == REQUEST_LEARNING_NETWORK)) {
            if (getImageRatio(learningNetworkPath) != 0) {
                schoolCertPath = learningNetworkPath;
                uploadImages(6);
                learningNetworkCount++;
            }
        } else if ((requestCode == REQUEST_SCHOOL_CONTRACT)) {
            if (getImageRatio(schoolContractPath) != 0) {
                contractCertPath = schoolContractPath;
                uploadImages(7);
                schoolContractCount++;
            }
        } else if ((requestCode == REQUEST_SOCIAL_SECURITY)) {
            if (getImageRatio(socialSecurityPath) != 0) {
                sscCertPath = socialSecurityPath;
                uploadImages(9);
                socialSecurityCount++;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The loading dialog is dismissed after the default back handling has run.
        super.onBackPressed();
        dismissLoadingDialog();
    }

    /**
     * getFragmentManager in the date branch needs API 11, which the annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_position_down:
                showOptionDialog(3);
                break;
            case R.id.iv_company_down:
            case R.id.et_adress_company:
            case R.id.rl_commpany_address:
                // Sets isPickingDate so that onget treats the picked date as the job start date
                // and validates it against today.
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.setcallTimerLinener(IdentityCertificationAcitvity.this);
                datePickerFragment.show(getFragmentManager(), "datePickerFragment");
                this.isPickingDate = true;
                break;
            case R.id.iv_positon:
            case R.id.et_position:
            case R.id.rl_position:
                showOptionDialog(3);
                break;
            case R.id.et_income_company:
            case R.id.iv_salary_down:
                showOptionDialog(5);
                break;
            case R.id.et_marriage:
            case R.id.rl_marrige:
            case R.id.iv_down_marriage:
                showSelectDialog(1);
                break;
            case R.id.edt_witchCity_personal:                         //籍贯（上班族）
            case R.id.edt_witchCity_student:                          //籍贯（学生）
            case R.id.rl_cityInformation_student:
            case R.id.rl_cityInformation_personal:                    //籍贯
                {
                    // This local isStudent is computed from the view id and shadows the field. It
                    // only chooses the request_type extra and leaves the activity's mode
                    // unchanged.
                    int viewID = v.getId();
                    boolean isStudent = (viewID == R.id.edt_witchCity_student
                            | viewID == R.id.rl_cityInformation_student);
                    String requestType;
                    if (isStudent) {
                        requestType = "student";
                    } else {
                        requestType = "profession";
                    }
                    Intent provinceIntent = new Intent(this, ChoiceActivity.class);
                    provinceIntent.putExtra("type", "province");
                    provinceIntent.putExtra("isFromInfo", true);
                    provinceIntent.putExtra("request_type", requestType);
                    startActivity(provinceIntent);
                }

                break;

            case R.id.rl_relaton_one:
            case R.id.et_relation_one:
            case R.id.iv_down_one:
                showSelectDialog(2);
                break;
            case R.id.rl_tel_one:
            case R.id.iv_contact_one:
                pickContact(true);
                break;
            case R.id.sdv_work:
                openImageSelector(1);
                break;
            case R.id.sdv_student_front:
                openImageSelector(2);
                break;
            case R.id.sdv_student_contrary:
                openImageSelector(2);
                break;
            case R.id.sdv_id_card_contrary:
                // Each camera branch builds photocache/img_<kind><count>.png under the storage
                // root. It stores that path in the matching field and then starts the capture with
                // that request code.
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File cameraSavePath4 = new File(sdCardFolder.getRootPath()
                        + "photocache/img_social_security" + socialSecurityCount + ".png");
                AppLog.logError("FileDir:" + cameraSavePath4.getPath());
                socialSecurityPath = cameraSavePath4.getPath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraSavePath4));
                startActivityForResult(intent, REQUEST_SOCIAL_SECURITY);
                break;
            case R.id.sdv_id_card_front:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File cameraSavePath3 = new File(sdCardFolder.getRootPath()
                        + "photocache/img_school_contract" + schoolContractCount + ".png");
                AppLog.logError("FileDir:" + cameraSavePath3.getPath());
                schoolContractPath = cameraSavePath3.getPath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraSavePath3));
                startActivityForResult(intent, REQUEST_SCHOOL_CONTRACT);
                break;
            case R.id.sdv_id_card_on_hand:
                System.out.println("-----sss---" + businessCardCount);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File cameraSavePath1 = new File(sdCardFolder.getRootPath()
                        + "photocache/img_business_card" + businessCardCount + ".png");
                AppLog.logError("FileDir:" + cameraSavePath1.getPath());
                businessCardPath = cameraSavePath1.getPath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraSavePath1));
                startActivityForResult(intent, REQUEST_BUSINESS_CARD);
                break;
            case R.id.iv_down_adress:
            case R.id.et_adress:
            case R.id.rl_address:
                intent = new Intent(IdentityCertificationAcitvity.this,
                        ChoiceActivity.class);
                intent.putExtra("type", "province");
                intent.putExtra("isFromInfo", true);
                intent.putExtra("request_type", "basic");
                startActivity(intent);
                break;
            case R.id.btn_next:
            case R.id.btn_submit_student:
            case R.id.student_submit:
                // Uploads only after checkInput passes and a network connection is reported.
                // uploadFormData(1) sends the document photos.
                if (checkInput()) {
                    if (AppUtils.isNetworkConnected(this)) {
                        uploadFormData(1);
                    } else {
                        ToastUtils.showToast("网络不给力，请检查网络");
                    }
                }
                break;
            case R.id.et_intime:
                showOptionDialog(2);
                break;
            case R.id.rl_student_address:
            case R.id.et_address_school:
                if (educationOptions == null) {
                    ToastUtils.showToast("请重新进入该页面！");
                } else {
                    showOptionDialog(1);
                }
                break;
            case R.id.rl_staff_edu:
            case R.id.et_staff_edu:
                if (educationOptions == null) {
                    ToastUtils.showToast("请重新进入该页面！");
                } else {
                    showOptionDialog(6);
                }
                break;
            case R.id.sdv_student_one:
                // Single-image selection, answered through request code 3; onActivityResult treats
                // that result as the student card.
                openImageSelector(1);
                break;
            case R.id.sdv_student_two:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File cameraSavePath5 = new File(sdCardFolder.getRootPath()
                        + "photocache/img_school_report" + schoolReportCount + ".png");
                AppLog.logError("FileDir:" + cameraSavePath5.getPath());
                schoolReportPath = cameraSavePath5.getPath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraSavePath5));
                startActivityForResult(intent, REQUEST_SCHOOL_REPORT);
                break;
            case R.id.sdv_student_thrd:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File cameraSavePath2 = new File(sdCardFolder.getRootPath()
                        + "photocache/img_learning_network" + learningNetworkCount + ".png");
                AppLog.logError("FileDir:" + cameraSavePath2.getPath());
                learningNetworkPath = cameraSavePath2.getPath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraSavePath2));
                startActivityForResult(intent, REQUEST_LEARNING_NETWORK);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_certification);
        ButterKnife.bind(this);
        // Asks for the CAMERA permission under request code 100 before the views are set up.
        kr.co.namee.permissiongen.PermissionGen.with(this).addRequestCode(100)
                .permissions(new String[]{Manifest.permission.CAMERA})
                .request();
        // Order matters: initViews assigns the views found with findViewById, bindClickListeners
        // uses them, and initStorageDir switches to student mode and prepares photocache before
        // any capture.
        initViews();
        bindClickListeners();
        initStorageDir();
        // Built after initViews, so the entries found with findViewById are not null. The order of
        // each array sets which missing field checkInput reports first.
        requiredProfessionFields = new EditText[]{mCompanyNameEdit, mCompanyAddressEdit,
                mPositionEdit, mIncomeEdit, etStaffEdu, etPosition, edt_witchCity_personal, edt_detailAddress_personal, edt_doorNumber_personal};
        requiredStudentFields = new EditText[]{etSchool, etClass,
                etIntime, etAddressSchool, edt_witchCity_student, edt_detailAddress_student, edt_doorNumber_student};
        // Restoring comes last so the saved text is written into views that already exist.
        restoreFields();
    }

    /**
     * Handles a date from the platform date dialog. Its warning toast requires both start and end
     * years to have been set in the same call, with the end date parsed as yyyy-MM-dd. It appears
     * when the years differ by 3 or more, or when the parsed date is earlier than now.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        AppLog.logInfoWithTag("------------>OnDateSet", "select year:" + year
                + ";month:" + month + ";day:" + day);
        int sYear = -1;
        int eYear = -1;
        String endDate = "";
        if (isPickingStartDate) {
            etIntime.setText(year + "-" + month + "-" + day);
            sYear = year;
        }
        if (isPickingDate) {
            eYear = year;
            endDate = year + "-" + month + "-" + day;
        }
        isPickingStartDate = false;
        isPickingDate = false;
        if (eYear > 0 && sYear > 0) {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sf.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (eYear - sYear >= 3 || System.currentTimeMillis() - date.getTime() > 0) {
                ToastUtils.showToast("你已毕业请填写职业信息");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // saveFields runs before unbind, while the edits are still attached.
        saveFields();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Province and city are stored as separate preference keys written by ChoiceActivity, and
        // they are joined here.
        String basicAddress = PreferenceUtils.getString2(IdentityCertificationAcitvity.this, "basic_pro")
                + PreferenceUtils.getString2(IdentityCertificationAcitvity.this, "basic_city");
        String professionAddress = PreferenceUtils.getString2(IdentityCertificationAcitvity.this, "profession_pro")
                + PreferenceUtils.getString2(IdentityCertificationAcitvity.this, "profession_city");
        String studentAddress = PreferenceUtils.getString2(IdentityCertificationAcitvity.this, "student_pro")
                + PreferenceUtils.getString2(IdentityCertificationAcitvity.this, "student_city");
        AppLog.logInfoWithTag("addressOk", "basicAddress" + basicAddress);
        AppLog.logInfoWithTag("addressOk", "professionAddress" + professionAddress);
        AppLog.logInfoWithTag("addressOk", "studentAddress" + studentAddress);
        if (isStudent) {
            String studentPro = PreferenceUtils
                    .getString2(IdentityCertificationAcitvity.this, "student_pro");
            // For the four municipality names listed, the province value already names the city,
            // so only it is shown. Otherwise province and city are concatenated, so province "A"
            // with city "B" gives "AB".
            boolean definitePro = studentPro.equals("北京市")
                    | studentPro.equals("天津市")
                    | studentPro.equals("上海市");
            if (studentPro.equals("重庆市") | definitePro) {
                edt_witchCity_student.setText(PreferenceUtils.getString2(IdentityCertificationAcitvity.this, "student_pro"));
            } else
                edt_witchCity_student.setText(studentAddress);
        } else {
            String professionPro = PreferenceUtils
                    .getString2(IdentityCertificationAcitvity.this, "profession_pro");
            boolean definitePro = professionPro.equals("北京市")
                    | professionPro.equals("天津市")
                    | professionPro.equals("上海市");
            if (professionPro.equals("重庆市") | definitePro) {
                edt_witchCity_personal.setText(PreferenceUtils.getString2(IdentityCertificationAcitvity.this, "profession_pro"));
            } else
                edt_witchCity_personal.setText(professionAddress);
        }

        super.onResume();
    }

    /**
     * Flags telling onget and onDateSet which field a picked date belongs to. onClick sets
     * isPickingDate when it opens the date picker.
     */
    private boolean isPickingStartDate = false;
    private boolean isPickingDate = false;
    /**
     * Receives the what codes from uploadImages for photos that skip compression.
     */
    Handler uiHandler = new IdentityImageHandler(this);

    private int startYear = -1, pickedYear = -1;
    private String startDateText = "";
    private String pickedDateText = "";


    /**
     * Handles a date from DatePickerFragment. For the job start date it rejects any day after
     * today before writing the date into mCompanyAddressEdit.
     */
    @Override
    public void onget(int year, int month, int day) {
        AppLog.logInfoWithTag("------------>OnDateSet", "select year:" + year
                + ";month:" + month + ";day:" + day);
        if (isPickingStartDate) {
            etIntime.setText(year + "-" + month + "-" + day);
            pickedDateText = year + "-" + month + "-" + day;
            pickedYear = year;
        }
        if (isPickingDate) {
            Calendar calendar = Calendar.getInstance(); //得到当前时间
            int yearNow = calendar.get(Calendar.YEAR);    //获取年
            // Calendar.MONTH is zero-based, so 1 is added and monthNow runs from 1 to 12. The
            // month argument is compared on that scale.
            int monthNow = calendar.get(Calendar.MONTH) + 1;    //获取月
            int dayNow = calendar.get(Calendar.DAY_OF_MONTH);    //获取日
            AppLog.logError("系统时间：" + yearNow + monthNow + dayNow);
            // The checks go year, then month within the current year, then day within the current
            // month. If today is day 5 of month 6, picking month 6 day 9 of this year fails the
            // day check, and picking month 7 fails the month check.
            if (year > yearNow) {
                ToastUtils.showToast("年份不能大于" + yearNow);
                // Each rejection returns early and leaves isPickingDate set. The next onget call
                // is therefore still treated as a job start date.
                return;
            } else {
                if (year == yearNow) {
                    if (month > monthNow) {
                        ToastUtils.showToast("月份不能大于" + monthNow);
                        return;
                    } else {
                        if (year == yearNow && month == monthNow){
                            if (day > dayNow) {
                                ToastUtils.showToast("日期不能大于" + dayNow);
                                return;
                            }
                        }

                    }
                }
            }
            mCompanyAddressEdit.setText(year + "-" + month + "-" + day);
            startDateText = year + "-" + month + "-" + day;
            startYear = year;
        }
        // Flags are cleared only on a date that passed validation.
        if (isPickingStartDate) {
            isPickingStartDate = false;
        }
        if (isPickingDate) {
            isPickingDate = false;
        }
    }

}
