/*
 * Runs a two-tab form that collects personal details, then either job or school details, plus
 * ID-card, work and student-card photos. Photos come from MultiImageSelectorActivity, are shown as
 * previews, and large ones are recompressed on background threads. Submitting validates every
 * required field and photo, then uploadImages posts the photos as one multipart request on a
 * worker thread; submitData serializes the form to JSON and posts it separately. isStudent, set by
 * showStaffTab and showStudentTab, decides which fields are checked, sent and uploaded. Form text
 * is saved to preferences in onDestroy and restored in onCreate.
 */
package com.dalrarel.baitiao.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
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
import com.dalrarel.baitiao.dialog.PercentChoiceDialog;
import com.dalrarel.baitiao.entity.CustomData;
import com.dalrarel.baitiao.entity.CustomIn;
import com.dalrarel.baitiao.entity.MfFilesEntity;
import com.dalrarel.baitiao.entity.PersonUploadImage;
import com.dalrarel.baitiao.entity.PhonecontactsEntity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.FileSizeUtils;
import com.dalrarel.baitiao.util.FileUtils;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.dalrarel.baitiao.view.DatePickerFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Date picks arrive through both DatePickerDialog.OnDateSetListener and
 * DatePickerFragment.CallTimerLinener, and every registered click arrives through
 * View.OnClickListener and is sorted by view id in onClick.
 */
