/*
 * Collects two personal contacts and one company contact in six text fields and posts them as one
 * JSON payload. Tapping a phone row first checks the READ_CONTACTS permission, which may mean
 * showing a dialog or making a request. It then opens the system contact picker, and the picked
 * contact's number is written into the matching field. The slot being filled (1, 2 or 3) is kept
 * in pendingPickType while the permission request is answered asynchronously. The slot becomes
 * request code 4, 5 or 6 for the picker, and onActivityResult maps that code back to the field.
 */
package com.dalrarel.baitiao.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.dalrarel.baitiao.entity.PhonecontactsEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeContactsActivity extends BaseActivity {

    @Bind(R.id.et_name_one)
    EditText etNameOne;
    @Bind(R.id.et_tel_one)
    EditText etTelOne;
    @Bind(R.id.iv_contact_one)
    ImageView ivContactOne;

    @Bind(R.id.rl_tel_one)
    RelativeLayout rlTelOne;
    @Bind(R.id.et_name_two)
    EditText etNameTwo;
    @Bind(R.id.et_tel_two)
    EditText etTelTwo;
    @Bind(R.id.iv_contact_two)
    ImageView ivContactTwo;

    @Bind(R.id.rl_tel_two)
    RelativeLayout rlTelTwo;
    @Bind(R.id.et_name_company)
    EditText etNameCompany;
    @Bind(R.id.et_company)
    EditText etCompany;
    @Bind(R.id.iv_company)
    ImageView ivCompany;

    @Bind(R.id.rl_commpany)
    RelativeLayout rlCommpany;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Holds the slot (1 = first contact, 2 = second, 3 = company) between requestContactPick and
     * onRequestPermissionsResult, so a granted permission reopens the picker for the right field.
     */
    private int pendingPickType;
    /**
     * The order of this array is the order in which submit checks the fields; the first empty one
     * stops submission.
     */
    private EditText[] inputFields;
    /**
     * The endpoint is made by appending a path to AppConstants.BASE_URL. It is used both as the
     * post target and as an argument to addCommonParams.
     */
    private final String identityUrl = String.format("%sapi-contracts-Identity", AppConstants.BASE_URL);

    // Returns the last phone number stored for the picked contact, or null.
    private String queryPhoneNumber(Intent data) {
        // First reads the picked contact's _ID and HAS_PHONE_NUMBER. Only when the contact has a
        // number does it query the Phone table for rows with that id.
        Cursor cursor_base = null;
        Cursor cursor_phone = null;
        String contactId = null;
        String phoneNum = null;
        try {
            String[] array_base = {
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER
            };
            // If data is null, for example when the picker returns no intent, the exception here
            // is caught below and the method returns null.
            Uri contactData = data.getData();
            cursor_base = getContentResolver()
                    .query(contactData, array_base, null, null, null);
            // A missing cursor or an empty result means no contact was resolved, so the method
            // returns null.
            if (cursor_base == null || !cursor_base.moveToFirst())
                return phoneNum;

            contactId = cursor_base.getString(cursor_base.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            int numFlag = cursor_base.getInt(
                    cursor_base.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER));

            // A HAS_PHONE_NUMBER of 0 skips the second query, so phoneNum stays null.
            if (numFlag > 0) {
                cursor_phone = getContentResolver().query(
                        Phone.CONTENT_URI,
                        null,
                        Phone.CONTACT_ID + "="
                                + contactId, null, null);

                // Every row overwrites phoneNum, so a contact with numbers A then B yields B.
                while (cursor_phone.moveToNext()) {
                    phoneNum = cursor_phone.getString(cursor_phone.getColumnIndex(Phone.NUMBER));
                }
            }

        } catch (Exception e) {
            // Any failure, such as a null intent or a missing column, gives null. The finally
            // block still runs, so both cursors are closed.
            return null;
        } finally {
            // The cursors are closed on every exit path, including the early return when there is
            // no first row.
            if (cursor_base != null) {
                cursor_base.close();
            }
            if (cursor_phone != null) {
                cursor_phone.close();
            }
        }

        return phoneNum;
    }

    /**
     * Must run after ButterKnife.bind; otherwise the array would capture null fields. The image
     * views and row layouts are left out, so only these six text fields are validated.
     */
    private void initInputs() {
        inputFields = new EditText[] {
                etNameOne,
                etTelOne,
                etNameTwo,
                etTelTwo,
                etNameCompany,
                etCompany
        };
    }

    /**
     * Each branch records the slot first, because the picker may only open later from the dialog
     * or the permission callback.
     */
    private void requestContactPick(int type) {
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // When no rationale is due, a prompt dialog is shown first; its OK makes the permission
            // request.
            if(!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS)) {
                pendingPickType = type;
                PromptDialog dlg = new PromptDialog(this, "提示");
                dlg.show();
                dlg.setContent("请允许示例商城读取联系人信息!");
                dlg.setListener(new ContactsPermissionDialogListener(this));

            } else {
                pendingPickType = type;
                // Request code 10082 must match the case in onRequestPermissionsResult that
                // resumes the pick.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        10082);
            }
        } else {
            // When the permission is already held, the picker opens right away for the requested
            // slot.
            pendingPickType = type;
            startContactPicker(type);
        }
    }

    /**
     * Sends three entries in a fixed order: the relative (亲属), the friend or colleague (朋友或同事) and
     * the company (公司). The name and number come from the trimmed text of the paired fields.
     */
    private void submitForm() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));

        JsonResponseHandler dataHandler = new JsonResponseHandler(this, new
                ThreeContactsErrorCallback(this));

        CustomData customData = new CustomData();
        PhonecontactsEntity phone1 = new PhonecontactsEntity();
        phone1.setName(etNameOne.getText().toString().trim());
        // Every entry gets the same contactid "1"; the entries are told apart only by their
        // relation.
        phone1.setContactid("1");
        phone1.setPhonenum(etTelOne.getText().toString().trim());
        phone1.setRelation("亲属");
        phone1.setPhonetype("电话");

        PhonecontactsEntity phone2 = new PhonecontactsEntity();
        phone2.setName(etNameTwo.getText().toString().trim());
        phone2.setContactid("1");
        phone2.setPhonenum(etTelTwo.getText().toString().trim());
        phone2.setRelation("朋友或同事");
        phone2.setPhonetype("电话");

        PhonecontactsEntity phone3 = new PhonecontactsEntity();
        phone3.setName(etNameCompany.getText().toString().trim());
        phone3.setContactid("1");
        phone3.setPhonenum(etCompany.getText().toString().trim());
        phone3.setRelation("公司");
        phone3.setPhonetype("电话");

        List<PhonecontactsEntity> phoneContacts = new ArrayList<PhonecontactsEntity>();
        phoneContacts.add(phone1);
        phoneContacts.add(phone2);
        phoneContacts.add(phone3);
        customData.setPhonecontacts(phoneContacts);

        // The contact list travels as a single fastjson string under json_str, next to pkIndivcust
        // from preferences and type "1".
        param.put("json_str", JSON.toJSONString(customData));
        param.put("type", "1");
        LogUtils.logErrorTagged("test", JSON.toJSONString(customData));

        // Runs after every entry has been put, so it receives the complete map along with the
        // endpoint.
        AppUtils.addCommonParams(param, identityUrl);
        dataHandler.post(new ThreeContactsSubmitCallback(this), identityUrl, param);
    }

    /**
     * Maps slot 1, 2 or 3 to request code 4, 5 or 6. Any other value, including the default 0 of
     * pendingPickType, starts nothing.
     */
    private void startContactPicker(int type) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        switch (type) {
            case 1:
                startActivityForResult(intent, 4);
                break;
            case 2:
                startActivityForResult(intent, 5);
                break;
            case 3:
                startActivityForResult(intent, 6);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The number is looked up before the request code or result code is examined. A null
        // result, for example from a cancelled pick, writes nothing.
        String telNum = queryPhoneNumber(data);
        if (telNum == null) {
            return;
        }

        switch (requestCode) {
            case 4:
                // Spaces are removed before the number is shown, so "123 4567 8901" becomes
                // "12345678901".
                etTelOne.setText(telNum.replace(" ", ""));
                break;
            case 5:
                etTelTwo.setText(telNum.replace(" ", ""));
                break;
            case 6:
                etCompany.setText(telNum.replace(" ", ""));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.et_name_one, R.id.et_tel_one, R.id.iv_contact_one, R.id.rl_tel_one, R.id.et_name_two, R.id
            .et_tel_two, R.id.iv_contact_two, R.id.rl_tel_two, R.id.et_name_company, R.id.et_company, R.id.iv_company, R.id.rl_commpany, R.id.tv_submit})
    public void onClick(View v) {
        // For submit, the six fields are checked in order, and the first empty one has its hint
        // shown as a toast. The other ids route to a contact slot. The name fields and et_company
        // fall through to default, so tapping them does nothing here.
        switch (v.getId()) {
            case R.id.tv_submit:
                for (EditText view : inputFields) {
                    if (TextUtils.isEmpty(view.getText().toString().trim())) {
                        ToastUtils2.showToast(view.getHint().toString().trim());
                        return;
                    }
                }

                submitForm();
                break;

            case R.id.rl_tel_two:
            case R.id.et_tel_two:
            case R.id.iv_contact_two:
                requestContactPick(2);
                break;

            case R.id.rl_tel_one:
            case R.id.iv_contact_one:
            case R.id.et_tel_one:
                requestContactPick(1);
                break;
            case R.id.iv_company:
            case R.id.rl_commpany:
                requestContactPick(3);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_contacts_prove);
        // The views must be bound before initInputs copies them into inputFields.
        ButterKnife.bind(this);
        initInputs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        switch (requestCode) {
            case 10082:
                // An empty grantResults array, which happens when the request is interrupted, is
                // treated the same as a denial and shows the failure toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startContactPicker(pendingPickType);
                } else {
                    ToastUtils2.showToast("示例商城获取读取联系人信息失败！");
                }
                break;
            default:
                // Request codes other than 10082 are passed to the superclass unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
