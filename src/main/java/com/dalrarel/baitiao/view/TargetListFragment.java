/*
 * Hosts the target list screen: once its view exists it registers itself as the shared instance,
 * wires both start controls, and puts a two-page pager under a sliding tab strip. Starting a
 * target goes straight to the target info screen when the stored "is_mobile" flag is "1", and
 * through phone validation otherwise; showNoTargetView swaps the target area for the empty state.
 */
package com.dalrarel.baitiao.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.TargetInfoActivity;
import com.dalrarel.baitiao.activity.ValidPhoneActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.entity.MyTargetEntity;
import com.dalrarel.baitiao.entity.TargetEntity;

import java.util.ArrayList;
import java.util.List;

public class TargetListFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Assigned in onViewCreated, so getInstance returns null until a view has been created, and
	 * afterwards the most recent fragment to reach that point.
	 */
	private static TargetListFragment instance;
	private RelativeLayout noTargetView;
	private LinearLayout targetsView;
	private MyTargetEntity myTargets;  // 所有的项目列表
	
	public static TargetListFragment getInstance(){
		return instance;
	}
	
	// 获取项目
	public List<TargetEntity> getTargetList(){
		// Order is done, then continuing, then nopay. Empty while myTargets is not loaded.
		List<TargetEntity> list = new ArrayList<TargetEntity>();
		if(myTargets == null){
			return list;
		}
		list.addAll(myTargets.getDone());
		list.addAll(myTargets.getContinuing());
		list.addAll(myTargets.getNopay());
		return list;
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.start_target_btn){
			// Only the exact string "1" counts as a validated phone; any other stored value sends
			// the user to ValidPhoneActivity with the validation flag set.
			if("1".equals(PreferenceUtils.getString2(getActivity(),"is_mobile"))){
				startActivity(new Intent(getActivity(), TargetInfoActivity.class));
			}else{
				Intent intent = new Intent(getActivity(), ValidPhoneActivity.class);
				intent.putExtra("vaildPhoneFlag", true);
				startActivity(intent);
			}
		}else if(v.getId() == R.id.start_target){
			// This second start control opens the target info screen without the phone check.
			startActivity(new Intent(getActivity(), TargetInfoActivity.class));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.target_list_fragment, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		instance = this;
		
		view.findViewById(R.id.start_target_btn).setOnClickListener(this);
		view.findViewById(R.id.start_target).setOnClickListener(this);

		noTargetView = (RelativeLayout) view.findViewById(R.id.no_target_view);
		targetsView = (LinearLayout) view.findViewById(R.id.targets_view);
		
		ViewPager mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
		mViewPager.setAdapter(new SamplePagerAdapter(this));

		SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
		mSlidingTabLayout.setViewPager(mViewPager, 3);
	}
	
	/**
	 * Relies on the views looked up in onViewCreated, so it must not be called before the
	 * fragment's view has been created.
	 */
	public void showNoTargetView(){
		targetsView.setVisibility(View.GONE);
		noTargetView.setVisibility(View.VISIBLE);
	}

}
