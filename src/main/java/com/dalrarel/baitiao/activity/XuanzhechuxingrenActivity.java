/*
 * Traveller entry screen with two forms, each a name field and an id field, one for "me" and one
 * for "qi". bindListeners attaches a text watcher to each of the four fields and a submit listener
 * to the OK button, and checkAllFilled shows that button only when all four filled flags are true.
 * On every resume the fields are refilled from preferences, with non-empty auth_name and cert_no
 * taking priority for the first form.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

public class XuanzhechuxingrenActivity extends BaseActivity {
    EditText nameEdit;
    EditText parentEdit;
    CheckBox meCheckBox;
    Button addButton;

    EditText qiNameEdit;
    EditText qiParentEdit;
    CheckBox qiCheckBox;

    private Button okButton;
    private TextView titleView;
    private TextView backView;

    private final String tag = XuanzhechuxingrenActivity.class.getSimpleName();
    /**
     * Filled flags and text copies for the first form's name and id; the qi fields below hold the
     * same for the second form.
     */
    Boolean nameFilled = false;
    Boolean idFilled = false;

    Boolean qiNameFilled = false;
    Boolean qiIdFilled = false;
    String nameText = "";
    String idText = "";
    String qiNameText = "";
    String qiIdText = "";


    /**
     * Package-visible so listener classes in this package can call it; it only makes the button
     * visible and never hides it again when a flag turns false.
     */
    final void checkAllFilled() {
        if (nameFilled && idFilled && qiNameFilled && qiIdFilled) {
            okButton.setVisibility(View.VISIBLE);
            addButton.setText("你已添加出行人2人");
        }
    }

    /**
     * Must run after initViews, since every view used here is looked up there and would otherwise
     * be null.
     */
    private void bindListeners() {
        backView.setOnClickListener(new XuanzhechuxingrenCloseListener(this));
        nameEdit.addTextChangedListener(new PassengerNameWatcher(this));

        parentEdit.addTextChangedListener(new PassengerIdWatcher(this));

        qiNameEdit.addTextChangedListener(new CompanionNameWatcher(this));
        qiParentEdit.addTextChangedListener(new CompanionIdWatcher(this));
        okButton.setOnClickListener(new XuanzhechuxingrenSubmitListener(this));
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tx_titleName);
        backView = (TextView) findViewById(R.id.tx_back);
        nameEdit = (EditText) findViewById(R.id.et_name);
        parentEdit = (EditText) findViewById(R.id.et_parent);
        meCheckBox = (CheckBox) findViewById(R.id.tar_ck_me);
        addButton = (Button) findViewById(R.id.tar_btn_add);

        qiNameEdit = (EditText) findViewById(R.id.et_qi_name);
        qiParentEdit = (EditText) findViewById(R.id.et_qi_parent);
        qiCheckBox = (CheckBox) findViewById(R.id.tar_ck_qi);

        okButton = (Button) findViewById(R.id.tar_btn_ok);
        okButton.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xuanzhechuxingren);

        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        titleView.setText(getResources().getString(R.string.tar_chuxingrenxinxi));

        // Runs on every resume, so the fields are reset to the stored values whenever the screen
        // returns to the foreground.
        nameEdit.setText(PreferenceUtils.getString2(this, "me_name"));
        parentEdit.setText(PreferenceUtils.getString2(this, "me_id"));

        qiNameEdit.setText(PreferenceUtils.getString2(this, "qi_name"));
        qiParentEdit.setText(PreferenceUtils.getString2(this, "qi_id"));

        // Example: with me_name "A" and auth_name "B" stored, the name field ends as "B"; with
        // auth_name empty it stays "A".
        if (!PreferenceUtils.getString2(this, "auth_name").equals(""))
            nameEdit.setText(PreferenceUtils.getString2(this, "auth_name"));
        if (!PreferenceUtils.getString2(this, "cert_no").equals(""))
            parentEdit.setText(PreferenceUtils.getString2(this, "cert_no"));


    }
}
