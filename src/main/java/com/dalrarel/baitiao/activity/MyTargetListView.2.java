/*
 * Fragment listing the user's targets. loadData calls refreshTargets, which sends a logged-out
 * user to LoginActivity and otherwise posts the uid to the demand endpoint with callbacks built in
 * the constructor. Rows come from MyTargetListAdapter, which routes taps here: add-money opens
 * TargetPreviewActivity, the avatar opens BridePreviewActivity, and the top area opens
 * MoreReplyListActivity for the entry's post. A long press on the top area asks for confirmation,
 * and cancelTarget then posts the delete, which MyTargetDeleteCallback answers.
 */
package com.dalrarel.baitiao.activity;

/**
 * 列表界面
 */
@ContentView(R.layout.target_list)
public class MyTargetListView extends BaseTabFragment 
{
	@ViewInject(R.id.target_list)
	ListView targetList;
	@ViewInject(R.id.target_linear1)
	LinearLayout mTarget;
	private boolean needsRefreshCarList = true;

	/**
	 * Shared with MyTargetListAdapter, which reads it, and with MyTargetDeleteCallback, which
	 * removes entries from it directly.
	 */
	List<TargetEntity> targets;
	MyTargetListAdapter targetAdapter;
	private MyTargetErrorCallback refreshErrorCallback;
	private MyTargetResultCallback refreshSuccessCallback;
	private MyTargetErrorCallback2 deleteErrorCallback;
	Context context;

	/**
	 * markIcons, categoryNames and categoryIds are parallel arrays matched by index in the
	 * adapter, so an entry added to one needs the same index in the other two.
	 */
	int[] markIcons = { R.drawable.m_live_mark,
			R.drawable.m_study_mark, R.drawable.m_marry_mark,
			R.drawable.m_travel_mark, R.drawable.m_car_mark,
			R.drawable.m_house_mark };
	String[] categoryNames = { "生活", "学习", "婚礼", "旅游", "豪车", "房子" };
	String[] categoryIds = { "2", "3", "8", "6", "4", "9" };
	private String delRequestUrl = ServiceUrls.SERVICE_HOST + "/wemall/openapi/demand/del";

	/**
	 * getContext() returns null before the fragment is attached, so onAttach replaces context with
	 * the attaching activity. The callbacks and adapter are created once here and reused across
	 * refreshes.
	 */
	public MyTargetListView() 
	{
		this.context = getContext();
		refreshErrorCallback = new MyTargetErrorCallback(this);
		refreshSuccessCallback = new MyTargetResultCallback(this);
		deleteErrorCallback = new MyTargetErrorCallback2(this);
		targets = new ArrayList<TargetEntity>();
		targetAdapter = new MyTargetListAdapter(this);
	}

	@Override
	public void onAttach(android.app.Activity activity)
	{
		super.onAttach(activity);
		this.context = activity;
	}

	// 加载列表数据
	public void loadData() 
	{
		// Within this class the flag is only ever set to true, so each loadData call refreshes.
		if (needsRefreshCarList) 
		{
			refreshTargets();
		}
	}

	public void refreshTargets()
	{
		PreferenceUtils
				.putBoolean(context, PreferenceUtils.NEED_REFRESH, true);
		// A logged-out user is sent to login and no request is made; the loading indicator is
		// shown only after this check.
		if (!PreferenceUtils.hasLoggedIn(context)) 
		{
			//跳转
			Intent intent = new Intent(context, LoginActivity.class);
			getActivity().startActivity(intent);
			return;
		}
		showLoading("加载列表数据");
		PreferenceUtils.putBoolean(context, PreferenceUtils.NEED_REFRESH, true);
		needsRefreshCarList = true;
		String userid = PreferenceUtils.getString(context,
				PreferenceUtils.UID);
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", userid);
		new HttpUtil().executeRemoteTask(getActivity(), ServiceUrls.SERVICE_HOST + "/wemall/openapi/demand/demand", params, refreshSuccessCallback, refreshErrorCallback,true);
	}

	// 列表项点击监听
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.add_money://筹钱按钮
			{
				// The position comes from the plain tag the adapter sets in getView.
				Integer position = (Integer) v.getTag();
				TargetEntity target = targets.get(position);
				String id = target.getId();
				Intent intent = null;
				intent = new Intent(context,com.dalrarel.baitiao.activity.TargetPreviewActivity.class);
				intent.putExtra("target_id", id);
				startActivity(intent);
			}
			break;
			case R.id.profile_img://头像

				Integer position1 = (Integer) v.getTag();
				TargetEntity target = targets.get(position1);
				Intent intent = new Intent(context,BridePreviewActivity.class);
				intent.putExtra("avatar", target.getLove_avatar());
				intent.putExtra("name", target.getLove_name());
				intent.putExtra("love_id", target.getLove_user_id());
				intent.putExtra("target_id", target.getId());
				intent.putExtra("title",target.getTitle());
				intent.putExtra("title",target.getTitle());
				startActivity(intent);

			break;
			
			// The top area keeps its position under the key R.id.top_view, not as the plain tag.
			case R.id.top_view:
				position1 = (Integer) v.getTag(R.id.top_view);
				target = targets.get(position1);
				Intent lintent = new Intent(context,MoreReplyListActivity.class);
				lintent.putExtra("post_id", target.getPost_id());
				startActivity(lintent);
				break;
			default:
				break;
		}
	}

	/**
	 * 取消心愿单
	 * @param targetId	心愿单Key
	 * @param position	心愿单在心愿单列表中的位置
	 */
	public void cancelTarget(String targetId, int position)
	{
		showLoading("正在删除，请稍候");
		RequestParams params = new RequestParams();
		params.addBodyParameter("loveid", targetId);
		// position goes to MyTargetDeleteCallback, which captures the entry at that index now, so
		// the same entry is removed when the reply arrives.
		new HttpUtil().executeRemoteTask(getActivity(), delRequestUrl, params, new MyTargetDeleteCallback(this, position), deleteErrorCallback,true);
	}

	@Override
	public boolean onLongClick(View v) 
	{
		final Integer position;
		final TargetEntity target;
		// The keyed tag is read before the id is checked, so this listener must be set only on
		// views that carry an R.id.top_view tag, as the adapter does for topLayout.
		position = (Integer) v.getTag(R.id.top_view);
		target = targets.get(position);
		switch (v.getId()) 
		{
			case R.id.top_view:
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("确定取消该心愿单？");
				builder.setIcon(R.drawable.logo);
				// The listener carries the entry id and position, so cancelTarget can run once the
				// user confirms.
				builder.setPositiveButton(
						"确认",new MyTargetConfirmDialogListener(this, target.getId(), position));
				builder.setNegativeButton("取消", null);
				builder.show();
				break;
				
			default:
				break;
		}
		// Returning true consumes the long press, so the top view's click does not fire on
		// release.
		return true;
	}
}
