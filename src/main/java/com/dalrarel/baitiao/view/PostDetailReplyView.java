/*
 * Renders one post floor: the author, time, text and avatar, followed by one tappable line per
 * reply. Tapping the post text or a reply stores that target's pid in static fields, together with
 * this view's own Integer tag as position. It also writes a 回复 prefix into the hosting activity's
 * comment_edit_text. The static getters expose that stored target. The more-replies text opens
 * MoreReplyListActivity for this post.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.MoreReplyListActivity;
import com.dalrarel.baitiao.activity.PostDetailActivity;
import com.dalrarel.baitiao.entity.PostEntity;
import com.dalrarel.baitiao.entity.ReplyEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @说明：楼主评论控件
 */
@SuppressLint("NewApi")
public class PostDetailReplyView extends LinearLayout implements View.OnClickListener{
	
	/**
	 * Kept for onClick, which looks up replies and ids using the index tags set in the
	 * constructor.
	 */
	private PostEntity postEntity;
	/**
	 * pid and position are static, shared by every instance, and hold the last tapped target.
	 * setdefualtPid resets both: no floor is the target.
	 */
	private static String pid = "0";
	private static int position = 0;
	/**
	 * Must be an Activity that contains comment_edit_text, because onClick casts it to find that
	 * field.
	 */
	private Context context;

	public PostDetailReplyView(Context context, AttributeSet attrs, PostEntity postEntity) {
		this(context, attrs, 0, postEntity);
	}
	
	public PostDetailReplyView(Context context, PostEntity postEntity) {
		this(context, null, 0, postEntity);
	}
	
	public PostDetailReplyView(Context context, AttributeSet attrs,
			int defStyle, PostEntity postEntity) {
		super(context, attrs, defStyle);
		TextView replyUsername;
		TextView replyCreateTime;
		TextView postSubject;
		TextView moreReply;
		SimpleDraweeView profileView;
		LinearLayout replyContainer;
		this.postEntity = postEntity;
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.post_detail_repley_item_view, this);
		replyUsername = (TextView) findViewById(R.id.reply_username);
		replyCreateTime = (TextView) findViewById(R.id.reply_create);
		postSubject = (TextView) findViewById(R.id.post_subject);
		moreReply = (TextView) findViewById(R.id.more_reply_text);
		moreReply.setOnClickListener(this);
		postSubject.setOnClickListener(this);
		profileView = (SimpleDraweeView) findViewById(R.id.post_profile);
		replyContainer = (LinearLayout) findViewById(R.id.reply_view);
		replyUsername.setText(postEntity.getCreated_username());
		replyCreateTime.setText(postEntity.getCreated_time());
		postSubject.setText(postEntity.getContent());
		profileView.setImageURI(Uri.parse(postEntity.getCreated_avatar()));
		// The reply list must be non-null; an empty list only hides the bottom divider.
		List<ReplyEntity> replyList = postEntity.getReplylist();
		if (replyList.size()==0) {
			this.findViewById(R.id.bottom_divider).setVisibility(GONE);
		}
		// On the post page at most three replies are drawn. The rest are counted in the "more"
		// text, so 5 replies give "更多2条回复..."; the more-replies page draws them all.
		boolean capped = context instanceof PostDetailActivity;
		for (int i = 0; i < replyList.size(); i++) {
			if(i==3 && capped){
				break;
			}
			
			ReplyEntity replyEntity = replyList.get(i);
			TextView text = new TextView(context);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.info_view_margin));
			text.setSingleLine(false);
			text.setLineSpacing(26, 1);
			text.setTextColor(0xffffffff);
			SpannableStringBuilder sb = new SpannableStringBuilder();
			// The author name is followed by two spaces. For a floor-owner reply, the ImageSpan
			// covers the second space, and two more spaces then separate the badge from the
			// content.
			sb.append(replyEntity.getCreated_username()).append("  ");
			if("1".equals(replyEntity.getIs_lou())){
				ImageSpan span = new ImageSpan(getContext(), R.drawable.master);
				sb.setSpan(span, sb.length()-1, sb.length(), 0);
				sb.append("  ");
			}
			sb.append(replyEntity.getContent());
			// Only the first name-length characters turn red, which is exactly the author name
			// because it was appended first.
			sb.setSpan(new ForegroundColorSpan(0xffff0000), 0,  replyEntity.getCreated_username().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setGravity(Gravity.CENTER_VERTICAL);
			text.setText(sb);
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.topMargin = 26;
			replyContainer.addView(text,params);
			// The loop index becomes the tag, so onClick can fetch the same ReplyEntity from the
			// list.
			text.setTag(i);
			text.setOnClickListener(this);
		}
		// Shown only on the post page when there are more than three replies; otherwise the more
		// text keeps its layout default.
		if(replyList.size()>3 && capped){
			moreReply.setVisibility(VISIBLE);
			moreReply.setText(String.format("更多%s条回复...", replyList.size()-3));
		}
		
	}

	public static String getPid() {
		return pid;
	}
	public static int getPosition() {
		return position;
	}
	public static void setdefualtPid(){
		pid = "0";
		position = 0;
	}

	@Override
	public void onClick(View v) {
		// Tagged views are replies. The post text and the more text get no tag here, so their
		// clicks fall through to the id checks.
		if(v.getTag()!=null){
			int index = (Integer)v.getTag();
			pid = postEntity.getReplylist().get(index).getPid();
			// This view's tag must already be an Integer set by whoever adds the view, or the cast
			// fails.
			position = (Integer)this.getTag();
			((TextView) ((Activity) context).findViewById(R.id.comment_edit_text)).setText(String.format("回复：%s ", postEntity.getReplylist().get(index).getCreated_username()));
		}else if(v.getId()==R.id.post_subject){
			pid = postEntity.getPid();
			position = (Integer)this.getTag();
			((TextView) ((Activity) context).findViewById(R.id.comment_edit_text)).setText(String.format("回复：%s ", postEntity.getCreated_username()));
		}else if(v.getId()==R.id.more_reply_text){
			Intent intent=new Intent(context,MoreReplyListActivity.class);
			// Passes this floor's pid and the post's tid as extras.
			intent.putExtra("pid", postEntity.getPid());
			intent.putExtra("tid", postEntity.getTid());
			context.startActivity(intent);
		}
		
	}


}
