/*
 * Shows the user's saving targets and partner state. onViewCreated binds the views and calls
 * requestInfo, which posts to the my-target endpoint. On a result it refills the shared list, sets
 * the top view's status, may show an invitation prompt and attaches a child SlidingTabAddFragment
 * through setDefaultFragment. Rows built by MyAdapter send taps and long presses back to this
 * fragment, which reads the row index from view tags to open purchase or detail screens or to
 * delete a target through deletePromise. The static updateFlag asks for a reload on the next
 * onResume, and the static myTargetEntity holds the last parsed response.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.analytics.agent.PageAnalytics;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.IntroduceActivity;
import com.dalrarel.baitiao.activity.PurchaseActivity;
import com.dalrarel.baitiao.activity.SlidingTabAddFragment;
import com.dalrarel.baitiao.activity.StartUpFragement;
import com.dalrarel.baitiao.activity.TargetDetailInfoActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.entity.MyTargetEntity;
import com.dalrarel.baitiao.entity.TargetEntity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TargetMainFragment extends Fragment implements View.OnClickListener,
		View.OnLongClickListener, AppointLinearLayout.CancelLoverShip {
	/**
	 * String.format only joins the parts, so AppConstants.BASE_URL must already end with its own
	 * separator before "api-target-my" is appended; the same holds for the other endpoint
	 * constants.
	 */
	private final String MY_TARGET_URL = String.format("%sapi-target-my",
			AppConstants.BASE_URL);
	private TargetBottomView chooseTargetView;
	private ViewFlipper viewAnimator;
	private ListView targetListView;
	/**
	 * Static, so other screens can set it without a reference to this fragment; onResume reloads
	 * once when it is true and clears it.
	 */
	public static boolean updateFlag = false;
	AppointLinearLayout targetTopView;
	LinearLayout targetListViews;
	Button startBtn;
	MyAdapter adapter;
	List<TargetEntity> list;
	private SlidingTabAddFragment fragment;
	/**
	 * Static copy of the last parsed response, returned by getMyTargetEntity and passed to the
	 * child fragment; it stays null until the first request returns.
	 */
	static MyTargetEntity myTargetEntity;
	final String REFUSE_INVITE_URL = String.format("%sapi-love-refuseinvite",
			AppConstants.BASE_URL);
	final String AGREE_INVITE_URL = String.format("%sapi-love-agreeinvite",
			AppConstants.BASE_URL);

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		chooseTargetView = (TargetBottomView) view
				.findViewById(R.id.choose_target_view);
		viewAnimator = (ViewFlipper) view.findViewById(R.id.viewFlipper);
		targetTopView = (AppointLinearLayout) view
				.findViewById(R.id.target_top_view);
		targetListViews = (LinearLayout) view
				.findViewById(R.id.target_list_views);

		// Registers this fragment so the top view can call cacelLover, which leads to breakUp.
		targetTopView.setCancelLoverShip(this);
		targetListView = (ListView) view.findViewById(R.id.target_listview);
		startBtn = (Button) view.findViewById(R.id.start_btn);
		list = new ArrayList<TargetEntity>();
		adapter = new MyAdapter(this, getActivity(), list);
		startBtn.setOnClickListener(this);
		view.findViewById(R.id.all_targets_view).setOnClickListener(this);
		list = new ArrayList<TargetEntity>();
		// Loads at once when the view exists. The response callback uses targetTopView, startBtn
		// and targetListViews, so the lookups above must run first.
		requestInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Automatic page tracking is turned off, so onResume and onPause report the page by name
		// themselves.
		PageAnalytics.setAutoPageTracking(false);
		return inflater.inflate(R.layout.target_main_fragment, container, false);
	}

	/**
	 * Asks the child fragment to refresh; it does nothing until setDefaultFragment has created
	 * that fragment.
	 */
	public void showSecondView() {
		if (fragment != null) {
			fragment.refresh();
		}

	}

	/**
	 * Dispatches by view id. getView stores the row index as a plain tag on the profile and
	 * add_money views, and under the key R.id.top_view on the row itself, so each branch reads its
	 * tag the matching way.
	 */
	@Override
	public void onClick(final View v) {
		if (v.getId() == R.id.profile) {
			int position = (int) v.getTag();
			if (AppUtils.isValidValue(list.get(position).getLove_avatar())) {
			}
		} else if (v.getId() == R.id.add_money) {
			int position = (int) v.getTag();
			// The chosen target id is saved in preferences before PurchaseActivity starts, and the
			// row's fid goes along as an extra.
			PreferenceUtils.putString(getActivity(), "target_id", list
					.get(position).getTarget_id());
			Intent intent = new Intent(getActivity(), PurchaseActivity.class);
			intent.putExtra("fid", list.get(position).getFid());
			startActivity(intent);
		} else if (v.getId() == R.id.start_btn) {
			startActivity(new Intent(getActivity(), StartUpFragement.class));
		} else if (v.getId() == R.id.all_targets_view) {
			// my targets and my partner's, in the mall host (ShoppingCacheActivity type "11")
			startActivity(new Intent(getActivity(), ShoppingCacheActivity.class).putExtra("type", "11"));
		} else if (v.getId() == R.id.top_view) {
			int position = (int) v.getTag(R.id.top_view);
			String target_id = list.get(position).getTarget_id();
			Intent intent = new Intent(getActivity(),
					TargetDetailInfoActivity.class);
			intent.putExtra("target_id", target_id);
			getActivity().startActivity(intent);
		}

	}

	public TargetMainFragment() {
		super();
	}

	@Override
	public void onResume() {
		super.onResume();
		PageAnalytics.onPageStart("targetMainFragement");
		// Redraws rows in case the list changed while the page was paused.
		adapter.notifyDataSetChanged();
		// A pending reload runs once: the flag is cleared right after requestInfo is sent, so a
		// later resume does not repeat it, and the "startTarget" preference is reset at the same
		// time.
		if (updateFlag) {
			System.out.println("param--------update");
			requestInfo();
			updateFlag = false;
			showSecondView();
			PreferenceUtils.putBoolean(getActivity(), "startTarget", false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		PageAnalytics.onPageEnd("targetMainFragement");
	}

	/**
	 * Row adapter whose count and item lookup go to the owner's list field, while getView reads
	 * rows from the tList it was built with.
	 */
	class MyAdapter extends ArrayAdapter<TargetEntity> {
		int resource;
		private int mResourceId;
		List<TargetEntity> tList;
		final TargetMainFragment owner;

		public MyAdapter(TargetMainFragment targetMainFragment,
				Context context, List tList) {
			super(context, 0, tList);
			owner = targetMainFragment;
			this.tList = tList;
		}

		@Override
		public int getCount() {
			return owner.list.size();
		}

		@Override
		public TargetEntity getItem(int position) {
			return owner.list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Only a new row is inflated and has its child views looked up. A recycled row reuses
			// the ViewHolder kept in its tag, so every field below must be reset for each
			// position.
			if (convertView == null) {
				holder = new ViewHolder(this);
				convertView = LayoutInflater.from(owner.getActivity()).inflate(
						R.layout.target_list_item_view, null);
				holder.listItemView = (LinearLayout) convertView
						.findViewById(R.id.top_view);
				holder.markText = (TextView) convertView
						.findViewById(R.id.mark_text);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.target_title_text);
				holder.lackAmountText = (TextView) convertView
						.findViewById(R.id.lack_amount_text);
				holder.earnAmountText = (TextView) convertView
						.findViewById(R.id.earn_amount_text);
				holder.profile = (SimpleDraweeView) convertView
						.findViewById(R.id.profile_img);
				holder.addMoneyBtn = (LinearLayout) convertView
						.findViewById(R.id.add_money);
				holder.markImage = (ImageView) convertView
						.findViewById(R.id.mark_view);
				holder.progress = (ProgressBar) convertView
						.findViewById(R.id.complete_progress);
				holder.lackAmountMarkText = (TextView) convertView
						.findViewById(R.id.lack_left_text);
				holder.percentText = (TextView) convertView
						.findViewById(R.id.pro_percent);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			TargetEntity t = tList.get(position);
			holder.titleText.setText(t.getTitle());

			// A negative lack amount or a completed plan shows the invested total instead
			if (((!AppUtils.isValidValue(t.getLack_money()))
					|| (!t.getLack_money().startsWith("-")))
					&& !"100".equals(t.getPlan())) {
				holder.lackAmountMarkText.setText("还需金额");
				holder.lackAmountText.setText(t.getLack_money());
			} else {
				holder.lackAmountMarkText.setText("投资总额");
				holder.lackAmountText.setText(t.getSum_financing_amount());
			}
			holder.earnAmountText.setText(t.getIncome());
			if (AppUtils.isValidValue(t.getLove_avatar())) {
				holder.profile.setImageURI(Uri.parse(t.getLove_avatar()));
			} else {
				// Clears the image so a recycled row does not keep a previous avatar.
				holder.profile.setImageURI((Uri) null);
			}

			// fid picks the row style. "8" shows the invested total, a fixed 50% and the gift
			// button. Every other fid shows the progress bar with the money button.
			if ("1".equals(t.getFid())) {
				holder.progress.setVisibility(View.VISIBLE);
				holder.addMoneyBtn
						.setBackgroundResource(R.drawable.add_money_btn_selector);
			} else if ("8".equals(t.getFid())) {
				holder.lackAmountMarkText.setText("投资总额");
				holder.lackAmountText.setText(t.getSum_financing_amount());
				holder.markImage
						.setBackgroundResource(R.drawable.m_marry_mark);
				holder.progress.setProgress(50);
				holder.percentText.setText("50%");
				holder.addMoneyBtn
						.setBackgroundResource(R.drawable.add_gift_btn_selector);
			} else {
				holder.progress.setVisibility(View.VISIBLE);
				holder.addMoneyBtn
						.setBackgroundResource(R.drawable.add_money_btn_selector);
			}
			// Each clickable child stores this row's position so onClick and onLongClick can find
			// the entry. Recycled rows overwrite the tag here, so a stale index never survives a
			// rebind.
			holder.addMoneyBtn.setTag(position);
			holder.profile.setTag(position);
			holder.listItemView.setTag(R.id.top_view, position);
			holder.addMoneyBtn.setOnClickListener(owner);
			holder.profile.setOnClickListener(owner);
			holder.listItemView.setOnClickListener(owner);
			holder.listItemView.setOnLongClickListener(owner);

			if (!"8".equals(t.getFid())) {
				// The plan is parsed as a whole percentage, so "40" gives progress 40 and the text
				// "40%". A plan that is not numeric throws NumberFormatException during layout.
				holder.progress.setProgress(Integer.parseInt(t.getPlan()));
				holder.percentText.setText(t.getPlan() + "%");
			}
			// The mark is reset first, so a fid not in fids shows no mark. The loop then applies
			// the entry whose index matches: fid "14" is at index 2 and takes the third drawable
			// and text.
			holder.markImage.setBackgroundResource(0);
			holder.markText.setText("");
			for (int i = 0; i < fids.length; i++) {
				if (fids[i].equals(t.getFid())) {
					holder.markImage.setBackgroundResource(dra_ids[i]);
					holder.markText.setText(mark_texts[i]);
				}
			}
			return convertView;
		}

		class ViewHolder {
			final MyAdapter adapter;
			public TextView titleText;
			public TextView lackAmountText;
			public TextView earnAmountText;
			public SimpleDraweeView profile;
			public LinearLayout addMoneyBtn;
			public ImageView markImage;
			public ProgressBar progress;
			public LinearLayout listItemView;
			public TextView markText;
			public TextView percentText;
			public TextView lackAmountMarkText;

			ViewHolder(MyAdapter adapter) {
				this.adapter = adapter;
			}
		}
	}

	/**
	 * Parallel arrays read together: fids[i] selects dra_ids[i] and mark_texts[i], so all three
	 * must keep the same length and order.
	 */
	final String[] fids = { "1", "5", "14", "15", "16", "17", "18", "19", "8" };
	final int[] dra_ids = { R.drawable.m_trip_mark, R.drawable.m_marry_mark,
			R.drawable.m_food_mark, R.drawable.m_shopping_mark,
			R.drawable.m_entertainment_mark, R.drawable.m_educate_mark,
			R.drawable.m_health_mark, R.drawable.m_other_mark,
			R.drawable.m_marry_mark };
	final String[] mark_texts = { "旅行", "结婚", "美食", "购物", "娱乐", "教育", "健康", "其他",
			"体验" };

	final void requestInfo() {
		System.out.println("currentindexrequestInfo");
		HashMap<String, String> params = new HashMap<String, String>();
		// Adds the shared request parameters for this URL before posting.
		AppUtils.addCommonParams(params, MY_TARGET_URL);
		// Server errors go to a prompt dialog showing the message, and successful bodies go to
		// displayResult.
		new JsonResponseHandler(getActivity(), new ErrorMessageCallback() {

			@Override
			public void showError(String msg) {
				PromptDialog dialog = new PromptDialog(getActivity(), "提示");
				dialog.show();
				dialog.setContent(msg);
			}
		}).post(new ResultCallback() {

			@Override
			public void displayResult(int statusCode, String result) {
				// The intro is one-shot: the flag is cleared before IntroduceActivity starts, so
				// it opens once each time the flag is set.
				if (PreferenceUtils.getBooleanWithDefault(getActivity(),
						"showIntroInfo", false)) {
					PreferenceUtils.putBoolean(getActivity(), "showIntroInfo",
							false);
					Intent intent = new Intent(getActivity(),
							IntroduceActivity.class);
					startActivity(intent);
				}

				System.out.println("data" + result);
				// The parsed response replaces the static entity, and the list object is kept but
				// emptied and refilled in place.
				myTargetEntity = JSON.parseObject(result, MyTargetEntity.class);
				list.removeAll(list);
				list.addAll(myTargetEntity.getTarget_list());
				adapter = new MyAdapter(TargetMainFragment.this, getActivity(),
						new ArrayList<TargetEntity>());
				final String have_love = myTargetEntity.getHave_love();
				final String is_invited = myTargetEntity.getIs_invited();
				final String invite_love = myTargetEntity.getInvite_love();
				// Partner fields are cached in preferences only when the response names an inviter
				// uid. breakUp later reads "loveid" from this cache.
				if (AppUtils.isValidValue(myTargetEntity.getInvite_uid())) {
					PreferenceUtils.putString(getActivity(), "loveid", ""
							+ myTargetEntity.getInvite_uid());
					PreferenceUtils.putString(getActivity(), "love_avatar",
							myTargetEntity.getInvite_avatar());
					PreferenceUtils.putString(getActivity(), "love_realname",
							myTargetEntity.getInvite_realname());
					PreferenceUtils.putString(getActivity(), "invite_username",
							myTargetEntity.getInvite_username());
				}

				// Top view status is "3" when a partner exists, "2" when an invite is pending, and
				// "1" otherwise; have_love wins if both are "1".
				if ("1".equals(have_love)) {
					targetTopView.setStatus("3");
				} else if ("1".equals(invite_love)) {
					targetTopView.setStatus("2");
				} else {
					targetTopView.setStatus("1");
				}
				// When the user has been invited, a prompt shows the inviter's avatar, username
				// and name, and the later setOkText and setCancelText calls replace the first pair
				// before the content is set.
				if ("1".equals(is_invited)) {
					PromptDialog dialog = new PromptDialog(getActivity(), "");
					dialog.show();
					dialog.setImageUri(myTargetEntity.getInvite_avatar());
					dialog.setCancelText("取消");
					dialog.setOkText("确认");
					String invitePart = String.format(
							"%s%s",
							myTargetEntity.getInvite_realname(),
							getActivity().getString(
									R.string.invited_member_str));
					String msg = String.format(
							"%s\n%s",
							myTargetEntity.getInvite_username(),
							invitePart);
					dialog.setOkText("答应");
					dialog.setCancelText("拒绝");
					dialog.setContent(msg);
					dialog.alignContentCenter();
					// One parameter map, holding love_uid, is shared by both answers; each adds
					// the common parameters for its own URL before posting.
					final Map<String, String> params = new HashMap<String, String>();
					params.put("love_uid", myTargetEntity.getInvite_uid());
					dialog.setListener(new PromptListener() {
						
						@Override
						public void positiveAction() {
							// Agreeing posts to the agree endpoint. The callback below saves the
							// returned partner fields and switches the top view to status "3".
							AppUtils.addCommonParams(params, AGREE_INVITE_URL);
							new JsonResponseHandler(getActivity(), false).post(new ResultCallback() {
								
								@Override
								public void displayResult(int statusCode, String result) {
									try {
										org.json.JSONObject obj = new org.json.JSONObject(result);
										// Preferences and status "3" change only on a "success"
										// state. The love fields are read from its data. A missing
										// key or malformed body raises JSONException, which is
										// printed and changes nothing.
										if("success".equals(obj.getString("state"))){
											obj = obj.getJSONObject("data");
											String love_uid = obj.getString("love_id");
											String love_avatar = obj.getString("love_avatar");
											String love_realname = obj.getString("love_realname");
											String invite_username = obj.getString("invite_username");
											PreferenceUtils.putString(getActivity(),
													"loveid", love_uid);
											PreferenceUtils.putString(getActivity(),
													"love_avatar", love_avatar);
											PreferenceUtils.putString(getActivity(),
													"love_realname", love_realname);
											PreferenceUtils.putString(getActivity(),
													"invite_username",
													invite_username);
											targetTopView
													.setStatus("3");
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}, AGREE_INVITE_URL, params);
						}
						
						@Override
						public void negativeAction() {
							AppUtils.addCommonParams(params, REFUSE_INVITE_URL);
							new JsonResponseHandler(getActivity(), false).post(new ResultCallback() {
								
								@Override
								public void displayResult(int statusCode, String result) {
									JSONObject obj = JSON.parseObject(result);
									String state = obj.getString("state");
								}
							}, REFUSE_INVITE_URL, params);
						}
					});
				}

				// target_num is compared as a string. "0" hides the start button, and anything
				// else clears targetListViews and refreshes the child fragment. A null target_num
				// throws here.
				if (myTargetEntity.getTarget_num().equals("0")) {
					startBtn.setVisibility(View.GONE);
				} else {
					targetListViews.removeAllViews();
					for (int i = 0; i < myTargetEntity.getTarget_list().size(); i++) {
						MyTargetItemView tii = new MyTargetItemView(
								getActivity(), list.get(i));
					}
					showSecondView();
				}
				// This runs on both branches, so the child fragment is attached or shown after
				// every successful load.
				setDefaultFragment(0);

			}
		}, MY_TARGET_URL, params);

	}

	/**
	 * The child fragment is created only on the first call, with the current static entity; later
	 * calls just show it again. commitAllowingStateLoss lets the commit run even after state was
	 * saved, and that change is then lost on restore.
	 */
	final void setDefaultFragment(int index) {
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		if (fragment == null) {
			fragment = new SlidingTabAddFragment(6, myTargetEntity, false);

			transaction.add(R.id.main_contents, fragment);
		}

		transaction.show(fragment);
		transaction.commitAllowingStateLoss();

		// A refresh is needed only when targets exist, matching the check in requestInfo.
		if (!myTargetEntity.getTarget_num().equals("0")) {
			showSecondView();
		}

	}

	private final String CANCEL_LOVE_URL = String.format(
			"%sapi-love-cancel", AppConstants.BASE_URL);

	/**
	 * Asks the server to end the partnership, using the "loveid" saved by requestInfo or by the
	 * agree callback. On success the whole page reloads, and the server message is shown as a
	 * toast either way.
	 */
	private void breakUp() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("love_uid",
				PreferenceUtils.getString(getActivity(), "loveid"));
		AppUtils.addCommonParams(map, CANCEL_LOVE_URL);
		new JsonResponseHandler(getActivity(), false).post(
				new ResultCallback() {

					@Override
					public void displayResult(int statusCode, String result) {
						JSONObject obj = JSONObject.parseObject(result);
						String state = obj.getString("state"), message = obj
								.getString("message");
						if ("success".equals(state)) {
							requestInfo();
							Toast.makeText(getActivity(), message,
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getActivity(), message,
									Toast.LENGTH_SHORT).show();
						}
					}
				}, CANCEL_LOVE_URL, map);
	}

	private final String DELETE_PROMISE_URL = String.format(
			"%sapi-target-cancel", AppConstants.BASE_URL);

	/**
	 * targetId is what the server receives. position only picks the entry that is removed later,
	 * and that entry is captured now so later list changes cannot shift it.
	 */
	final void deletePromise(String targetId,final int position) {
		final TargetEntity target = list.get(position);
		Map<String, String> params = new HashMap<String, String>();
		params.put("target_id", targetId);
		AppUtils.addCommonParams(params, DELETE_PROMISE_URL);
		new JsonResponseHandler(getActivity(), false).post(
				new ResultCallback() {

					@Override
					public void displayResult(int statusCode, String result) {
						JSONObject obj = JSONObject.parseObject(result);
						String state = obj.getString("state"),
								message = obj.getString("message");
						if ("success".equals(state)) {
							// The entry captured when the request was sent is removed, wherever it
							// now sits, and only after the server reports "success". A failure
							// leaves the list alone and just shows the message.
							list.remove(target);
							adapter.notifyDataSetChanged();
							Toast.makeText(getActivity(), message,
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getActivity(), message,
									Toast.LENGTH_SHORT).show();
						}
					}
				}, DELETE_PROMISE_URL, params);
	}

	@Override
	public void cacelLover() {
		breakUp();
	}
	
	/**
	 * Returns the static entity, which is null before any response has been parsed.
	 */
	public static MyTargetEntity getMyTargetEntity(){
		return myTargetEntity;
	}

	@Override
	public boolean onLongClick(View v) {
		// The position comes from the tag keyed by R.id.top_view. Confirming the dialog deletes
		// the target, and cancelling does nothing. Returning true consumes the long press, so no
		// click follows it.
		final int position = (int) v.getTag(R.id.top_view);
		final String target_id = list.get(position).getTarget_id();
		PromptDialog dialog = new PromptDialog(getActivity(), "");
		dialog.show();
		dialog.setContent("确认删除此约定么？");
		dialog.alignContentCenter();
		dialog.setListener(new PromptListener() {

			@Override
			public void positiveAction() {
				deletePromise(target_id,position);
			}

			@Override
			public void negativeAction() {

			}
		});
		return true;
	}

}
