/*
 * Shows the signed-in user's profile in a panel for binding with a partner by phone number, and
 * runs the invite and break-up requests for it. A host calls setStatus first: it stores the state
 * ("1", "2" or "3"), shows the header and phone panels for that state through initData, and wires
 * the input listeners the first time only. Typing a valid mobile number spins the leaf and then
 * turns the semicircle into a submit button. Taps send handler messages that run the membership
 * check, the invite or the invite cancellation, and each POST callback redraws panels and updates
 * the shared state field. Tapping the partner's avatar shows a confirmation dialog whose OK goes
 * to the CancelLoverShip listener.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.ShareActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

public class AppointLinearLayout extends LinearLayout implements View.OnClickListener{

	// 自动填充
	SimpleDraweeView mSdvHeader;
	// 情侣填充(女)
	SimpleDraweeView mSdvHeaderWomen;
	// 情侣填充(男)
	SimpleDraweeView mSdvHeaderMan;
	TextView mTvName;
	TextView mTvNameWomen;
	TextView mTvNameMan;
	// 半圆半图
	ImageView mIvSemicircle;
	// 半圆
	ImageView mIvSemicircleCancel;
	// 树叶
	ImageView mIvLeaf;
	EditText mEtPhone;
	// 单人
	RelativeLayout mRlHeaherOne;
	// 情侣
	RelativeLayout mRlHeaherTwo;
	// 输入号码
	RelativeLayout mRlPhone;
	// 取消邀请
	RelativeLayout mRlPhoneCancel;
	
	/**
	 * Each endpoint is AppConstants.BASE_URL with the path appended, built once per instance.
	 */
	private final String  CANCEL_INVITE_URL =  String.format("%sapi-love-cancelinvite",AppConstants.BASE_URL);
	private final String  IS_MEMBER_URL =  String.format("%sapi-register-existmobile",AppConstants.BASE_URL);
	private final String  INVITE_LOVE_URL =  String.format("%sapi-love-invite",AppConstants.BASE_URL);
	private final String  CANCEL_LOVE_URL =  String.format("%sapi-love-cancel",AppConstants.BASE_URL);
	Context context;
	/**
	 * States are compared with equals, so any equal string selects the same branch in initData and
	 * the click guards.
	 */
	public static String one_person = "1";
	public static String appoint_one_person = "2";
	public static String two_person = "3";

	/**
	 * Shared by the click guards and the request callbacks. The callbacks change it without going
	 * through setStatus, so the panels they show are set by hand there.
	 */
	String state = one_person;

	/**
	 * Receives the break-up confirmation from the partner-avatar dialog. While it is null, that
	 * confirmation does nothing.
	 */
	CancelLoverShip  cancelLoverShip; 

	public AppointLinearLayout(Context context) {
		this(context, null);
	}

	public AppointLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflates the layout into this view and fills the headers from preferences. Panel visibility
	 * and listeners stay unset until setStatus runs.
	 */
	@SuppressLint("NewApi") public AppointLinearLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		inflate(context, R.layout.activity_appoint, this);
		// 拿到View
		initView();
	}
	String mStrEditText; 
	/**
	 * Guards initEvent, because each call would add another TextWatcher and replace the click
	 * listeners.
	 */
	boolean mEventsWired;
	/**
	 * Runs 1000 ms after a valid number is typed, the same length as the leaf rotation, so the
	 * submit image replaces the semicircle once the spin ends.
	 */
	private final Runnable mShowSubmit = new Runnable() {
		@SuppressLint("NewApi")
		public void run() {
			mIvLeaf.setVisibility(View.GONE);
			mIvSemicircle.setBackgroundResource(R.drawable.appoint_submit);
		}
	};

	// 申请绑定
	final void InviteLover(){
		// Sends the typed number as love_mobile. It is reached only through handler message 3,
		// after the user confirms the member dialog.
		Map<String, String> params = new HashMap<String, String>();
		params.put("love_mobile", mEtPhone.getText().toString());
		AppUtils.addCommonParams(params, INVITE_LOVE_URL);
		// The context must be an Activity, or this cast throws ClassCastException. This holds for
		// every request here.
		new JsonResponseHandler((Activity)context, false).post(new ResultCallback() {

			@Override
			public void displayResult(int status, String response) {
				JSONObject json = JSONObject.parseObject(response);
				// This local name hides the field, which is why the success branch writes
				// AppointLinearLayout.this.state.
				String state = json.getString("state");
				String message = json.getString("message");
				if ("success".equals(state)) {
					// On success, clears the input, hides the phone panel and shows the cancel
					// panel, moving to state "2".
					mEtPhone.setText(null);
					mEtPhone.clearFocus();
					mIvLeaf.setVisibility(View.GONE);
					mRlPhoneCancel.setVisibility(View.VISIBLE);
					mRlPhone.setVisibility(View.GONE);
					AppointLinearLayout.this.state = appoint_one_person;
				} else {
					// Code "-4" gets an OK-only dialog with the user's avatar. Any other failure
					// gets a toast with the server message.
					if ("-4".equals(json.getString("code"))) {
						PromptDialog dialog = new PromptDialog(context, "");
						dialog.show();
						String userAvatar = PreferenceUtils.getString(context, "avatar");
						dialog.setImageUri(userAvatar);
						dialog.styleOkOnly();
						dialog.alignContentToStart();
						dialog.setOkText("确定");
						dialog.setContent(message);
					} else {
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}, INVITE_LOVE_URL, params);
	}

	/**解除情侣关系 */
	final void breakUp() {
		Map<String, String> params = new HashMap<String, String>();
		// Identifies the pairing by the loveid stored in preferences.
		String loveid = PreferenceUtils.getString(getContext(), "loveid");
		params.put("loveid", loveid);
		AppUtils.addCommonParams(params, CANCEL_LOVE_URL);
		new JsonResponseHandler((Activity)context, false).post(new ResultCallback() {

			@Override
			public void displayResult(int status, String response) {
				JSONObject json = JSONObject.parseObject(response);
				String state = json.getString("state");
				String message = json.getString("message");
				if ("success".equals(state)) {
					// Resets the view to the alone state; the listeners stay wired from the first
					// setStatus. This happens only on success.
					setStatus(one_person);
					TargetMainFragment.updateFlag = true;
					Toast.makeText(context,message , Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				}
			}
		}, CANCEL_LOVE_URL, params);
	}
	
	final void cancelInvite(){
		Map<String, String> params = new HashMap<String, String>();
		// Cancels by the user's own uid, so no partner number is sent.
		String uid = PreferenceUtils.getString(context, "uid");
		params.put("uid", uid);
		AppUtils.addCommonParams(params, CANCEL_INVITE_URL);
		new JsonResponseHandler((Activity)context, false).post(new ResultCallback() {

			@Override
			public void displayResult(int status, String response) {
				JSONObject json = JSONObject.parseObject(response);
				String state = json.getString("state");
				if ("success".equals(state)) {
					// Reverses the invite's success branch: the phone panel and leaf come back and
					// the state returns to "1". The input itself is not restored.
					mRlPhoneCancel.setVisibility(View.GONE);
					mRlPhone.setVisibility(View.VISIBLE);
					mIvLeaf.setVisibility(View.VISIBLE);
					AppointLinearLayout.this.state = one_person;
				} else {
					Toast.makeText(context, "取消失败", Toast.LENGTH_SHORT).show();
				}
			}
		}, CANCEL_INVITE_URL, params);
	}

	@SuppressWarnings("deprecation")
	private void initData(String status) {
		System.out.println("-----avatar----"+PreferenceUtils.getString(getContext(), "avatar"));
		if (status.equals(one_person)) {
			String avatar = PreferenceUtils.getString(getContext(), "avatar");
			String realname = PreferenceUtils.getString(getContext(), "realname");
			mSdvHeader.setImageURI(Uri.parse(avatar));
			mTvName.setText(realname);
			mRlHeaherOne.setVisibility(View.VISIBLE);
			mRlHeaherTwo.setVisibility(View.GONE);
			mRlPhone.setVisibility(View.VISIBLE);
			mRlPhoneCancel.setVisibility(View.GONE);

		} else if (status.equals(appoint_one_person)) {
			String avatar = PreferenceUtils.getString(getContext(), "avatar");
			String realname = PreferenceUtils.getString(getContext(), "realname");
			mSdvHeader.setImageURI(Uri.parse(avatar));
			mTvName.setText(realname);
			mRlHeaherOne.setVisibility(View.VISIBLE);
			mRlHeaherTwo.setVisibility(View.GONE);
			mRlPhone.setVisibility(View.GONE);
			mRlPhoneCancel.setVisibility(View.VISIBLE);
			// In state "2" the input is made unclickable and its hint turns white.
			mEtPhone.setHintTextColor(Color.WHITE);
			mEtPhone.setClickable(false);
		} else if (status.equals(two_person)) {
			mRlHeaherOne.setVisibility(View.GONE);
			mRlHeaherTwo.setVisibility(View.VISIBLE);
			mRlPhone.setVisibility(View.GONE);
			mRlPhoneCancel.setVisibility(View.GONE);
			{
				// In the paired layout the user's own avatar and name go to the "women" slots and
				// the partner's to the "man" slots. The partner avatar also gets this view as
				// click listener, which opens the break-up dialog.
				String loveAvatar = PreferenceUtils.getString(getContext(), "love_avatar");
				String loveRealname = PreferenceUtils.getString(getContext(), "love_realname");
				String avatar = PreferenceUtils.getString(getContext(), "avatar");
				String realname = PreferenceUtils.getString(getContext(), "realname");
				mSdvHeaderWomen.setImageURI(Uri.parse(avatar));
				mTvNameWomen.setText(realname);
				mSdvHeaderMan.setImageURI(Uri.parse(loveAvatar));
				mSdvHeaderMan.setOnClickListener(this);
				mTvNameMan.setText(loveRealname);
			}
		}
	}

	@SuppressLint("NewApi")
	private void initEvent() {
		// Only onTextChanged acts. Each change removes any pending mShowSubmit, so a number edited
		// within the 1 s spin never shows the submit image.
		mEtPhone.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mStrEditText = mEtPhone.getText().toString();
				handler.removeCallbacks(mShowSubmit);
				// For a valid number the leaf spins a full turn about its centre for 1 s.
				// Otherwise the leaf is shown again and the plain semicircle image comes back.
				if (isMobileNO(mEtPhone.getText().toString())) {
					AnimationSet as = new AnimationSet(true);
					RotateAnimation ra = new RotateAnimation(0F, 360F,
							Animation.RELATIVE_TO_SELF, 0.5F,
							Animation.RELATIVE_TO_SELF, 0.5F);
					ra.setDuration(1000L);
					as.addAnimation(ra);
					mIvLeaf.startAnimation(as);
					handler.postDelayed(mShowSubmit, 1000L);
				} else {
					mIvLeaf.setVisibility(View.VISIBLE);
					mIvSemicircle
					.setBackgroundResource(R.drawable.appoint_semicircle);
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// 设置监听
		mIvSemicircle.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				// Submitting works only in state "1" and needs a valid number. A valid number
				// sends message 1, the membership check, and an invalid one shows a toast.
				if (state.equals(one_person)) {
					if(isMobileNO(mEtPhone.getText().toString())){
						handler.sendEmptyMessage(1);
					}else{
						Toast.makeText(context, "请确认手机号是否正确", Toast.LENGTH_SHORT).show();
					}

				}
			}
		});
		mIvSemicircleCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancelling works only in state "2", where it sends message 2.
				if (state.equals(appoint_one_person)) {


					handler.sendEmptyMessage(2);

				}
			}
		});
	}
	// 获取到Java控件
	private void initView() {
		// Only looks up views and fills names and avatars. If AppUtils.isValidValue accepts the
		// stored loveid, the paired slots are filled. Otherwise the single slots are.
		mRlHeaherOne = (RelativeLayout) findViewById(R.id.rl_heaher_one);
		mRlHeaherTwo = (RelativeLayout) findViewById(R.id.rl_heaher_two);
		mRlPhone = (RelativeLayout) findViewById(R.id.rl_phone);
		mRlPhoneCancel = (RelativeLayout) findViewById(R.id.rl_phone_cancel);

		mSdvHeader = (SimpleDraweeView) findViewById(R.id.sdv_header);
		mSdvHeaderWomen = (SimpleDraweeView) findViewById(R.id.sdv_header_women);
		mSdvHeaderMan = (SimpleDraweeView) findViewById(R.id.sdv_header_man);

		mTvName = (TextView) findViewById(R.id.tv_name);
		mTvNameWomen = (TextView) findViewById(R.id.tv_name_women);
		mTvNameMan = (TextView) findViewById(R.id.tv_name_man);

		mEtPhone = (EditText) findViewById(R.id.et_phone);
		mIvSemicircle = (ImageView) findViewById(R.id.iv_semicircle);
		mIvLeaf = (ImageView) findViewById(R.id.iv_leaf);
		mIvSemicircleCancel = (ImageView) findViewById(R.id.iv_semicircle_cancel);
		String avatar = PreferenceUtils.getString(getContext(), "avatar");
		String realname = PreferenceUtils.getString(getContext(), "realname");
		// The partner-avatar listener is set here too, so a stored pairing can open the break-up
		// dialog before setStatus("3") is called.
		if (AppUtils.isValidValue(PreferenceUtils.getString(getContext(), "loveid"))) {
			String loveAvatar = PreferenceUtils.getString(getContext(), "love_avatar");
			String loveRealname = PreferenceUtils.getString(getContext(), "love_realname");
			mSdvHeaderWomen.setImageURI(Uri.parse(avatar));
			mTvNameWomen.setText(realname);
			mSdvHeaderMan.setImageURI(Uri.parse(loveAvatar));
			mSdvHeaderMan.setOnClickListener(this);
			mTvNameMan.setText(loveRealname);
		} else {
			System.out.println("----avatar"+avatar);
			mSdvHeader.setImageURI(Uri.parse(avatar));
			mTvName.setText(realname);
		}
	}

	/**
	 * Accepts exactly 11 digits starting with 1, since String.matches must match the whole string.
	 * For example, "13800000000" passes, while "1380000000" (10 digits) and "+8613800000000" fail.
	 * Null or empty returns false.
	 */
	public static boolean isMobileNO(String mobiles) {
		if (TextUtils.isEmpty(mobiles))
			return false;
		return mobiles.matches("[1]\\d{10}");
	}

	final void requestIsExist(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", mEtPhone.getText().toString());
		new JsonResponseHandler((Activity) context, false).post(
				new ResultCallback() {
					@Override
					public void displayResult(int status, String response) {
						try {
							// Uses org.json here, unlike the fastjson parsing in the other
							// callbacks, so malformed JSON raises the checked JSONException caught
							// below.
							org.json.JSONObject json = new org.json.JSONObject(response);
							// The data object is read before state is checked. If it is missing,
							// getJSONObject throws, the exception is only printed, and no dialog
							// appears.
							String avatar = json.getJSONObject("data").optString("avatar");
							// A "success" state shows the not_member_str text with a share option.
							// Any other state shows the member_str text with a confirm that leads
							// to the invite.
							if ("success".equals(json.getString("state"))) {

								PromptDialog dialog = new PromptDialog(
										context, "");
								dialog.show();
								String userAvatar = PreferenceUtils
										.getString(context, "avatar");
								dialog.setImageUri(avatar);
								dialog.setCancelText("取消");
								dialog.setOkText("分享");
								dialog.setContent(String.format(
										"%s\n%s",
										mEtPhone.getText().toString(),
														context.getString(R.string.not_member_str)));
								// Confirming the share puts the panel into state "2" with no
								// invite request, then opens ShareActivity. There is no local
								// state variable in this callback, so the assignment reaches the
								// field.
								dialog.setListener(new PromptListener() {

									@Override
									public void negativeAction() {
									}

									@Override
									public void positiveAction() {
										mEtPhone.setText(null);
										mIvLeaf.setVisibility(View.GONE);
										mRlPhoneCancel
										.setVisibility(View.VISIBLE);
										mRlPhone.setVisibility(View.GONE);
										state = appoint_one_person;
										// Request code 11 means the result goes to the host
										// Activity's onActivityResult, not to this view.
										Intent intent = new Intent(context,
												ShareActivity.class);
										intent.putExtra("shareUrl",
												"http://www.sharehost.example/api-share-download");
										intent.putExtra("shareTitle", "示例应用");
										intent.putExtra("shareText",
												"还记得我们的约定么，我在示例应用等你");
										intent.putExtra("shareImageUrl", "1");
										((Activity) context)
										.startActivityForResult(
												intent, 11);
									}

								});

							} else {
								PromptDialog dialog = new PromptDialog(
										context, "");
								dialog.show();
								String userAvatar = PreferenceUtils
										.getString(context, "avatar");
								dialog.setImageUri(avatar);
								dialog.setCancelText("取消");
								dialog.setOkText("确认");
								dialog.setContent(String.format(
										"%s\n%s",
										mEtPhone.getText().toString(),
										context.getString(R.string.member_str)));
								dialog.alignContentCenter();
								dialog.setListener(new PromptListener() {

									@Override
									public void negativeAction() {
									}

									@Override
									public void positiveAction() {
										// Goes through the handler instead of calling InviteLover
										// directly, so the invite runs as a separate message after
										// the dialog callback returns.
										handler.sendEmptyMessage(3);
									}

								});
							}
							System.out.println("--2--"+System.currentTimeMillis());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, IS_MEMBER_URL, params);
	}

	/**
	 * Created with the no-argument constructor, so it posts to the Looper of the thread that
	 * builds this view.
	 */
	Handler handler = new Handler() {
		@SuppressWarnings("deprecation")
		public void handleMessage(Message msg) {
			// Message codes: 1 runs the membership check, 2 cancels the invite, 3 sends the
			// invite, 4 ends the pairing, and 0 does nothing.
			switch (msg.what) {
			case 0:
				break;
			case 1:
				requestIsExist();
				break;
			case 2:
				cancelInvite();

				break;
			case 3:
				InviteLover();
				break;
			case 4:
				breakUp();

				break;
			}
		}
	};

	/**
	 * Only the partner's avatar is handled here. It is wired when the paired layout is shown.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sdv_header_man:
			// The dialog body is the stored invite_username followed by the break_mebership
			// string.
			PromptDialog dialog = new PromptDialog(context, "");
			dialog.show();
			dialog.setImageUri(PreferenceUtils.getString(getContext(), "love_avatar"));
			dialog.setCancelText("取消");
			dialog.setOkText("解除");
			dialog.setContent(String.format("%s\n%s",
					PreferenceUtils.getString(context, "invite_username"),
					context.getString(R.string.break_mebership)));
			dialog.alignContentCenter();
			dialog.setListener(new PromptListener() {

				@Override
				public void negativeAction() {
				}

				@Override
				public void positiveAction(){
					// The break-up request is left to the host's listener and is not started from
					// here.
					if (cancelLoverShip != null) {
						cancelLoverShip.cacelLover();
					}

				}
			});
			break;
		default:
			break;
		}
	}
	public void setCancelLoverShip(CancelLoverShip cancelLoverShip)
	{
		this.cancelLoverShip = cancelLoverShip;
	}
	/**
	 * Implemented by the host to handle the user's confirmation of a break-up.
	 */
	public interface CancelLoverShip{
		void cacelLover();

	}

	/**
	 * Stores the state, redraws the panels for it, and wires the listeners on the first call only.
	 * This must be called before the view reacts to input.
	 */
	public void setStatus(String status) {
		// The state is stored before initData, so the guards see the new value as soon as the
		// listeners exist.
		state = status;
		initData(status);
		if (!mEventsWired) {
			initEvent();
			mEventsWired = true;
		}
		
	}
}
