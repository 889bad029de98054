/*
 * Collects a marital status and a camera photo and sends both to the identity endpoint. Tapping
 * sdv builds a timestamped path in the photo directory and starts the camera writing to it. A
 * RESULT_OK result passes the request code to compressPhoto, which either messages handler at once
 * or compresses on a worker thread first. tv_submit needs a status in etMarriage, chosen from a
 * dialog, and hasPhoto true before uploadPhoto sends photoPath; submitData builds the final
 * request. photoPath links these steps and survives recreation through the saved instance state.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PercentChoiceDialog;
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

public class MarrigeProveActivity extends BaseActivity {
	@Bind(R.id.staff_text)
	TextView staffText;
	@Bind(R.id.sdv)
	SimpleDraweeView sdv;
	@Bind(R.id.tv_submit)
	TextView tvSubmit;
	@
            Bind(R.id.et_marriage)
	EditText etMarriage;
	@
            Bind(R.id.rl_marrige)
	RelativeLayout rlMarrige;
	private FileUtils fileUtil;
	String photoPath;
	/**
	 * Sent inside json_str by submitData; no method of this class adds to it.
	 */
	ArrayList<MfFilesEntity>mfFiles=new ArrayList<MfFilesEntity>();
	private final String identityUrl = String.format("%sapi-contracts-Identity", AppConstants.BASE_URL);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marrige_prove);
		ButterKnife.bind(this);
		if (savedInstanceState != null) {
			// Restored before init, so prepareStorage sees a pending photo and keeps its
			// directory, and onActivityResult still has the path when the activity was recreated
			// while the camera ran.
			photoPath = savedInstanceState.getString("photoPath");
		}
		init();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoPath", photoPath);
	}
	/**
	 * 获取图片大小
     */
	private double getFileSizeMb(String filePath) {
		// Stays 0 for a null path, which compressPhoto treats as small enough to skip compression.
		double size = 0;
		if (filePath != null) {
			size = FileSizeUtils.getFileOrFilesSize(filePath,
					3);
		}
		return size;
	}
	/**
	 * 初始化
     */
	private void init() {
		prepareStorage();
	}
	/**
	 * 准备图片存储目录
     */
	private void prepareStorage() {
		// Without mounted storage fileUtil stays null; the sdv click prepares it once storage is
		// mounted.
		if (FileUtils.isSdCardMounted()) {
			fileUtil = new FileUtils();
			// The directory is deleted and recreated on every launch without a pending photo, so
			// photos from earlier sessions are dropped.
			if (photoPath == null && fileUtil.fileExists("baifumeigou")) {
				FileUtils.deletePath(fileUtil.getRootPath()
						+ "baifumeigou");
			}
			fileUtil.createDir("baifumeigou");
		}
	}
	/**
	 * Starts false and gates tv_submit; while it is false, submission stops at a toast.
	 */
	boolean hasPhoto=false;

	/**
	 * 图片压缩处理
     */
	private void compressPhoto(int operate) {
		String pPath = photoPath;

		AppLog.logInfoWithTag("图片压缩前path:", pPath);
		double size = getFileSizeMb(pPath);
		// Sizes up to 1.0 go straight to the handler, with the request code as the message's what.
		if (size <= 1.0) {
			handler.sendEmptyMessage(operate);
			AppLog.logError("不需要压缩");
		} else {
			AppLog.logError("需要压缩");
			// The scale is the percentage that brings the size to about 1: a size of 2.5 gives
			// (int)(0.4 * 100) = 40, and 1.5 gives 66.
			int scale = (int) ((1.0 / size) * 100);
			compressImage(pPath, scale, operate);
		}
	}
	/**
	 * 通知结果
     */
	void notifyResult(int operate) {
		// runOnUiThread lets callers on other threads, such as a worker, use this.
		runOnUiThread(new PhotoUploadRunnable(this, operate));
	}

	/**
	 * 图片压缩
	 */
	private void compressImage(String pPath, int scaleValue, int operate) {
		new Thread(new ImageCompressRunnable(this, pPath, scaleValue, operate)).start();
	}
	/**
	 * 图片压缩后回调处理
     */
	Handler handler = new MarriageImageHandler(this);

	/**
	 * 婚姻状态
	 */
	private void showMaritalDialog() {
		PercentChoiceDialog dialog = new PercentChoiceDialog(this);
		dialog.show();
		// The buttons are set up only after show(); the third keeps the dialog's own text and the
		// sixth is hidden, leaving four choices.
		dialog.initButtons();
		dialog.setFirstText("已婚");
		dialog.setSecondText("未婚");
		dialog.setFourthText("离异");
		dialog.setFifthText("其他");
		dialog.hideSixthBtn();

		dialog.setListener(new MarriageSelectListener(this));
	}
	/**
	 * 上传照片
     */
	private void uploadPhoto() {

		showLoadingDialog();
		UploadThread uploadThread = new UploadThread("png",PreferenceUtils.getString2(getApplicationContext(),"CT_ATT_TYPE_OTHERS"),photoPath,
				new ImageUploadCallback(this));
		uploadThread.start();
	}
	/**
	 * 提交数据
     */
	final void submitData() {
		Map params = new HashMap();
		params.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));
		JsonResponseHandler handler = new JsonResponseHandler(this,new MarriageErrorCallback(this));
		// json_str carries a CustomData with the marital status and mfFiles.
		CustomData data=new CustomData();
		data.setMarriage(etMarriage.getText().toString());
		data.setMfFiles(mfFiles);
		params.put("json_str", JSON.toJSONString(data));
		params.put("type","1");
		LogUtils.logErrorTagged("test",JSON.toJSONString(data));
		// Common parameters are added only once every request field is in the map, using the same
		// URL the post goes to.
		AppUtils.addCommonParams(params, identityUrl);
		handler.post(new MarriageSubmitCallback(this), identityUrl, params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// The request code given to startActivityForResult (100088 from sdv) becomes the
			// operate value; results other than RESULT_OK are ignored.
			compressPhoto(requestCode);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@OnClick({R.id.tv_submit, R.id.et_marriage, R.id.rl_marrige, R.id.sdv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_submit:
				// The status is trimmed before the empty check, so whitespace alone counts as
				// unset.
				String s = etMarriage.getText().toString().trim();
				if (TextUtils.isEmpty(s)) {
					ToastUtils2.showToast("请选择婚姻状态");
					return;
				}
				if (!hasPhoto) {
					ToastUtils2.showToast("请拍照！");
					return;
				}
				uploadPhoto();
				break;
			case R.id.sdv:
				if (!FileUtils.isSdCardMounted()) {
					ToastUtils2.showToast("请插入SD卡再拍照！");
					return;
				}
				if (fileUtil == null) {
					prepareStorage();
				}
				// The millisecond timestamp gives each capture its own file in that directory.
				photoPath=fileUtil.getRootPath() + "baifumeigou/" + String.format("img_%d.png", System.currentTimeMillis());
				Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File f = new File(photoPath);
				AppLog.logError("FileDir:" + photoPath);
				// With EXTRA_OUTPUT the camera writes the image to photoPath, which is why
				// onActivityResult ignores the returned Intent and works from photoPath alone.
				i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
				startActivityForResult(i, 100088);
				break;
			case R.id.rl_marrige:
				showMaritalDialog();
				break;
			case R.id.et_marriage:
				showMaritalDialog();
				break;
		}
	}
}
