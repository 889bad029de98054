/*
 * Identity form with an address and one photo. A photo comes from the gallery (request 3) or the
 * camera screen (request 2). compressImage runs NowAddressCompressRunnable on the thread pool,
 * which writes the scaled image to imagePath and signals NowAddressImageHandler to show it.
 * upAlbumToServer uploads that file. NowAddressUploadCallback then adds the returned name to
 * mfFiles, and NowAddressUploadRunnable calls submitIdentity on the UI thread. submitIdentity
 * posts the uid, the joined address and the comma-joined names.
 */
package com.dalrarel.baitiao.activity;

/**
 * 实名认证界面
 */
@ContentView(R.layout.now_address_layout)
public class NowAddressActivity extends BaseActivity {
	
	@ViewInject(R.id.title_layout)
    TitleLayout titleLayout;
	@ViewInject(R.id.address1)
	EditText address1;
	@ViewInject(R.id.address2)
	EditText address2;
	@ViewInject(R.id.photo_layout)
	RelativeLayout photoBtn;
	@ViewInject(R.id.camare_layout)
	RelativeLayout camareBtn;
	@ViewInject(R.id.identity_photo)
	ImageView sdv;

	// 图片本地地址
	String imagePath;
	// 拍照路径
	protected static final String image_url = Environment.getExternalStorageDirectory().toString();
	// 图片上传服务器url
	String upServiceUrl;
	// 正在等待的压缩照片数量
	int compressWaitCount;
	// post数据转换成json字符串
	String paramsToJson;
	// post对象数据
	RequestParams postArry;
	// 已上传的图片列表
	List<String> mfFiles;
	// 判断是否已经拍好照
	boolean hasPhoto;
	// 加载本地照片（从裁剪返回后）
	Handler handler;

	/**
	 * The three callbacks are built once with this activity. The error callback serves both the
	 * upload and the submit, and it closes the loading indicator.
	 */
	ErrorMessageCallback errorCallback = new NowAddressErrorCallback(this);
    ResponseCallback uploadCallback = new NowAddressUploadCallback(this);
    ResultCallback submitCallback = new NowAddressSubmitCallback(this);
    
	/** 上传图片功能分隔线 start */
	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.photo_layout://点击打开相册
		{
			// Opens the gallery picker; its result comes back under request code 3 with the picked
			// Uri in data.
			Intent intent = new Intent("android.intent.action.PICK");
			intent.addCategory("android.intent.category.DEFAULT");
			intent.setDataAndType(Uri.fromFile(AppConstants.IMAGE_ROOT), "image/*");
			startActivityForResult(intent, 3);
		}
			break;
		case R.id.camare_layout:// 点击打开照相
		{
			// The camera screen receives the small-image mode and returns a file name under
			// "fileNameString" with request code 2.
			Intent navigationAction = new Intent(getApplicationContext(), com.dalrarel.baitiao.activity.IdentityCamareActivity.class);
			navigationAction.putExtra(AppConstants.IntentExtraName.MODE, AppConstants.IMAGE_SMALL);
			startActivityForResult(navigationAction, 2);
		}
			break;
			case R.id.title_bar_title:{

				break;
			}
		default:
			break;
		}		
	}

