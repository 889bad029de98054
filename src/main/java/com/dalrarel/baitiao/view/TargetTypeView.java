/*
 * Shows four category images; a tap records the chosen category and opens TourInfoListActivity.
 * setValue loads the logos and wires clicks only when given exactly four entries, and onClick
 * copies that entry's fid into a static field readable through getFid, then starts the activity
 * with no extras. A second static field holds the latest built or attached instance for
 * getTargetViews and is cleared when that instance detaches.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.TourInfoListActivity;
import com.dalrarel.baitiao.entity.TargetEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class TargetTypeView extends LinearLayout implements View.OnClickListener {
	private SimpleDraweeView draweeOne;
	private SimpleDraweeView draweeTwo;
	private SimpleDraweeView draweeThree;
	private SimpleDraweeView draweeFour;

	private static String fid;// 分类编号
    private final String TARGET_URL = "http://www.app-host.example/api-index-index";

	List<TargetEntity> targetList;

	/**
	 * Holds the most recently constructed or attached instance, and is cleared when that instance
	 * is detached from its window.
	 */
	private static TargetTypeView targetViews;

	public TargetTypeView(Context context) {
		this(context, null);

	}

	public TargetTypeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public TargetTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(getContext()).inflate(R.layout.target_view, this);
		draweeOne = (SimpleDraweeView) findViewById(R.id.item_one);
		draweeTwo = (SimpleDraweeView) findViewById(R.id.item_two);
		draweeThree = (SimpleDraweeView) findViewById(R.id.item_three);
		draweeFour = (SimpleDraweeView) findViewById(R.id.item_four);
		// The aspect ratio is width over height, so an image 324 px wide is drawn 200 px tall.
		draweeOne.setAspectRatio(1.62f);
		draweeTwo.setAspectRatio(1.62f);
		draweeThree.setAspectRatio(1.62f);
		draweeFour.setAspectRatio(1.62f);
		System.out.println("-----handler " + " TargetTypeView");
		// Set at construction as well as on attach, so getTargetViews returns this view even
		// before it enters a window.
		targetViews = this;

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		targetViews = this;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The check keeps a newer instance from being cleared when an older one detaches.
		if (targetViews == this) {
			targetViews = null;
		}
	}

	public static String getFid() {
		return fid;
	}

	/**
	 * Messages with what 0 print the first entry's logo, so targetList must be set and non-empty
	 * before such a message is handled.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				System.out.println("-----handler" + targetList.get(0).getLogo());
			}

		};
	};

	public static TargetTypeView getTargetViews() {
		return targetViews;
	}

	public void setValue(ArrayList<TargetEntity> target) {
		this.targetList = target;
		// A null list or any size other than four removes all four listeners, so onClick's get(0)
		// to get(3) only run against a four-entry list.
		if (target != null && target.size() == 4) {
			draweeOne.setImageURI(Uri.parse(target.get(0).getLogo()));
			draweeTwo.setImageURI(Uri.parse(target.get(1).getLogo()));
			draweeThree.setImageURI(Uri.parse(target.get(2).getLogo()));
			draweeFour.setImageURI(Uri.parse(target.get(3).getLogo()));

			draweeOne.setOnClickListener(this);
			draweeTwo.setOnClickListener(this);
			draweeThree.setOnClickListener(this);
			draweeFour.setOnClickListener(this);
		} else {
			draweeOne.setOnClickListener(null);
			draweeTwo.setOnClickListener(null);
			draweeThree.setOnClickListener(null);
			draweeFour.setOnClickListener(null);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Images one to four map to entries 0 to 3; the static fid keeps its last value until
		// another image is tapped.
		if (v.getId() == R.id.item_one) {
			fid = targetList.get(0).getFid();
		} else if (v.getId() == R.id.item_two) {
			fid = targetList.get(1).getFid();
		} else if (v.getId() == R.id.item_three) {
			fid = targetList.get(2).getFid();
		} else if (v.getId() == R.id.item_four) {
			fid = targetList.get(3).getFid();
		}
		intent = new Intent(getContext(), TourInfoListActivity.class);
		getContext().startActivity(intent);

	}

}
