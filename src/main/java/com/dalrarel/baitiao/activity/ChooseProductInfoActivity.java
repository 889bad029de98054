/*
 * Lets the user pick one of three financing plan tiles (left, middle, right, as indexes 0, 1, 2)
 * for the "target_id" stored in preferences. Complete then opens TouziXQActivity with that plan's
 * type and financing_id. Plans are requested in onCreate, and the response goes to listener
 * objects given this activity. Until targets is non-null, checkAmount returns early and complete
 * opens nothing. A static instance is published in onCreate and cleared in onDestroy. Every
 * onResume replays the slide animations, and fadeInViews is package-private so code in this
 * package, such as the animation listener, can call it.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.TargetFinaceEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.ChooseProductItemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseProductInfoActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this activity, so a
	 * newer instance is not wiped by an older one finishing.
	 */
	private static ChooseProductInfoActivity instance;
	ChooseProductItemView leftItem;
	private ChooseProductItemView middleItem;
	private ChooseProductItemView rightItem;
	
	EditText amountEdit;
	List<TargetFinaceEntity> targets;
	
	private ImageView leftImage;
	private ImageView rightImage;
	String amountValue;
	
	private TextView bankEarnText;
	private TextView darlingEarnText;
	private ImageView darlingMarkView;
	private ImageView bankMarkView;
	
	
	
	public static ChooseProductInfoActivity getInstance(){
		return instance;
	}
	// Only parses the values; nothing is displayed from them
	final void checkAmount(String amountStr){
		if (targets == null) {
			return;
		}
		// Integer.parseInt throws NumberFormatException for non-numeric text; callers pass
		// investAmount, which starts as "0".
		int amount =Integer.parseInt(amountStr);
		// selectedIndex must be below targets.size(), so tapping the right tile needs at least
		// three plans.
		TargetFinaceEntity target = targets.get(selectedIndex);
		
		// Double.parseDouble throws on null, so amountValue must be set before any tile is tapped
		// once targets exists.
		double amountPer = Double.parseDouble(this.amountValue);
	}
	
	// 加载动画
	   private void startSlideInAnimation(){
	       // 第一步：创建动画
	       TranslateAnimation ta=new TranslateAnimation( 0, AppUtils.dpToPx(300) , 0, 0);
	       // 第二步：设置播放方式，主要是时长，是否回弹等
	       ta.setInterpolator(new LinearInterpolator());
	       // Both slides move 300 dp over 1000 ms at a constant speed, and setFillAfter keeps each
	       // image at its end position after the run.
	       ta.setDuration(1000);
	       ta.setFillAfter(true);

	       // 开始播放
	       this.leftImage.startAnimation(ta);
	   }

	   private void startSlideOutAnimation(){
	       // 第一步：创建动画
	       TranslateAnimation ta=new TranslateAnimation( 0, -AppUtils.dpToPx(300) , 0, 0);
	       // 第二步：设置播放方式，主要是时长，是否回弹等
	       ta.setInterpolator(new LinearInterpolator());
	       ta.setDuration(1000);
	       ta.setFillAfter(true);
	       // Only the slide-out gets a listener, so any follow-up is tied to the right image's
	       // animation and not the left one.
	       ta.setAnimationListener(new ChooseProductAnimationListener(this));

	       // 开始播放
	       this.rightImage.startAnimation(ta);
	   }
	   final void fadeInViews(){
		    // A single AlphaAnimation instance is started on all four views, so they fade from 0
		    // to 1 together over one second.
		    AlphaAnimation aa=new AlphaAnimation(0, 1);
            aa.setDuration(1000);   
           aa.setInterpolator(new LinearInterpolator());
           aa.setFillAfter(true);
           //开启动画
	       this.bankEarnText.startAnimation(aa);
	       this.bankMarkView.startAnimation(aa);
	       
	       this.darlingEarnText.startAnimation(aa);
	       this.darlingMarkView.startAnimation(aa);
	   }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The instance is published before the layout is set, so it is reachable even while views
		// are still unset.
		instance=this;
		setContentView(R.layout.choose_product_activity);
		this.leftItem =(ChooseProductItemView) this.findViewById(R.id.left);
		this.middleItem =(ChooseProductItemView) this.findViewById(R.id.middle);
		this.rightItem =(ChooseProductItemView) this.findViewById(R.id.right);
		this.amountEdit = (EditText)this.findViewById(R.id.amount);
		
		this.findViewById(R.id.complete_btn).setOnClickListener(this);
		this.findViewById(R.id.back_btn).setOnClickListener(this);
		
		this.darlingMarkView = (ImageView)this.findViewById(R.id.darling_mark_view);
		this.bankMarkView = (ImageView)this.findViewById(R.id.bank_mark_view);
		
		this.leftImage=(ImageView)this.findViewById(R.id.left_img);
		this.rightImage=(ImageView)this.findViewById(R.id.right_img);
		
		this.bankEarnText = (TextView)this.findViewById(R.id.bank_earn_text);
		this.darlingEarnText = (TextView)this.findViewById(R.id.darling_earn_text);
		
		
		this.leftItem.setOnClickListener(this);
		this.middleItem.setOnClickListener(this);
		this.rightItem.setOnClickListener(this);
		
		this.getIntent();
		
		this.loadPlans();
	}
	private int selectedIndex=0;
	private final String financingPlanUrl=String.format("%sapi-financing-plan", AppConstants.BASE_URL);
	private void loadPlans(){
		Map<String, String> params = new HashMap<String, String>();
		// The plan list is keyed by the "target_id" saved in preferences, and common parameters
		// are added to the same map.
		params.put("target_id", PreferenceUtils.getString2(this, "target_id"));
		AppUtils.addCommonParams(params, this.financingPlanUrl);
		JsonResponseHandler handler = new JsonResponseHandler(ChooseProductInfoActivity.this, new ChooseProductErrorListener(this));
		handler.post(new ChooseProductDataListener(this), this.financingPlanUrl, params);
	}
	/**
	 * investAmount stays "0" in this class, and it is the value each tile tap passes to
	 * checkAmount.
	 */
	String investAmount = "0";
	
	@Override
	protected void onResume() {
		super.onResume();
		// Both slides restart on every resume, including return from TouziXQActivity.
		this.startSlideInAnimation();
		this.startSlideOutAnimation();
	}
	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.complete_btn) {
			// The amount text is only checked for being non-empty; its value is not put into the
			// intent.
			if(AppUtils.isValidValue(this.amountEdit.getText().toString())){
				AppLog.logInfo("---financing_id----"+this.selectedIndex);
				if (this.targets != null) {
					Intent intent = new Intent(this, TouziXQActivity.class);
					intent.putExtra("type", this.targets.get(this.selectedIndex).getType());
					intent.putExtra("financing_id", this.targets.get(this.selectedIndex).getFinancing_id());
					this.startActivity(intent);
				}
			}else{
				Toast.makeText(this, "请输入要投资金额", Toast.LENGTH_SHORT).show();
			}
		}else if (v.getId() == R.id.left) {
			// Each tile tap selects exactly one tile and sets the matching index 0, 1 or 2, which
			// the complete button later reads.
			this.leftItem.setSelected(true);
			this.middleItem.setSelected(false);
			this.rightItem.setSelected(false);
			this.selectedIndex = 0;
			this.checkAmount(this.investAmount);
		}else if (v.getId() == R.id.middle) {
			this.leftItem.setSelected(false);
			this.middleItem.setSelected(true);
			this.rightItem.setSelected(false);
			this.selectedIndex = 1;
			this.checkAmount(this.investAmount);
		}else if (v.getId() == R.id.right) {
			this.leftItem.setSelected(false);
			this.middleItem.setSelected(false);
			this.rightItem.setSelected(true);
			this.selectedIndex= 2;
			this.checkAmount(this.investAmount);
		}else if (v.getId() == R.id.back_btn) {
			this.finish();
		}
	}

}
