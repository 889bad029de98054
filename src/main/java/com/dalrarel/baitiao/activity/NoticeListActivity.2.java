/*
 * Notice screen. afterLoadResource sets up the title bar. loadData resets clickNum to 0, retitles
 * the bar, hides the notice button, shows the friend and dynamic buttons and sends an
 * empty-parameter request to the notice index endpoint. NoticeListResultCallback fills the three
 * summary titles and the contact list, and NoticeListErrorCallback shows failures.
 */
package com.dalrarel.baitiao.activity;

/**
 * 通知界面 类
 */
@ContentView(R.layout.activity_notice)
public class NoticeListActivity extends BaseActivity 
{
    // 标题栏
	@ViewInject(R.id.title_layout)
    TitleLayout titleLayout;
	@ViewInject(R.id.btn_notice)
	LinearLayout notice_btn;
	@ViewInject(R.id.btn_friend)
	LinearLayout friend_btn;
	@ViewInject(R.id.btn_dynamic)
	LinearLayout dynamic_btn;
    @ViewInject(R.id.notice_title_text)
	TextView noticeTitle;
	@ViewInject(R.id.notice_subtitle_text)
	TextView friendTitle;
	@ViewInject(R.id.dynamic_title_text)
	TextView dynamicTitle;
	@ViewInject(R.id.notice_listview)
	ListView contactList;
    // 通知列表
    List<NoticeEntity> noticeList;
    // 通知明细列表
    List<NoticeDetailEntity> notice_childs;
    // 动态列表
    List<NoticeDetailEntity> dynamics_childs;
    // 朋友列表
    List<NoticeDetailEntity> freind_childs;
    // 点击的按钮类型
    int clickNum = 0;

    /**
     * Both callbacks write into this activity's injected views, so injection must be done before
     * loadData's response arrives.
     */
    ErrorMessageCallback errorCallback  = new NoticeListErrorCallback(this);
    ResultCallback successCallback = new NoticeListResultCallback(this);

    @Override
    public void onClick(View v)
    {
    }

    @Override
    protected void afterLoadResource(Bundle savedInstanceState)
    {
        // 在标题栏中找到button和title
        Button rbtn = titleLayout.getRightButton();
        TextView title = titleLayout.getTitleTextView();
        title.setVisibility(View.VISIBLE);
        title.setText("新朋友");
        rbtn.setText("");
        rbtn.setBackgroundResource(R.drawable.add_btn_selector);
        rbtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData()
    {
        clickNum = 0;
        // This replaces the title set in afterLoadResource, so "通知" is what shows once loading
        // starts.
        titleLayout.getTitleTextView().setText("通知");
        notice_btn.setVisibility(View.GONE);
        friend_btn.setVisibility(View.VISIBLE);
        dynamic_btn.setVisibility(View.VISIBLE);
        String path = ServiceUrls.SERVICE_HOST+"/wemall/openapi/notice/Index";
        RequestParams params=new RequestParams();
        new HttpUtil().executeRemoteTask(this,path, params, successCallback, errorCallback,true);
        AppLog.logError(path+"|||||"+params.toString());
    }

}
