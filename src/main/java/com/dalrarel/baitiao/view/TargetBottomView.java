/*
 * Shows a bar with three option images and a next-step button, all handled by one click listener.
 * The tour and propose options each record a type code and open their own screen; the next-step
 * button later passes the last recorded code to the target info screen, and the insurance image
 * opens a help web page at a fixed path under the app's base address.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.activity.SaveMoneyActivity;
import com.dalrarel.baitiao.activity.TargetInfoActivity;
import com.dalrarel.baitiao.activity.TravelMainActivity;
import com.dalrarel.baitiao.superwebview.HelpActivity;

@SuppressLint("NewApi")
public class TargetBottomView extends LinearLayout implements View.OnClickListener {

	private Context context;
	private ImageView tourOptionBtn;
	private ImageView proposeOptionBtn;
	private ImageView baoxianOptionBtn;
	private Button nextBtn;
	private String type;
	private String baoxianurl = AppConstants.BASE_URL + "insurance-Insurance-loveInsurance";
	
	public TargetBottomView(Context context) {
		this(context, null, 0);
	}

	public TargetBottomView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TargetBottomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		LayoutInflater.from(context).inflate(R.layout.target_bottom_view, this);
		baoxianOptionBtn = (ImageView) findViewById(R.id.baoxian);
		baoxianOptionBtn.setOnClickListener(this);
		tourOptionBtn = (ImageView) findViewById(R.id.tour_option);
		tourOptionBtn.setOnClickListener(this);
		proposeOptionBtn = (ImageView) findViewById(R.id.propose_option);
		proposeOptionBtn.setOnClickListener(this);
		nextBtn = (Button) findViewById(R.id.next_step_btn);
		nextBtn.setOnClickListener(this);
	}
	
	/**
	 * Clears the selected state of the tour and propose images before either records a new type.
	 */
	private void setDefaultStatus(){
		tourOptionBtn.setSelected(false);
		proposeOptionBtn.setSelected(false);
	}
	

	@Override
	public void onClick(View v) {
		Intent intent;
		switch(v.getId()){
		case R.id.tour_option:
			setDefaultStatus();
			type = "1";
			intent = new Intent(context, TravelMainActivity.class);
			context.startActivity(intent);
			break;
		case R.id.propose_option:
			setDefaultStatus();
			type = "5";
			intent = new Intent(context, SaveMoneyActivity.class);
			context.startActivity(intent);
			break;
		case R.id.next_step_btn:
			intent = new Intent(context, TargetInfoActivity.class);
			// Carries whatever the most recent tour or propose click stored, "1" or "5"; before
			// either click it is still null.
			intent.putExtra("type", type);
			context.startActivity(intent);
			break;
		case R.id.baoxian:
			
			intent = new Intent(context, HelpActivity.class);
			// The help screen receives "isShow" as the string "0", not as a boolean.
			intent.putExtra("isShow" , "0");
			intent.putExtra("url" , baoxianurl);
			context.startActivity(intent);
			break;
		}
	}
}
