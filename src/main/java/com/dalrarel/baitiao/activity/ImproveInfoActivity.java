/*
 * Lets the user set a nickname, a gender and a profile picture, then sends them as a multipart
 * request to the updateinfo endpoint. initViews wires the clicks. When the launching Intent
 * carries a profile URI, it also prefills the picture, the saved name and the saved gender.
 * Tapping the picture opens an image selector for a single image, and its result starts
 * CropImgActivity; setSelectedImage swaps the shown picture to a new path. Submit checks the
 * nickname, builds the form fields, picks the avatar file and queues an ImproveInfoUploadRequest
 * on a Volley queue that lives until onDestroy.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.http.MultipartHurlStack;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.CustomEditText;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ImproveInfoActivity extends BaseActivity implements View.OnClickListener{
	
	 private RequestQueue requestQueue;
	 private CustomEditText usernameEdit;
	 private Button manButton,womenButton;
	 private SimpleDraweeView profileView;
	 /**
	  * These are the gender codes sent as the gender parameter: 0 for male and 1 for female. Male
	  * is the default when nothing is prefilled.
	  */
	 private final int genderMale = 0;
	 private final int genderFemale = 1;
	 int gender = genderMale;
	 
	 private final String updateUrl = String.format("%sapi-register-updateinfo",AppConstants.BASE_URL);
	 /**
	  * Paths of the chosen images. Only index 0 is ever sent as the avatar.
	  */
	 private ArrayList<String> selectedImages = new ArrayList<>();
	 String nickname;
	 
	 private String profileUri;
	 boolean profileChanged;
	 /**
	  * Set in onCreate so that other code can reach the current screen through getInstance.
	  */
	 private static ImproveInfoActivity instance;
	 ImageView userLeftImage;
	 
	 Map<String,String> params;
	 
	 
	 public static ImproveInfoActivity getInstance(){
	    	return instance;
	    }
	 
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.improve_info_activity);
		instance = this;
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Stops the queue's dispatcher threads. Setting it to null means any later submit would
		// build a new queue instead of reusing the stopped one.
		if (requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
		super.onDestroy();
	}
	 
	 
	 private void initViews(){

		 profileView = (SimpleDraweeView) findViewById(R.id.profile);
         profileView.setOnClickListener(this);
		 
		 usernameEdit = (CustomEditText) findViewById(R.id.username);
		 userLeftImage = (ImageView) findViewById(R.id.user_left_image);
		 usernameEdit.setShowDrawableListener(new LeftIconListener(this));

		 manButton = (Button) findViewById(R.id.man_sex);
		 womenButton = (Button) findViewById(R.id.women_sex);

		 // Starting colors before any prefill; the prefill below uses a different highlight color.
		 manButton.setTextColor(getResources().getColor(R.color.red_color));
		 womenButton.setTextColor(getResources().getColor(R.color.target_detail_list_text_color));

		 manButton.setOnClickListener(this);
		 womenButton.setOnClickListener(this);
		 
		 findViewById(R.id.improve_info_btn).setOnClickListener(this);
         
		 Intent intent = getIntent();
		 // Prefill happens only when a profile extra passes isValidValue. Otherwise the name stays
		 // blank and gender stays male.
		 if(intent != null && AppUtils.isValidValue(intent.getStringExtra("profile"))){
			 profileUri = intent.getStringExtra("profile");
			 profileView.setImageURI(Uri.parse(profileUri));
			 profileChanged = intent.getBooleanExtra("isChangeProfile", false);

			 String realname = PreferenceUtils.getString(this, "realname");
			 usernameEdit.setText(realname);
			 if(AppUtils.isValidValue(realname)) {
				 // Places the cursor after the restored name.
				 usernameEdit.setSelection(realname.length());
			 }
             String userSex = PreferenceUtils.getString(this, "gender");
             // Only the stored string "0" selects male. Any other value, including a missing one,
             // selects female.
             if("0".equals(userSex)) {
				 manButton.setTextColor(getResources().getColor(R.color.m_pink_color));
				 womenButton.setTextColor(getResources().getColor(R.color.target_detail_list_text_color));
				 gender = genderMale;
			 } else {
				 manButton.setTextColor(getResources().getColor(R.color.target_detail_list_text_color));
				 womenButton.setTextColor(getResources().getColor(R.color.m_pink_color));
				 gender = genderFemale;
			 }
		 }
	 }
	 
	 
		public void setSelectedImage(String path) {
			// Replaces the first chosen path, so the list must already hold at least one entry
			// when this is called.
			selectedImages.set(0, path);
			System.out.println("---selct image" + selectedImages.get(0));
			Uri uri = Uri.fromFile(new File(selectedImages.get(0)));
			profileView.setImageURI(uri);
	}
	// 返回图片的选择
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 comes from the selector started by the profile click. Its list replaces
		// selectedImages before cropping begins.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			selectedImages = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
			Intent intent = new Intent(this, CropImgActivity.class);
			intent.putExtra("uri", selectedImages.get(0));
			// Crop starts with startActivity, so no crop result comes back to onActivityResult.
			startActivity(intent);
		}
	}
	 
	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		
		if(id == R.id.improve_info_btn){
			// The name is trimmed before the check, so leading and trailing spaces are never sent.
			nickname = usernameEdit.getText().toString().trim();
			if(!AppUtils.isValidValue(nickname)){

				new PromptDialog(this,"","请输入昵称","提示").show();
				
			}else{
				params = new HashMap<String, String>();
				AppUtils.addCommonParams(params, updateUrl);
				params.put("realname", nickname);
				params.put("gender", "" + gender);
				
				// A queue with the multipart stack is built on the first submit and reused after.
				if (requestQueue == null) {
					requestQueue = Volley.newRequestQueue(this, new MultipartHurlStack());
				}
				Map<String, File> files = new HashMap<String, File>();
				System.out.println("---11111");

				// If no image was chosen and no profile was prefilled, a default picture under the
				// storage path is used. If a profile was prefilled and nothing new was chosen, the
				// list stays empty and no avatar file is sent.
				if (selectedImages.size() == 0) {
					AppLog.logInfo("---2222");
					if(!AppUtils.isValidValue(profileUri)){
						String defaultImageRoot = String.format("%s%s", AppUtils.getStoragePath(), "/darlingwallet/");
						String defaultImage = String.format("%s/%s", defaultImageRoot, "profile_default.png");
						selectedImages.add(defaultImage);
					}
						
				}

				AppLog.logInfo("---3333");
				// Every path becomes a File, but only temp[0] is attached, under the avatar key.
				File[] temp = new File[selectedImages.size()];
				for (int i = 0; i < selectedImages.size(); i++) {
					File file = new File(selectedImages.get(i));
					temp[i] = file;
				}
				if (temp.length > 0) {
					files.put("avatar", temp[0]);
				}
				ImproveInfoErrorListener errorListener = new ImproveInfoErrorListener(this);
				// Method 1 is POST in Volley's Request.Method. The response and error listeners
				// both receive this activity.
				ImproveInfoUploadRequest request = new ImproveInfoUploadRequest(this, 1, updateUrl, new ImproveInfoResponseListener(this), errorListener, files);
				requestQueue.add(request);
			}
		}else if (id == R.id.profile) { // 头像设置
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT_MODE,
                    MultiImageSelectorActivity.MODE_SINGLE);
            // The current choice is passed as preselected, so the selector opens with it already
            // marked.
            if (selectedImages != null && selectedImages.size() > 0) {

                intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, selectedImages);
            }
            // The result comes back in onActivityResult with request code 2.
            startActivityForResult(intent, 2);
        } else if (id == R.id.man_sex) {
			manButton.setTextColor(getResources().getColor(R.color.m_pink_color));
			womenButton.setTextColor(getResources().getColor(R.color.target_detail_list_text_color));
			gender = genderMale;
		} else if (id == R.id.women_sex) {
			manButton.setTextColor(getResources().getColor(R.color.target_detail_list_text_color));
			womenButton.setTextColor(getResources().getColor(R.color.m_pink_color));
			gender = genderFemale;
		}
	}

}