//	-----------------------照相回调-------------------------
    /**
     * 调用照相机返回图片文件
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 回传的数据
     */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 2: {
					// The returned name is placed under IMAGE_ROOT and made to end in
					// "_small_temp.jpg"; for example, "a_temp.jpg" becomes "a_small_temp.jpg". A
					// name lacking "_temp" makes indexOf return -1, and substring throws.
					String fileNameString = data.getStringExtra("fileNameString");
					AppLog.logInfoWithTag("图片路径尾", fileNameString);
					// This local shadows the field: the field keeps the compression output path,
					// and this one is only the source.
					String imagePath = AppConstants.IMAGE_ROOT.getAbsolutePath() + "/" + fileNameString;
					if (!imagePath.endsWith("_small_temp.jpg")) {
						imagePath = imagePath.substring(0, imagePath.indexOf("_temp"))+ "_small_temp.jpg";
					}
					// The message code passed here is the one the compress task sends to handler
					// once the file is saved.
					compressImage(imagePath, AppConstants.MsgConstants.REQ_SMALL_CARPROVE);
					break;
				}
				case 3: {
					// The picked Uri is resolved to a file path before compression.
					String imagePath = getPathFromUri(data.getData());
					compressImage(imagePath, AppConstants.MsgConstants.REQ_SMALL_CARPROVE);
					break;
				}
			}
		}
	}

	/** 上传图片功能分隔线 end */
	/**
	 * 提交用户身份信息
	 */
	protected void submitIdentity()
	{
		// 实名认证接口
		String url = ServiceUrls.SERVICE_HOST+"/wemall/openapi/user/farinfo";
		//获取用户Uid
		String uid = PreferenceUtils.getString(getApplicationContext(), PreferenceUtils.UID);
		//用户输入的地址
		String address=String.format("%s%s", address1.getText().toString().trim(),address2.getText().toString().trim());
		//拼接图片路径
		String image = "";
		// Each uploaded name gets a trailing comma, and the last comma is cut off: "x.jpg" and
		// "y.jpg" give "x.jpg,y.jpg". An empty mfFiles leaves image as "", and substring(0, -1)
		// throws, so at least one upload must have succeeded first.
		for (String photoStr : mfFiles)
		{
			image = image+photoStr+",";
		}
		image = image.substring(0, image.length()-1);

		RequestParams params=new RequestParams();
		params.addBodyParameter("uid", uid);
		// cfrom carries the two trimmed address fields joined with no separator; for example, "A "
		// and " B" give "AB".
		params.addBodyParameter("cfrom", address);
		params.addBodyParameter("profile", image);
		AppLog.logInfoWithTag("用户地址传值", "uid:"+uid);
		AppLog.logInfoWithTag("用户地址传值", "address:"+address);
		AppLog.logInfoWithTag("用户地址传值", "image:"+image);
		new HttpUtil().executeRemoteTask(this, url, params,submitCallback, errorCallback, true);
    }
	
	void compressImage(String path, int massage)
	{
		// The target width of 300 is handed to the task, which decodes the source scaled to it.
		NowAddressCompressRunnable task = new NowAddressCompressRunnable(this, path, 300, massage);
		ThreadPoolUtils.execute(task);
		// The count goes up as soon as the task is queued; upAlbumToServer refuses to upload while
		// it is above zero.
		compressWaitCount++;
	}

	// 在主线程处理照片上传结果：1为成功，其它为失败
	void dispatchCompressResult(int result)
	{
		// NowAddressUploadCallback passes 1 after a good upload and 2 for any failure.
		runOnUiThread(new NowAddressUploadRunnable(this, result));
	}
	
	/** 批量上传图片服务器 */
	void upAlbumToServer() {
		// Uploads only the file at imagePath, declared as one file of image type 1, and waits
		// while any compression is still counted as pending.
		if (compressWaitCount > 0) {
			ToastUtils2.showToast("图片还未准备好，请稍等");
			return;
		}
		// Closed by NowAddressUploadRunnable on a reply, or by NowAddressErrorCallback on an
		// error.
		showLoading("正在上传照片，请稍后");
		String url = ServiceUrls.SERVICE_HOST + "/wemall/openapi/image/upAlbum";
		RequestParams params = new RequestParams();
		File file = new File(imagePath);
		AppLog.logInfoWithTag("file", AppUtils.getLength(file.length()));
		// 添加表单数据
		params.addBodyParameter("fileCount", "1"); // 传递file数量参数
		params.addBodyParameter("imageType", "1");// 个人证件照
		params.addBodyParameter("files", file);
		AppLog.logInfoWithTag("上传照片参数", "fileCount:"+"1"+"|imageType:"+String.valueOf(1));

		// 执行上传
		new HttpUtil().executeRemoteUploadTask(this, url, params, uploadCallback, errorCallback);

	}
	
	/** 返回键处理 
	 */
	@Override
	public void onBackPressed() {
		// Asks before leaving when the camera screen reports changes or a photo has been shown.
		// The positive action returns RESULT_OK with a "carproveMap" extra, which holds
		// searchImage only when imagePath is a valid value.
		if (IdentityCamareActivity.hasChanges || hasPhoto) {
			CarproveAlertDialog dialog = new CarproveAlertDialog(this);
			dialog.setPositiveAction(new CarproveAlertDialogListener() {
				@Override
				public void onAction() {
					HashMap<String, String> carproveMap = new HashMap<String, String>();
					String mileageInput = "20000";
					if (!mileageInput.equals("20000")) {
						carproveMap.put("mileage", mileageInput);
					}
					if (AppUtils.isValidValue(imagePath)) {
						carproveMap.put("searchImage", imagePath);
					}

					Intent intent = new Intent();
					intent.putExtra("carproveMap", carproveMap);
					setResult(RESULT_OK, intent);
					
					finish();
				}
			});
			dialog.show();
		} else {
			finish();
		}
	}

	/**
	 * 将json数组转化成字符串
	 * @param jsonObject
	 * @return
	 */
	private String getStringFromArray(JSONArray jsonObject)
	{
		// Returns the first element that can be read as a string, skipping any that throw, or null
		// for an empty array.
		for (int i = 0; i < jsonObject.length(); i++) 
		{
			try
			{
				String jsonFileds=jsonObject.getString(i);
				return jsonFileds;
			} catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * For content Uris, the MediaStore DATA column of the first row replaces the path. A null
	 * cursor, an empty result or a null column keeps uri.getPath(), and other schemes use the Uri
	 * path directly. The cursor is closed in finally.
	 */
	private String getPathFromUri(Uri uri)
	{
		String path = uri.getPath();
		if ("content".equals(uri.getScheme())) {
			android.database.Cursor cursor = getContentResolver().query(uri,
					new String[] { android.provider.MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst() && cursor.getString(0) != null) {
						path = cursor.getString(0);
					}
				} finally {
					cursor.close();
				}
			}
		}
		return path;
	}

	@Override
	protected int getLayoutResID()
	{
		return R.layout.now_address_layout;
	}

	@Override
	protected void afterLoadResource(Bundle savedInstanceState) 
	{
		// mfFiles is created here, so uploads and submitIdentity must run after afterLoadResource.
		mfFiles=new ArrayList<String>();
		// 在标题栏中找到button和title
		Button lbtn = titleLayout.getLeftButton();
		TextView title = titleLayout.getTitleTextView();
		Button right = titleLayout.getRightButton();

		lbtn.setBackgroundResource(R.drawable.back_btn_selector);
		lbtn.setVisibility(View.VISIBLE);
		right.setText("编辑");
		right.setVisibility(View.VISIBLE);
		title.setVisibility(View.VISIBLE);
		title.setText("实名认证");
		// The edit button re-enables both address fields; address1 requests focus last, so it ends
		// up focused.
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				address1.setEnabled(true);
				address2.setEnabled(true);
				address2.requestFocus();
				address1.requestFocus();
			}
		});
		// 初始化图片路径
		imagePath = AppUtils.generatePath(MessageUtil.FILE_PATH_PREFIX + "/small_temp.jpg");
		// Built on the UI thread, so messages the pool tasks send to it are handled there.
		handler = new NowAddressImageHandler(this);
	}

	@Override
	public void loadData()
	{
	}

}
