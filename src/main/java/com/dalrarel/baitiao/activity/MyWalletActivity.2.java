/*
 * Wallet screen. afterLoadResource sets up the title bar and finds the amount views. loadData then
 * calls walletList, which posts the stored user id to the wallet endpoint. MyWalletResultCallback
 * fills the views and caches the balance, and MyWalletErrorCallback shows failures in a prompt
 * dialog.
 */
package com.dalrarel.baitiao.activity;

/**
 * 我的钱包界面
 */
@ContentView(R.layout.activity_my_wallet)
public class MyWalletActivity extends BaseActivity 
{
	@ViewInject(R.id.title_layout)
    TitleLayout titleLayout;
	@ViewInject(R.id.profile_image)
	SimpleDraweeView profileView;
	/**
	 * The amount views are found in afterLoadResource, and the result callback writes into them,
	 * so they must be set before the wallet response arrives.
	 */
	TextView investSumText;		//投资总额
	TextView todayIncomeText;	//昨日收益
	TextView incomeSumText;		//累计收益
	ImageView recommendImg;		//站位图
	TextView balanceText;
	TextView balanceEarningText;
	WalletEntity walletEntity;
	/**
	 * Both callbacks are built with this activity and write into its fields and views.
	 */
	ErrorMessageCallback walletListErrorCallback=new MyWalletErrorCallback(MyWalletActivity.this);
	ResultCallback walletListSuccessCallback=new MyWalletResultCallback(MyWalletActivity.this);

	@Override
	protected int getLayoutResID() 
	{
		return R.layout.activity_my_wallet;
	}

	@Override
	protected void afterLoadResource(Bundle savedInstanceState) 
	{
		// 在标题栏中找到button和title
		Button lbtn = titleLayout.getLeftButton();
		TextView title = titleLayout.getTitleTextView();
		lbtn.setVisibility(View.VISIBLE);
		title.setVisibility(View.VISIBLE);
		title.setText("我的钱包");
		recommendImg=(ImageView) findViewById(R.id.recommend_image);
		balanceEarningText=(TextView) findViewById(R.id.wallet_balance_earning);
		balanceText=(TextView) findViewById(R.id.wallet_balance);
		investSumText=(TextView) findViewById(R.id.wallet_invest_sum_text);
		todayIncomeText=(TextView) findViewById(R.id.wallet_today_income_text);
		incomeSumText=(TextView) findViewById(R.id.wallet_income_sum_text);
	}

	@Override
	public void loadData() 
	{
		walletList();
	}
	void walletList() 
	{
		String path = ServiceUrls.SERVICE_HOST+"/wemall/openapi/wallet/alipay";
		// The uid parameter is read from the "id" entry through getString2 and sent as returned.
		String uid=PreferenceUtils.getString2(getApplicationContext(), "id");
		RequestParams params=new RequestParams();
		params.addBodyParameter("uid", uid);
		new HttpUtil().executeRemoteTask(this,path, params, walletListSuccessCallback, walletListErrorCallback,true);
    }
}
