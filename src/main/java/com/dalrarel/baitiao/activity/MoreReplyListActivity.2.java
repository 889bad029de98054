/*
 * Shows the replies to one post. loadData posts the shared params to the reply list endpoint, and
 * MoreReplyResultCallback appends each parsed entry to replyList. A reply written on another
 * screen comes back through onActivityResult under REQ_REPLY and is sent by replyPost. replyPost
 * uses canClick so that only one reply request runs at a time; the success and error callbacks
 * both set it back to true. The handler reruns loadData on message 1000 and shows a toast on 1001.
 */
package com.dalrarel.baitiao.activity;

/**
 * 说说页面评论回复插件
 */
public class MoreReplyListActivity extends Activity 
{
	/**
	 * Request code of the screen that returns the reply text as the "content" extra.
	 */
	static final int REQ_REPLY=100;
	RequestParams params;
	/**
	 * Backs replyAdapter; in this class entries are only appended, so each load adds to what is
	 * already shown.
	 */
	public List<PostEntity> replyList=new ArrayList<>();
	//按钮是否能被点击
	boolean canClick=true;
	//当前点赞的行
	int  currentRow;
	EditText commentText;
	
	AutoLinkTextView comment_item_imgcon;
	
	ImageView avatar;
	
	ReplyListAdapter replyAdapter;
	
	ListView replyListView;
	
	TextView topUser,userTime,commentContent;
	
	boolean hasImage=false;
	
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) 
		{
			switch (msg.what) 
			{
				case 0x1:
					// 图片预览列表
					break;
				case 1000:
					loadData();
					if(replyList.size()==0){
						
					}
					break;
				case 1001:
					// For 1001, obj must carry the toast text as a String.
					MessageUtil.showToast(getApplicationContext(), (String)msg.obj);
					break;
				default:
					break;
	
			}
		}
	};
	
	ErrorMessageCallback errorCallback = new MoreReplyErrorCallback2(this);
	ResultCallback moreReplyCallback = new MoreReplyResultCallback(this);
	/** 点赞数据回调 */
    ResultCallback serviceSuccess=new ResultCallback()
    {
		//成功
		public void displayResult(int type, String returnData) 
		{
			// The success path sets canClick back to true.
			canClick=true;
			AppLog.logInfoWithTag("提交点赞成功", returnData);
		}
	};
	ErrorMessageCallback dealMoreReplyErroCallback = new ErrorMessageCallback() 
	{
		@Override
		public void showError(String desc) 
		{
			// Also resets the guard on failure; otherwise replyPost would turn away every later
			// reply.
			canClick=true;
			PromptDialog dialog = new PromptDialog(MoreReplyListActivity.this, "提示");
			dialog.setContent(desc);
			dialog.show();
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK together with REQ_REPLY sends a reply. data is read without a null check,
		// so that result must carry an intent.
		if(resultCode==Activity.RESULT_OK){
			if(requestCode==REQ_REPLY)
			{
				//获取到评论内容
				String content=data.getStringExtra("content");
				replyPost(content);
			}
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 回复列表加载数据
	 */
	public void loadData()
	{
		AppLog.logInfoWithTag("------------>//"+ServiceUrls.SERVICE_HOST+"/wemall/openapi/post/hfpl", params.toString());
		new HttpUtil().executeRemoteTask(this, ServiceUrls.SERVICE_HOST+"/wemall/openapi/post/hfpl", params ,moreReplyCallback, errorCallback,true);
	}
	
	/**
	 * 提交评论内容
	 */
	@SuppressLint("SimpleDateFormat") public void replyPost(String content)
	{
		// content must be non-null. An empty string is turned away with a toast before the guard
		// is touched, so canClick stays true.
		if(content.equals("")){
			MessageUtil.showToast(this,"评论内容不能为空");
			return; 
		}
		if(!canClick)
		{
			return;
		}
		// Set before the request so a second call made while it runs returns early; serviceSuccess
		// or dealMoreReplyErroCallback resets it.
		canClick=false;
		String postId=this.getIntent().getStringExtra("post_id");
		RequestParams params2=new RequestParams();
		
		// The body sends the stored user id as oid, the text as content, the post id from the
		// launching intent and sort "1"; every other field is empty.
		params2.addBodyParameter("oid", PreferenceUtils.getString2(getApplicationContext(), "id")); 
		params2.addBodyParameter("title","");
		params2.addBodyParameter("content",content);
		params2.addBodyParameter("keywords","");
		params2.addBodyParameter("sort","1");
		params2.addBodyParameter("post_id",postId);
		params2.addBodyParameter("pid","");
		params2.addBodyParameter("pid_nid","");
		params2.addBodyParameter("is_zan","");
		AppLog.logInfoWithTag("发表class_post---", "oid:"+PreferenceUtils.getString2(getApplicationContext(), "id")+
				"title:"+""+
				"content:"+content+
				"keywords:"+""+
				"sort:"+"1"+
				"post_id:"+postId+
				"pid:"+""+
				"pid_nid:"+""+
				"is_zan:"+"");
		new HttpUtil().executeRemoteTask(this, ServiceUrls.SERVICE_HOST+"/wemall/openapi/reply/save", params2 ,serviceSuccess, dealMoreReplyErroCallback,true);
		// The input is cleared as soon as the request is queued, not when the server accepts it.
		if(commentText!=null)
			commentText.setText("");
	}
	
}