public class RiskPersonalInfoActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, DatePickerFragment.CallTimerLinener {
    private ImageView ivBackBtn, ivDownAdress, ivDownMarriage, ivContactOne, ivDownOne, ivDownTwo, ivCompanyDown;
    private Button btnBasic, btnProfession, btnSubmit;
    private ScrollView scvBasic, scvProfession;
    EditText etMarriage, etRelationOne, etRelationTwo;
    private EditText etName, etIdno, etAdress, etDetailAdress, etTelOne, etNameOne, etTelCompany, etCompany,
            etAdressCompany, etDetailAdressCompany, etDepartmentCompany, etPositionCompany, etIncomeCompany;
    private SimpleDraweeView sdvIdCardFront, sdvIdCardContrary, sdvIdCardOnHand, sdvWork;
    /**
     * Required-field groups, built in onCreate after the views are found. validateInput walks each
     * group in order and reports the first empty field, so the order in the array decides which
     * hint the user sees first.
     */
    EditText[] requiredBasicFields, requiredCompanyFields, requiredStudentFields;
    ArrayList<EditText> editTexts = new ArrayList<>();
    /**
     * ID-card photo paths in the order the picker returned them. Index 0 fills the front preview,
     * 1 the back and 2 the in-hand photo, and each new pick replaces the whole list.
     */
    ArrayList<String> selectedPaths = new ArrayList();
    /**
     * First entry of professionPaths: the single work photo used for compression and for the
     * upload.
     */
    String professionPath;
    private ArrayList<String> professionPaths = new ArrayList<>();
    /**
     * Student-card photo paths; index 0 fills the front preview and index 1 the back.
     */
    ArrayList<String> studentPaths = new ArrayList<>();
    boolean flagU, flagV;
    /**
     * In this class these flags are set only by showPreviewImages and read only by validateInput.
     * They record that a pick returned the full number of images, not that anything was sent.
     */
    private boolean idCardUploaded = false;
    private boolean workPhotoUploaded = false;
    private boolean studentPhotoUploaded = false;
    /**
     * Replaced with a new FileUtils on every compressAndUpload call that finds storage mounted.
     */
    FileUtils storageHelper;
    //上传身份证和工作照的接口地址
    private final String filesUrl = String.format("%sapis/files", "http://files.example:8080/");
    /**
     * Attached to CustomData in submitData, holding whatever entries it has at that moment.
     */
    ArrayList<MfFilesEntity> mfFiles = new ArrayList<>();
    PersonUploadImage frontImage, backImage;
    CustomIn.DataEntity customDataEntity;
    /**
     * Endpoint submitData posts the form to. The same URL is also handed to
     * AppUtils.addCommonParams along with the parameters.
     */
    private final String contractsCustsUrl = String.format("%sapi-contracts-custs", AppConstants.BASE_URL);
    private final String settlementDayUrl = String.format("%sapi-contracts-settlementDay", AppConstants.BASE_URL);
    private final int fileType = 2;
    /**
     * Items listed by showEducationDialog. The dialog opens from clicks on rl_relaton_two,
     * et_relation_two and iv_down_two.
     */
    String[] educationLevels = {"高中", "专科", "本科", "研究生", "博土", "其他"};
    /**
     * Picks the student or staff branch in validateInput, submitData and uploadImages. It is not
     * saved with the form, so loadUserInfo resets it to staff on every onCreate.
     */
    private boolean isStudent = false;
    @Bind(R.id.rl_marrige)
    RelativeLayout rlMarrige;
    @Bind(R.id.rl_tel_one)
    RelativeLayout rlTelOne;
    @Bind(R.id.rl_relaton_one)
    RelativeLayout rlRelatonOne;
    @Bind(R.id.rl_relaton_two)
    RelativeLayout rlRelatonTwo;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.radioStaff)
    RadioButton radioStaff;
    @Bind(R.id.radioStudent)
    RadioButton radioStudent;
    @Bind(R.id.rg_student_staff)
    RadioGroup rgStudentStaff;
    @Bind(R.id.et_school)
    EditText etSchool;
    @Bind(R.id.et_class)
    EditText etClass;
    @Bind(R.id.et_intime)
    EditText etIntime;
    @Bind(R.id.et_outtime)
    EditText etOuttime;
    @Bind(R.id.et_address_school)
    EditText etAddressSchool;
    @Bind(R.id.et_adress_detail_school)
    EditText etAdressDetailSchool;
    @Bind(R.id.sdv_student_front)
    SimpleDraweeView sdvStudentFront;
    @Bind(R.id.sdv_student_contrary)
    SimpleDraweeView sdvStudentContrary;
    @Bind(R.id.btn_submit_student)
    Button btnSubmitStudent;
    @Bind(R.id.scv_student)
    ScrollView scvStudent;
    @Bind(R.id.ll_student_staff)
    LinearLayout llStudentStaff;
    @Bind(R.id.et_qqno)
    EditText etQqno;

    /**
     * Tell the date callbacks whether the picker that was last opened belongs to the start field
     * or the end field. onClick sets exactly one of them, and each callback clears both.
     */
    private boolean pickingStartDate = false, pickingEndDate = false;
    /**
     * Year of the chosen start and end dates, or -1 when none is chosen or onget has cleared it.
     * onget compares the two years only when both are above 0.
     */
    private int startYear = -1;
    private int endYear = -1;
    /**
     * Chosen start and end dates as year-month-day text, which onget parses back into Date values.
     */
    private String startDateText = "";
    private String endDateText = "";
    Date startDate = null, endDate = null;

    /**
     * Size of the file at the path, as FileSizeUtils reports it in the unit selected by the
     * argument 3. compressSelectedImages recompresses any file whose value is above 1.
     */
    private double getImageScale(String mSelectPath) {
        return FileSizeUtils.getFileOrFilesSize(mSelectPath, 3);
    }


    /*
    findViewById
     */
    private void findViews() {
        // 绑定控件
        ButterKnife.bind(this);
        // The ButterKnife call above fills the annotated fields; the remaining views are looked up
        // here. All of them must be set before bindClickListeners attaches listeners and before
        // onCreate builds the required-field arrays.
        ivBackBtn = (ImageView) findViewById(R.id.back_btn);
        ivDownAdress = (ImageView) findViewById(R.id.iv_down_adress);
        ivDownMarriage = (ImageView) findViewById(R.id.iv_down_marriage);
        ivContactOne = (ImageView) findViewById(R.id.iv_contact_one);
        ivDownOne = (ImageView) findViewById(R.id.iv_down_one);
        ivDownTwo = (ImageView) findViewById(R.id.iv_down_two);
        ivCompanyDown = (ImageView) findViewById(R.id.iv_company_down);
        btnBasic = (Button) findViewById(R.id.btn_basic);
        btnProfession = (Button) findViewById(R.id.btn_profession);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        scvBasic = (ScrollView) findViewById(R.id.scv_basic);
        scvProfession = (ScrollView) findViewById(R.id.scv_profession);
        etName = (EditText) findViewById(R.id.et_name);
        etIdno = (EditText) findViewById(R.id.et_idno);
        etAdress = (EditText) findViewById(R.id.et_adress);
        etDetailAdress = (EditText) findViewById(R.id.et_detail_adress);
        etMarriage = (EditText) findViewById(R.id.et_marriage);
        // The marriage and relation text fields get their click listener here rather than in
        // bindClickListeners, so tapping the text opens the same choice dialog as tapping its row
        // or arrow.
        etMarriage.setOnClickListener(this);
        etTelOne = (EditText) findViewById(R.id.et_tel_one);
        etNameOne = (EditText) findViewById(R.id.et_name_one);
        etRelationOne = (EditText) findViewById(R.id.et_relation_one);
        etRelationOne.setOnClickListener(this);
        etTelOne = (EditText) findViewById(R.id.et_tel_one);
        etRelationTwo = (EditText) findViewById(R.id.et_relation_two);
        etRelationTwo.setOnClickListener(this);
        etCompany = (EditText) findViewById(R.id.et_company);
        etTelCompany = (EditText) findViewById(R.id.et_tel_company);
        etAdressCompany = (EditText) findViewById(R.id.et_adress_company);
        etDetailAdressCompany = (EditText) findViewById(R.id.et_detail_adress_company);
        etDepartmentCompany = (EditText) findViewById(R.id.et_department_company);
        etPositionCompany = (EditText) findViewById(R.id.et_position_company);
        etIncomeCompany = (EditText) findViewById(R.id.et_income_company);
        sdvIdCardFront = (SimpleDraweeView) findViewById(R.id.sdv_id_card_front);
        sdvIdCardContrary = (SimpleDraweeView) findViewById(R.id.sdv_id_card_contrary);
        sdvIdCardOnHand = (SimpleDraweeView) findViewById(R.id.sdv_id_card_on_hand);
        sdvWork = (SimpleDraweeView) findViewById(R.id.sdv_work);
    }


    /**
     * Every listener set here points at onClick, which tells the views apart by id. The one
     * exception is the student/staff radio group.
     */
    private void bindClickListeners() {
        etOuttime.setOnClickListener(this);
        etIntime.setOnClickListener(this);
        ivBackBtn.setOnClickListener(this);
        btnBasic.setOnClickListener(this);
        btnProfession.setOnClickListener(this);
        ivDownAdress.setOnClickListener(this);
        ivDownMarriage.setOnClickListener(this);
        ivContactOne.setOnClickListener(this);
        ivDownOne.setOnClickListener(this);
        ivDownTwo.setOnClickListener(this);
        sdvIdCardFront.setOnClickListener(this);
        sdvIdCardContrary.setOnClickListener(this);
        sdvIdCardOnHand.setOnClickListener(this);
        sdvWork.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        ivCompanyDown.setOnClickListener(this);
        rlMarrige.setOnClickListener(this);
        rlRelatonOne.setOnClickListener(this);
        rlRelatonTwo.setOnClickListener(this);
        rlTelOne.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // The radio group gets its own listener object, built with this activity, instead of going
        // through onClick.
        rgStudentStaff.setOnCheckedChangeListener(new IdentityRadioListener2(this));
        sdvStudentFront.setOnClickListener(this);
        sdvStudentContrary.setOnClickListener(this);
        btnSubmitStudent.setOnClickListener(this);
        // These views are fetched by id because they have no field. Each id shares a case in
        // onClick with the row or arrow that opens the same address picker.
        findViewById(R.id.rl_address).setOnClickListener(this);
        findViewById(R.id.rl_student_address).setOnClickListener(this);
        findViewById(R.id.et_adress_company).setOnClickListener(this);
        findViewById(R.id.et_adress).setOnClickListener(this);
        findViewById(R.id.et_address_school).setOnClickListener(this);
        findViewById(R.id.rl_commpany_address).setOnClickListener(this);
    }

    /*
    加载用户基本信息
     */
    private void loadUserInfo() {
        //切换到第一页
        showBasicTab();
        // The form starts on the basic tab, with the staff page set behind the second tab. Name
        // and ID come from the stored real_name and cert_no values; restoreFormData runs later in
        // onCreate and overwrites both with the saved mName and mIdno.
        showStaffTab();
        etName.setText(PreferenceUtils.getString2(this, "real_name"));
        etIdno.setText(PreferenceUtils.getString2(this, "cert_no"));
    }

    /**
     * 校验必填项和照片是否齐全
     * @return 是否全部填写
     */
    private boolean validateInput() {
        // The checks run in a fixed order and stop at the first failure with a toast: basic
        // fields, then student or company fields depending on isStudent, then ID length, ID
        // photos, and finally the work or student photo. An empty field is reported by its own
        // hint text. fillFlag is never set to false, so reaching the end means every check passed.
        boolean fillFlag = true;
        for (int i = 0; i < requiredBasicFields.length; i++) {
            AppLog.logInfoNamed("test", "test:i=" + i);
            if (requiredBasicFields[i].getText().toString().equals("")) {
                ToastUtils2.showToast(requiredBasicFields[i].getHint().toString());
                return false;
            }
        }
        if (isStudent) {
            for (int i = 0; i < requiredStudentFields.length; i++) {
                if (requiredStudentFields[i].getText().toString().equals("")) {
                    ToastUtils2.showToast(requiredStudentFields[i].getHint().toString());
                    return false;
                }
            }
        } else {
            for (int i = 0; i < requiredCompanyFields.length; i++) {
                if (requiredCompanyFields[i].getText().toString().equals("")) {
                    ToastUtils2.showToast(requiredCompanyFields[i].getHint().toString());
                    return false;
                }
            }
        }
        // Only the length is tested: 18 or more characters pass, and any shorter entry fails
        // before the photo checks run.
        if (etIdno.getText().length() < 18) {
            ToastUtils2.showToast("身份证数必须为18位");
            return false;
        } else if (!idCardUploaded) {
            ToastUtils2.showToast("请选择身份证照片");
            return false;
        } else if (!isStudent) {
            if (!workPhotoUploaded) {
                ToastUtils2.showToast("请选择工作照片");
                return false;
            }
        } else {
            if (!studentPhotoUploaded) {
                ToastUtils2.showToast("请选择学生证照片");
                return false;
            } else {
                fillFlag = true;
            }
        }
        return fillFlag;
    }





    /*
    显示基本信息Tab
     */
    private void showBasicTab() {
        // Each tab button's selected state mirrors which panel is showing. INVISIBLE, unlike GONE,
        // keeps the hidden panel's layout space.
        btnBasic.setSelected(true);
        btnProfession.setSelected(false);
        scvBasic.setVisibility(View.VISIBLE);
        llStudentStaff.setVisibility(View.INVISIBLE);
    }

