/*
 * Renders one post row from a TopicEntity. It shows the subject, a line of tags and description
 * built from an HTML string resource, and the day and month name of the creation time. It then
 * shows either the first thumbnail with a picture count, or, when there is none, a plain
 * background. All the work happens in the four-argument constructor; the other two delegate to it
 * with defStyle 0.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

public class UserDynamicItemView extends LinearLayout {
	private TopicEntity topicEntity;
	private TextView imageSizeText;
	private TextView topicTitleText;
	private TextView topicDesText;
	private TextView monthText;
	private int mPage = 1;
	public UserDynamicItemView(Context context,TopicEntity topicEntity) {
		this(context, null, 0,topicEntity);
	}

	public UserDynamicItemView(Context context, AttributeSet attrs,TopicEntity topicEntity) {
		this(context, attrs, 0,topicEntity);
	}

	@SuppressLint("NewApi")
	public UserDynamicItemView(Context context, AttributeSet attrs, int defStyle,TopicEntity topicEntity) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(R.layout.user_dynamic_item_view, this);
		this.topicEntity = topicEntity;
		TextView dateText = (TextView) findViewById(R.id.date_text);
		
		// formatDate cuts the month from characters 5–6 and the day from 8–9, so this string must
		// be at least 10 characters long or substring throws StringIndexOutOfBoundsException.
		String dateFormat = topicEntity.getCreated_time();
		
		SimpleDraweeView firstImage = (SimpleDraweeView) findViewById(R.id.first_image);
		LinearLayout topic_view = (LinearLayout) findViewById(R.id.topic_info_view);
		imageSizeText = (TextView) findViewById(R.id.image_size);
		topicTitleText = (TextView)findViewById(R.id.topic_title);
		topicDesText = (TextView)findViewById(R.id.topic_des);
		monthText = (TextView)findViewById(R.id.month_text);
		
		topicTitleText.setText(topicEntity.getSubject());
		// Tags are wrapped as "#  tags  #" and formatted with the description into topic_desc, and
		// the result is then parsed by Html.fromHtml.
		topicDesText.setText(Html.fromHtml( getResources().getString(
				R.string.topic_desc,
				String.format("#  %s  #", topicEntity.getTags()),
				topicEntity.getDesc())));
		formatDate(dateText, dateFormat);
		
		// The image branch needs thumb_num to pass isValidValue and not be "0". It then reads
		// getThumb()[0], so the thumb array must have at least one entry.
		if(AppUtils.isValidValue(topicEntity.getThumb_num()) && !"0".equals(topicEntity.getThumb_num())){
			imageSizeText.setText(String.format("共%s张", topicEntity.getThumb_num()));
			System.out.println("------" + topicEntity.getThumb()[0]);
			firstImage.setImageURI(Uri.parse(topicEntity.getThumb()[0]));
		}else{
			imageSizeText.setVisibility(View.GONE);
			firstImage.setVisibility(View.GONE);
			topic_view.setBackgroundResource(R.color.dynamic_info_bg_color);
		}
	}

	/**
	 * Month keys are the zero-padded strings "01" to "12", so "03" sets monthText to the third
	 * month name. Any other value leaves monthText unchanged. dateText always gets the two day
	 * characters as they are, padding included.
	 */
	private void formatDate(TextView dateText, String dateFormat) {
		String monthStr = dateFormat.substring(5, 7);
		String dateStr = dateFormat.substring(8, 10);
		HashMap<String, String> dateMap = new HashMap<String, String>();
		dateMap.put("01", "一月");
		dateMap.put("02", "二月");
		dateMap.put("03", "三月");
		dateMap.put("04", "四月");
		dateMap.put("05", "五月");
		dateMap.put("06", "六月");
		dateMap.put("07", "七月");
		dateMap.put("08", "八月");
		dateMap.put("09", "九月");
		dateMap.put("10", "十月");
		dateMap.put("11", "十一月");
		dateMap.put("12", "十二月");
		if (dateMap.get(monthStr) != null) {
			monthText.setText(dateMap.get(monthStr));
		}
		dateText.setText(dateStr);
	}

}
