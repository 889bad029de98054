/*
 * Shows a topic's posts through a SlidingTabAddFragment placed in R.id.post_view, under a title
 * taken from the launching intent. The topic_id, logo and name extras read in onCreate are kept in
 * fields. The edit button then forwards them to PublishPostActivity under the keys fid, logo and
 * name.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;

public class TopicInfoDetailActivity extends FragmentActivity implements View.OnClickListener{

	private String topicId;
	private String logo;
	private String topicName;
	
	@Override
	public void onClick(View v) {
		// One listener serves both buttons; the back button closes the activity and the edit
		// button opens the post editor.
		if(v.getId() == R.id.back_btn){
			finish();
		}else if(v.getId() == R.id.edit_btn){
			Intent intent = new Intent(TopicInfoDetailActivity.this, PublishPostActivity.class);
			intent.putExtra("fid", topicId);
			intent.putExtra("logo", logo);
			intent.putExtra("name", topicName);
			startActivity(intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.topic_detail_activity);
		findViewById(R.id.back_btn).setOnClickListener(this);
		findViewById(R.id.edit_btn).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.title_location);

		Intent intent = this.getIntent();
		// Without an intent the fields stay null and the title is not set, but the fragment is
		// still created, with a null topic id.
		if(intent != null){
			topicId = intent.getStringExtra("topic_id");
			logo = intent.getStringExtra("logo");
			topicName = intent.getStringExtra("name");
			title.setText(topicName);
		}
		
		// Called after the extras are read, because the fragment's constructor receives topicId.
		showTopicFragment();
	}
	
	private void showTopicFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		Fragment topicFrag = new SlidingTabAddFragment(2,topicId);
		// replace swaps out whatever fragment currently occupies post_view, rather than stacking a
		// second one on top of it.
		fragmentTransaction.replace(R.id.post_view, topicFrag);
		fragmentTransaction.commit();
	}
}