/*
    显示工作信息Tab
     */
    private void showProfessionTab() {

        btnBasic.setSelected(false);
        btnProfession.setSelected(true);
        // Which of scvProfession or scvStudent is visible inside the second tab is set separately
        // by showStaffTab and showStudentTab, and that choice survives switches between tabs.
        scvBasic.setVisibility(View.INVISIBLE);
        llStudentStaff.setVisibility(View.VISIBLE);

    }

    final void showStaffTab() {
        // isStudent changes together with the visible page, so validation, submission and upload
        // all follow whichever page the user chose last.
        isStudent = false;
        scvStudent.setVisibility(View.INVISIBLE);
        scvProfession.setVisibility(View.VISIBLE);
    }

    final void showStudentTab() {
        isStudent = true;
        scvStudent.setVisibility(View.VISIBLE);
        scvProfession.setVisibility(View.INVISIBLE);
    }

    /**
     * 本页的所有提交信息
     *
     */
    final void submitData() {
        // Builds one CustomData from the form. The phone number is the stored username, not a
        // field on screen. Each address is the region text immediately followed by the detail text
        // with no separator, so a region and a detail of "Room 3" go out as one string.
        Map<String, String> params = new HashMap<>();
        com.dalrarel.baitiao.net.JsonResponseHandler authorizationHandler = new com.dalrarel.baitiao.net.JsonResponseHandler(this, new ShowErrorCallback(this));
        CustomData customData = new CustomData();

        customData.setName(etName.getText().toString());
        customData.setIdno(etIdno.getText().toString());
        customData.setTel(PreferenceUtils.getString2(this, "username"));

        customData.setRegisteradd(etAdress.getText().toString() + etDetailAdress.getText().toString());
        customData.setMarriage(etMarriage.getText().toString());
        // Status "0" carries only the company fields and status "1" only the school fields; the
        // other group is left unset on the object.
        if (!isStudent) {
            customData.setStatus("0");
            customData.setJobunit(etCompany.getText().toString());
            customData.setJobphone(etTelCompany.getText().toString());
            customData.setJobunitadd(etAdressCompany.getText().toString() + etDetailAdressCompany.getText().toString());
            customData.setJobdep(etDepartmentCompany.getText().toString());
            customData.setPosition(etPositionCompany.getText().toString());
            customData.setSalary(etIncomeCompany.getText().toString());
        } else {
            customData.setStatus("1");
            customData.setSchool(etSchool.getText().toString());
            customData.setClassname(etClass.getText().toString());
            customData.setStartschooltime(etIntime.getText().toString());
            customData.setEndschooltime(etOuttime.getText().toString());
            customData.setStudentaddress(etAddressSchool.getText().toString());
            customData.setStudentdetailaddress(etAdressDetailSchool.getText().toString());
        }

        // Only one contact entry is sent, built from the first contact's fields. The
        // et_relation_two text goes into degree instead, and phonetype is always a fixed label.
        PhonecontactsEntity phonecontactsEntity1 = new PhonecontactsEntity();
        phonecontactsEntity1.setName(etNameOne.getText().toString());
        phonecontactsEntity1.setPhonenum(etTelOne.getText().toString());
        phonecontactsEntity1.setRelation(etRelationOne.getText().toString());
        customData.setDegree(etRelationTwo.getText().toString());
        phonecontactsEntity1.setPhonetype("电话");

        List<PhonecontactsEntity> phoneList = new ArrayList();
        phoneList.add(phonecontactsEntity1);
        customData.setPhonecontacts(phoneList);
        customData.setQq(etQqno.getText().toString());

        customData.setMfFiles(mfFiles);

        // fastjson serializes the whole object into the single json_str parameter.
        // AppUtils.addCommonParams then receives the map and URL, and JsonResponseHandler posts it
        // with ShowErrorCallback and SubmitResultCallback, both built around this activity.
        params.put("json_str", JSON.toJSONString(customData));
        LogUtils.logErrorTagged("test", "submit custom data");

        AppUtils.addCommonParams(params, contractsCustsUrl);
        authorizationHandler.post(new SubmitResultCallback(this), contractsCustsUrl, params);
    }


    /**
     * Several ids share one case, so a row, its text field and its arrow icon all do the same
     * thing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            // The flag is set after show(), which still works because the date callback only
            // arrives once the user picks a date. Both date fields reuse the same fragment tag.
            case R.id.et_intime:
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.setcallTimerLinener(this);
                datePickerFragment.show(getFragmentManager(), "datePickerFragment");
                pickingStartDate = true;
                pickingEndDate = false;
                break;
            case R.id.et_outtime:
                DatePickerFragment datePickerFragment2 = new DatePickerFragment();
                datePickerFragment2.setcallTimerLinener(this);
                datePickerFragment2.show(getFragmentManager(), "datePickerFragment");
                pickingEndDate = true;
                pickingStartDate = false;
                break;

            // The request_type values basic, profession and student match the key prefixes that
            // onResume reads back, such as basic_pro and basic_city. That links each address
            // picker to the field it refills.
            case R.id.rl_address:
            case R.id.et_adress:
            case R.id.iv_down_adress:
                intent = new Intent(this, ChoiceActivity.class);
                intent.putExtra("type", "province");
                intent.putExtra("isFromInfo", true);
                intent.putExtra("request_type", "basic");
                startActivity(intent);
                break;
            case R.id.rl_commpany_address:
            case R.id.et_adress_company:
            case R.id.iv_company_down:
                intent = new Intent(this, ChoiceActivity.class);
                intent.putExtra("type", "province");
                intent.putExtra("isFromInfo", true);
                intent.putExtra("request_type", "profession");
                startActivity(intent);
                break;
            case R.id.rl_student_address:
            case R.id.et_address_school:
                intent = new Intent(this, ChoiceActivity.class);
                intent.putExtra("type", "province");
                intent.putExtra("isFromInfo", true);
                intent.putExtra("request_type", "student");
                startActivity(intent);
                break;
            // Kind 1 is the marital-status list and kind 2 the relation list;
            // showMaritalOrRelationDialog sets up the buttons for each.
            case R.id.rl_marrige:
            case R.id.et_marriage:
            case R.id.iv_down_marriage:
                showMaritalOrRelationDialog(1);
                break;
            case R.id.btn_basic:
                showBasicTab();
                break;
            case R.id.btn_profession:
                showProfessionTab();
                break;
            case R.id.rl_tel_one:
            case R.id.iv_contact_one:
                pickContact(true);
                break;
            case R.id.rl_relaton_one:
            case R.id.et_relation_one:
            case R.id.iv_down_one:
                showMaritalOrRelationDialog(2);
                break;
            case R.id.rl_relaton_two:
            case R.id.et_relation_two:
            case R.id.iv_down_two:
                if (educationLevels != null) {
                    showEducationDialog();
                } else {
                    ToastUtils2.showToast("请重新进入该页面！");
                }
                break;
            // The number passed is both the picker's maximum count and how its result is routed: 1
            // for the work photo, 3 for the ID photos and 2 for the student card.
            case R.id.sdv_work:
                openImageSelector(1);
                break;
            // All three ID previews open the same three-photo picker, because one pick fills the
            // three previews by position.
            case R.id.sdv_id_card_front:
                openImageSelector(3);
                break;
            case R.id.sdv_id_card_contrary:
                openImageSelector(3);
                break;
            case R.id.sdv_id_card_on_hand:
                openImageSelector(3);
                break;
            // Both submit buttons follow the same path: validation, a network check, then the
            // photo upload with num 1. That upload sends the ID photos plus the student or work
            // photos.
            case R.id.btn_submit:
            case R.id.btn_submit_student:
                if (validateInput()) {
                    if (AppUtils.isNetworkConnected(this)) {
                        uploadImages(1);
                    } else {
                        ToastUtils2.showToast("网络不给力，请检查网络");
                    }
                }
                break;
            // btn_next only switches to the second tab; it does not validate the basic fields.
            case R.id.btn_next:
                showProfessionTab();
                break;
            case R.id.sdv_student_front:
                openImageSelector(2);
                break;
            case R.id.sdv_student_contrary:
                openImageSelector(2);
                break;
            default:
                break;
        }
    }

    /**
     * Reads back every value that saveFormData writes, under the same keys, so a key renamed in
     * one method must be renamed in the other. onResume later replaces the three region address
     * fields.
     */
    private void restoreFormData() {
        etName.setText(PreferenceUtils.getString2(this, "mName"));
        etIdno.setText(PreferenceUtils.getString2(this, "mIdno"));
        etQqno.setText(PreferenceUtils.getString2(this, "etQqno"));
        etAdress.setText(PreferenceUtils.getString2(this, "mAdress"));
        etDetailAdress.setText(PreferenceUtils.getString2(this, "mDetailAdress"));
        etMarriage.setText(PreferenceUtils.getString2(this, "mMarriage"));
        etTelOne.setText(PreferenceUtils.getString2(this, "mTel1"));
        etNameOne.setText(PreferenceUtils.getString2(this, "mName1"));
        etRelationOne.setText(PreferenceUtils.getString2(this, "mRelation1"));
        etRelationTwo.setText(PreferenceUtils.getString2(this, "mRelation2"));

        etCompany.setText(PreferenceUtils.getString2(this, "mCompanyName"));
        etTelCompany.setText(PreferenceUtils.getString2(this, "mCompanyTel"));
        etAdressCompany.setText(PreferenceUtils.getString2(this, "mCompanyAdress"));
        etDetailAdressCompany.setText(PreferenceUtils.getString2(this, "mCompanyDetailAdress"));
        etDepartmentCompany.setText(PreferenceUtils.getString2(this, "mDepartment"));
        etPositionCompany.setText(PreferenceUtils.getString2(this, "mPosition"));
        etIncomeCompany.setText(PreferenceUtils.getString2(this, "mIncome"));

        etSchool.setText(PreferenceUtils.getString2(this, "etSchool"));
        etClass.setText(PreferenceUtils.getString2(this, "etClass"));
        etIntime.setText(PreferenceUtils.getString2(this, "etIntime"));
        etOuttime.setText(PreferenceUtils.getString2(this, "etOuttime"));
        etAddressSchool.setText(PreferenceUtils.getString2(this, "etAddressSchool"));
        etAdressDetailSchool.setText(PreferenceUtils.getString2(this, "etAdressDetailSchool"));
    }

    /**
     * Values are trimmed before saving, so restored text can differ from what was on screen by
     * leading or trailing spaces.
     */
    private void saveFormData() {
        PreferenceUtils.putString(this, "mName", etName.getText().toString().trim());
        PreferenceUtils.putString(this, "mIdno", etIdno.getText().toString().trim());
        PreferenceUtils.putString(this, "etQqno", etQqno.getText().toString().trim());
        PreferenceUtils.putString(this, "mAdress", etAdress.getText().toString().trim());
        PreferenceUtils.putString(this, "mDetailAdress", etDetailAdress.getText().toString().trim());
        PreferenceUtils.putString(this, "mMarriage", etMarriage.getText().toString().trim());
        PreferenceUtils.putString(this, "mTel1", etTelOne.getText().toString().trim());
        PreferenceUtils.putString(this, "mName1", etNameOne.getText().toString().trim());
        PreferenceUtils.putString(this, "mRelation1", etRelationOne.getText().toString().trim());
        PreferenceUtils.putString(this, "mRelation2", etRelationTwo.getText().toString().trim());

        PreferenceUtils.putString(this, "mCompanyName", etCompany.getText().toString().trim());
        PreferenceUtils.putString(this, "mCompanyTel", etTelCompany.getText().toString().trim());
        PreferenceUtils.putString(this, "mCompanyAdress", etAdressCompany.getText().toString().trim());
        PreferenceUtils.putString(this, "mCompanyDetailAdress", etDetailAdressCompany.getText().toString().trim());
        PreferenceUtils.putString(this, "mDepartment", etDepartmentCompany.getText().toString().trim());
        PreferenceUtils.putString(this, "mPosition", etPositionCompany.getText().toString().trim());
        PreferenceUtils.putString(this, "mIncome", etIncomeCompany.getText().toString().trim());

        PreferenceUtils.putString(this, "etSchool", etSchool.getText().toString().trim());
        PreferenceUtils.putString(this, "etClass", etClass.getText().toString().trim());
        PreferenceUtils.putString(this, "etIntime", etIntime.getText().toString().trim());
        PreferenceUtils.putString(this, "etOuttime", etOuttime.getText().toString().trim());
        PreferenceUtils.putString(this, "etAddressSchool", etAddressSchool.getText().toString().trim());
        PreferenceUtils.putString(this, "etAdressDetailSchool", etAdressDetailSchool.getText().toString().trim());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be found before listeners are attached and before the
        // required-field arrays capture them, or the arrays would hold nulls. restoreFormData runs
        // last so saved text replaces what loadUserInfo filled in.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_personal_info);
        ButterKnife.bind(this);
        findViews();

        bindClickListeners();

        // 加载用户基本信息
        loadUserInfo();
        requiredBasicFields = new EditText[]{etName, etIdno, etAdress, etDetailAdress, etMarriage, etTelOne, etNameOne,
                etRelationOne, etRelationTwo};
        requiredCompanyFields = new EditText[]{etCompany, etTelCompany, etAdressCompany, etDetailAdressCompany,
                etDepartmentCompany, etPositionCompany, etIncomeCompany};
        requiredStudentFields = new EditText[]{etSchool, etClass, etIntime, etOuttime, etAddressSchool, etAdressDetailSchool};
        restoreFormData();
    }


    /**
     * Request codes that route onActivityResult: 2, 3 and 390 for the ID, work and student photo
     * pickers, and 4 and 5 for the two contact picks. They must stay distinct.
     */
    private static final int PICTURE_ACTIVITY_REQUEST = 2;
    private static final int CHOICE_PROFESSION_REQUEST = 3;
    private static final int CHOICE_RELATION_REQUEST_ONE = 4;
    private static final int CHOICE_RELATION_REQUEST_TWO = 5;
    private static final int CHOICE_STUDENT_PROFESSION_REQUEST = 390;

    // 1：身份证照片，2：工作照，3：学生证照片；过大的图片压缩后再使用
    private void compressSelectedImages(int kind) {
        // The quality drops in proportion to the size value: 2.5 gives (int)(1 / 2.5 * 100) = 40,
        // and 1.2 gives 83. Files at 1 or below are neither recompressed nor logged.
        if (kind == 1) {
            for (int i = 0; i < selectedPaths.size(); i++) {
                double var = getImageScale(selectedPaths.get(i));
                if (var > 1) {
                    compressAndUpload(selectedPaths.get(i), (int) (1 / var * 100), i);
                    AppLog.logInfoWithTag("mSelectPath", selectedPaths.get(i));
                }
            }
        } else if (kind == 2) {
            double var = getImageScale(professionPath);
            if (var > 1) {
                // Positions keep the three sources apart for the compression task: ID photos use 0
                // to 2, the work photo 4, and student photos 5 and 6.
                compressAndUpload(professionPath, (int) (1 / var * 100), 4);
                AppLog.logInfoWithTag("mProfessionPath", professionPath);
            }
        } else if (kind == 3) {
            for (int i = 0; i < studentPaths.size(); i++) {
                double var = getImageScale(studentPaths.get(i));
                if (var > 1) {
                    compressAndUpload(studentPaths.get(i), (int) (1 / var * 100), i + 5);
                    AppLog.logInfoWithTag("mSelectPathStudent:", studentPaths.get(i));
                }
            }

        }
    }


    /**
     * Dismisses the loading indicator that uploadImages shows, then branches on the result code. A
     * result of 1 runs PhotoUploadFailRunnable on the UI thread, and any other value shows a
     * failure toast; the message s is logged in both cases.
     */
    final void onSubmitResult(int result, String s) {
        dismissLoading();
        if (result == 1) {
            runOnUiThread(new PhotoUploadFailRunnable(this));
        } else {
            ToastUtils2.showToast("工作照提交失败！请重新提交");
        }
        LogUtils.logError(s);

    }


    /**
     * 在子线程中按给定质量压缩图片
     * @param path 图片路径
     * @param scale 压缩质量
     * @param position 图片位置
     */
    private void compressAndUpload(String path, int scale, int position) {
        // When external storage is not mounted, nothing happens and the picked file stays as it
        // was. Otherwise the darlingwalletimage directory is created if missing, and then each
        // image gets its own compression thread.
        if (FileUtils.isSdCardMounted()) {
            storageHelper = new FileUtils();
            if (!storageHelper.fileExists("darlingwalletimage")) {
                storageHelper.createDir("darlingwalletimage");
            }

            new Thread(new ImageCompressTask(this, path, scale, position)).start();
        }
    }


    /**
     * Opens the system contact picker. The request code records which contact slot the result
     * belongs to.
     */
    private void pickContact(boolean isFromNameOne) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        if (isFromNameOne) {
            startActivityForResult(intent, CHOICE_RELATION_REQUEST_ONE);
        } else {
            startActivityForResult(intent, CHOICE_RELATION_REQUEST_TWO);
        }
    }


    /**
     * Makes two queries: first the picked contact's id and has-number flag, then that contact's
     * phone rows by contact id. When a contact has several numbers, the loop keeps the last row's
     * number. Any exception, including a null intent from a cancelled pick, yields null, and both
     * cursors are closed in finally.
     */
    private String getContactPhone(Intent intent) {
        String phone = null;
        Cursor resolver = null;
        Cursor cursor = null;
        try {
            Uri contactData = intent.getData();
            //查询联系人ID和所有电话
            String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER};
            cursor = getContentResolver().query(contactData, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                // numberIndex holds the HAS_PHONE_NUMBER value, not a column index; a value above
                // 0 means the contact has at least one number.
                int numberIndex = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (numberIndex > 0) {
                    resolver = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
                    while (resolver.moveToNext()) {
                        phone = resolver.getString(resolver.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }

                }

            }

        } catch (Exception e) {
            phone = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (resolver != null) {
                resolver.close();
            }
        }
        return phone;
    }
    /**
     * 上传身份证图片到服务器
     */
    private void uploadImages(int num) {
        String type = "8aac004f539ca04d01539cdb6cd00000";
        String url = filesUrl + "?type=" + type;
        AppLog.logError("----------url" + url);

        OkHttpClient client = new OkHttpClient();
        try {
            // A 20-second connect timeout. The toast in the catch appears only if setting the
            // timeout throws, not when a connection later times out.
            client.setConnectTimeout(20L, TimeUnit.SECONDS);
        } catch (Exception e) {
            ToastUtils2.showToast("连接超时");
            e.printStackTrace();
        }
        MultipartBuilder multipartBuilder = new MultipartBuilder();
        multipartBuilder.type(MultipartBuilder.FORM).addPart(
                Headers.of("Content-Disposition", "form-data; name=\"suffix\""),
                RequestBody.create(null, "png"));
        // The form starts with a suffix part containing the text png. Then each photo follows as a
        // part named file, with file name file and type image/png. With num 1, the ID photos come
        // first, followed by the student photos when isStudent is set, or the work photo
        // otherwise.
        if (num == 1) {
            for (int i = 0; i < selectedPaths.size(); i++) {
                multipartBuilder.addFormDataPart("file", "file", RequestBody.create(MediaType.parse("image/png"), new File(selectedPaths.get(i))));
            }
        } else {
            multipartBuilder.addFormDataPart("file", "file", RequestBody.create(MediaType.parse("image/png"), new File(professionPath)));
        }
        if (isStudent) {
            for (int i = 0; i < studentPaths.size(); i++) {
                multipartBuilder.addFormDataPart("file",
                        "file",
                        RequestBody.create(MediaType.parse("image/png"),
                                new File(studentPaths.get(i))));
            }
        } else {
            multipartBuilder.addFormDataPart("file", "file", RequestBody.create(MediaType.parse("image/png"), new File(professionPath)));
        }

        RequestBody requestBody = multipartBuilder.build();
        AppLog.logError("----------url requestBody" + requestBody.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("token", "YOUR_API_TOKEN")
                .build();
        AppLog.logError("----------url addHeader" + request.headers().toString());
        AppLog.logError("----------url body" + request.body().toString());
        // The loading indicator shown here is dismissed in onSubmitResult. The request runs on a
        // new thread through ImageUploadTask, which also receives num.
        showLoading();
        new Thread(new ImageUploadTask(this, client, request, num)).start();


    }


    /**
     * Puts picker results into preview views by position and sets the photo flags. ID photos count
     * only with exactly three images, student photos only with exactly two, and any work photo
     * counts. A pick of one or two ID images clears idCardUploaded, so validation asks for the
     * photos again.
     */
    private void showPreviewImages(int requestCode) {


        if (requestCode == 1) {
            if (selectedPaths.size() == 1) {
                sdvIdCardFront.setImageURI(Uri.fromFile(new File(selectedPaths.get(0))));
                idCardUploaded = false;

            } else if (selectedPaths.size() == 2) {
                sdvIdCardFront.setImageURI(Uri.fromFile(new File(selectedPaths.get(0))));
                sdvIdCardContrary.setImageURI(Uri.fromFile(new File(selectedPaths.get(1))));
                idCardUploaded = false;

            } else if (selectedPaths.size() == 3) {
                sdvIdCardFront.setImageURI(Uri.fromFile(new File(selectedPaths.get(0))));
                sdvIdCardContrary.setImageURI(Uri.fromFile(new File(selectedPaths.get(1))));
                sdvIdCardOnHand.setImageURI(Uri.fromFile(new File(selectedPaths.get(2))));
                idCardUploaded = true;
            }
        } else if (requestCode == 2) {
            sdvWork.setImageURI(Uri.fromFile(new File(professionPaths.get(0))));
            workPhotoUploaded = true;
        } else if (requestCode == 3) {
            if (studentPaths.size() == 1) {
                sdvStudentFront.setImageURI(Uri.fromFile(new File(studentPaths.get(0))));
                studentPhotoUploaded = false;

            } else if (studentPaths.size() == 2) {
                sdvStudentFront.setImageURI(Uri.fromFile(new File(studentPaths.get(0))));
                sdvStudentContrary.setImageURI(Uri.fromFile(new File(studentPaths.get(1))));
                studentPhotoUploaded = true;

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Photo results are handled only on RESULT_OK and replace the previous list. Contact
        // results are handled whatever the resultCode, relying on getContactPhone to return null
        // when nothing usable comes back.
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == PICTURE_ACTIVITY_REQUEST) {
            if (resultCode == RESULT_OK) {
                selectedPaths = intent.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                showPreviewImages(1);
                compressSelectedImages(1);

            }
        } else if (requestCode == CHOICE_PROFESSION_REQUEST) {
            if (resultCode == RESULT_OK) {
                professionPaths = intent.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                professionPath = professionPaths.get(0);
                compressSelectedImages(2);
                showPreviewImages(2);
            }
        } else if (requestCode == CHOICE_RELATION_REQUEST_ONE) {
            if (getContactPhone(intent) != null) {
                // getContactPhone runs twice, querying the contacts provider each time. Spaces are
                // removed from the number before it fills etTelOne.
                etTelOne.setText(getContactPhone(intent).replace(" ", ""));
            }

        } else if (requestCode == CHOICE_RELATION_REQUEST_TWO) {
            if (getContactPhone(intent) != null) {
            }

        } else if (requestCode == CHOICE_STUDENT_PROFESSION_REQUEST) {
            if (resultCode == RESULT_OK) {
                studentPaths = intent.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                showPreviewImages(3);
                compressSelectedImages(3);
            }
        }
    }

    /**
     * Kind 1 labels four buttons for marital status and hides the sixth. Kind 2 labels two
     * relation buttons and hides the fourth to sixth, while kind 3 shares kind 2's labels but
     * hides nothing. The kind is passed to MaritalStatusOptionListener together with this
     * activity.
     */
    private void showMaritalOrRelationDialog(int kind) {
        PercentChoiceDialog percentChoiceDialog = new PercentChoiceDialog(this);
        percentChoiceDialog.show();
        percentChoiceDialog.initButtons();
        switch (kind) {
            case 1:
                percentChoiceDialog.setFirstText("已婚");
                percentChoiceDialog.setSecondText("未婚");
                percentChoiceDialog.setFourthText("离异");
                percentChoiceDialog.setFifthText("其他");
                break;
            case 2:
            case 3:
                percentChoiceDialog.setFirstText("父母");
                percentChoiceDialog.setSecondText("配偶");
                break;
        }
        if (kind == 1) {
            percentChoiceDialog.hideSixthBtn();
        } else if (kind == 2) {
            percentChoiceDialog.hideFourthBtn();
            percentChoiceDialog.hideFifthBtn();
            percentChoiceDialog.hideSixthBtn();
        }
        percentChoiceDialog.setListener(new MaritalStatusOptionListener(this, kind));
    }

    private void showEducationDialog() {
        // A standard list dialog over educationLevels; OccupationChoiceListener receives the index
        // of the tapped item.
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(this);
        singleChoiceDialog.setItems(educationLevels, new OccupationChoiceListener(this));
        singleChoiceDialog.create().show();


    }

    private void openImageSelector(int mode) {
        // 打开图片选择器：显示拍照入口，mode 同时作为最大选择数量，并带上已选图片
        int count_mode;
        // Besides the count, mode chooses the selection-mode value (0 for mode 1, 1 otherwise),
        // the preselected list and the request code. Passing the current paths as the default
        // selection lets a repeat pick start from the photos already chosen. A mode other than 1,
        // 2 or 3 launches nothing.
        if (mode == 1) {
            count_mode = 0;
        } else {
            count_mode = 1;
        }
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);

        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, mode);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, count_mode);
        if (mode == 3) {
            if (selectedPaths != null && selectedPaths.size() > 0) {
                intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, selectedPaths);
            }
        } else if (mode == 2) {
            if (studentPaths != null && studentPaths.size() > 0) {
                intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, studentPaths);
            }

        } else if (mode == 1) {
            if (professionPaths != null && professionPaths.size() > 0) {
                intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, professionPaths);
            }
        }
        if (mode == 3) {
            startActivityForResult(intent, PICTURE_ACTIVITY_REQUEST);
        } else if (mode == 1) {
            startActivityForResult(intent, CHOICE_PROFESSION_REQUEST);
        } else if (mode == 2) {
            startActivityForResult(intent, CHOICE_STUDENT_PROFESSION_REQUEST);
        }
    }

    @Override
    protected void onDestroy() {
        // saveFormData must run before ButterKnife.unbind, which nulls bound fields such as etQqno
        // and etSchool that saveFormData reads.
        saveFormData();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Rebuilds the three region fields from the province and city preference keys on every
        // resume, including after ChoiceActivity returns. This overwrites whatever restoreFormData
        // put there, and the two parts are joined with no separator.
        String basicAdress = PreferenceUtils.getString2(this, "basic_pro") + PreferenceUtils.getString2(this, "basic_city");
        String professionAdress = PreferenceUtils.getString2(this, "profession_pro") + PreferenceUtils.getString2(this, "profession_city");
        String studentAdress = PreferenceUtils.getString2(this, "student_pro") + PreferenceUtils.getString2(this, "student_city");
        etAddressSchool.setText(studentAdress);
        etAdress.setText(basicAdress);
        etAdressCompany.setText(professionAdress);
        super.onResume();
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picked date is written as year-month-day into whichever field the picking flags
        // name. Both flags are then cleared, so a later callback without a new click changes no
        // field.
        AppLog.logInfoWithTag("------------>OnDateSet", "select year:" + year + ";month:" + month + ";day:" + day);
        String endDateText = "";
        int startYear = -1, endYear = -1;
        if (pickingStartDate) {
            etIntime.setText(year + "-" + month + "-" + day);
            startYear = year;
        }
        if (pickingEndDate) {
            etOuttime.setText(year + "-" + month + "-" + day);
            endDateText = year + "-" + month + "-" + day;
            endYear = year;
        }
        pickingStartDate = false;
        pickingEndDate = false;
        if (endYear > 0 && startYear > 0) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
            Date dateOutSchool = null;
            try {
                dateOutSchool = df.parse(endDateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (endYear - startYear >= 3 || System.currentTimeMillis() - dateOutSchool.getTime() > 0) {
                ToastUtils2.showToast("你已毕业请填写职业信息");
                etOuttime.setText("");
            }
        }
    }

    @Override
    public void onget(int year, int month, int day) {
        // This is the CallTimerLinener callback of the DatePickerFragment registered in onClick.
        // It writes the field first, then validates the start and end dates against each other and
        // against the current time.
        AppLog.logInfoWithTag("------------>OnDateSet", "select year:" + year + ";month:" + month + ";day:" + day);

        if (pickingStartDate) {
            etIntime.setText(year + "-" + month + "-" + day);
            startDateText = year + "-" + month + "-" + day;
            startYear = year;
        }
        if (pickingEndDate) {
            etOuttime.setText(year + "-" + month + "-" + day);
            endDateText = year + "-" + month + "-" + day;
            endYear = year;
        }
        pickingStartDate = false;
        pickingEndDate = false;
        // startDateText is kept between calls, so picking the end date first only shows a prompt
        // for the start date; the end date still stays in its field.
        if (TextUtils.isEmpty(startDateText)) {
            ToastUtils2.showToast("请选择入学时间");
        } else {
            try {
                startDate = new SimpleDateFormat("yyyy-MM-dd").parse(startDateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A start date later than the current time is cleared. startYear drops to -1, so the
            // span check waits until a new start is picked.
            if (startDate.getTime() > System.currentTimeMillis()){
                AppLog.logInfo("time1.getTime()" + startDate.getTime() + "(System.currentTimeMillis()/1000" + System.currentTimeMillis() / 1000);
                ToastUtils2.showToast("入学时间大于当前时间");
                etIntime.setText("");
                startYear = -1;
            } else {
                if (endYear > 0 && startYear > 0 ) {
                    // Only the years are compared. A start year Y and an end year Y+2 differ by 2
                    // and fail, clearing both fields; Y and Y+3 pass whatever the months are.
                    if (endYear - startYear < 3) {
                        ToastUtils2.showToast("在校时间小于3年，请确认");
                        etIntime.setText("");
                        etOuttime.setText("");
                        startYear = -1;
                        endYear = -1;
                    } else {
                        try {
                            endDate = new SimpleDateFormat("yyyy-MM-dd").parse(endDateText);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (startDate.getTime() > endDate.getTime()){
                            ToastUtils2.showToast("入学时间不能大于毕业时间");
                            etIntime.setText("");
                            etOuttime.setText("");
                            startYear = -1;
                            endYear = -1;
                        } else {
                            // An end date before now counts as already graduated. Only the end
                            // field is cleared, and the user is told to fill in job details
                            // instead.
                            if (endDate.getTime() < (System.currentTimeMillis())) {
                                ToastUtils2.showToast("你已毕业请填写职业信息");
                                etOuttime.setText("");
                                endYear = -1;
                            }
                        }
                    }
                }
            }
        }
    }

}
