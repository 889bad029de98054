/*
 * Shows the user's invite plan. On creation it binds the views, requests integral data with the
 * stored tour token, and creates the HTTP client and the QQ, WeChat and Weibo SDK handles. It then
 * requests the invite QR code and the invite URL through signed URLs, and each reply goes to its
 * own callback class that receives this activity. onClick dispatches taps to a QQ share, a WeChat
 * chat share, showing or hiding the share image panel, or closing. checkShareContent gates both
 * shares, and Weibo share results come back through onResponse as toasts.
 */
package com.dalrarel.baitiao.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.HashMap;

import shopping.bean.InviteZxing;
import shopping.util.RequestUrls;
import shopping.util.ToastUtils;

public class WhiteRabbitPlayActivity extends BaseActivity implements IWeiboHandler.Response {

    @Bind(R.id.tx_back)
    TextView txBack;
    @Bind(R.id.tx_titleName)
    TextView txTitleName;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_coin)
    TextView tvCoin;
    @Bind(R.id.tv_customer_num)
    TextView tvCustomerNum;
    @Bind(R.id.tv_wb_num)
    TextView tvWbNum;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.ll_customer)
    LinearLayout llCustomer;
    @Bind(R.id.ll_wb)
    LinearLayout llWb;
    @Bind(R.id.rl_sdv)
    RelativeLayout rlSdv;
    @Bind(R.id.sdv_invite)
    SimpleDraweeView sdvInvite;
    private HttpUtils httpUtils;

    /**
     * These static SDK handles are replaced on every onCreate by initSdks and are public, so other
     * classes can reach the current ones.
     */
    public static IWXAPI wxApi;
    public static IWeiboShareAPI weiboApi;

    private boolean shareFlag = false;
    private String shareContent = "不吃土，也能买海外名牌：用白付美购，首付几十元，秒变白富美!";
    private String shareTitle = "白付美购";
    private String shareImageUrl = "http://www.shop.example/share.png";
    String shareUrl = "http://www.shop.example/";

    public static Tencent tencent;
    IUiListener qqListener = new ShareUiListener(this);

    private String getIntegralUrl = AppConstants.TOUR_URL + "/member/getIntegral";

    /**
     * Relative paths; buildSignedUrl turns each path plus its params into the full request URL.
     */
    public static String qrcodePath = "/prom/qrcode";
    public static String urlPath = "/prom/url";
    InviteZxing inviteZxing = null;

    private void initEmpty() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        txTitleName.setText("白兔计划");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_rabbit_pay);
        ButterKnife.bind(this);
        initEmpty();
        loadIntegral();

        // httpUtils must exist before loadInviteInfo, because both of its requests go through it.
        // loadIntegral uses JsonResponseHandler instead, so it can run earlier.
        httpUtils = new HttpUtils();
        initSdks();

        loadInviteInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound field through the view binder, after the base class has handled its
        // own teardown.
        ButterKnife.unbind(this);
    }

    private void loadInviteInfo() {
        loadQrcode();
        loadInviteUrl();
    }

    private void loadInviteUrl() {
        String urlInvite = urlPath;
        HashMap<String, String> params = new HashMap<>();
        String tokenUrl = PreferenceUtils.getString(getApplicationContext(), "uid");
        // The invite link is tied to the user through the stored "uid" preference; the QR code
        // request sends only the channel.
        params.put("userid", tokenUrl);
        params.put("channel", "1");
        String url = RequestUrls.buildSignedUrl(getApplicationContext(), urlInvite, params);
        AppLog.logError("shareUrl urlInvite:" + url);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new ShareUrlCallback(this));
    }

    private void loadQrcode() {

        String urlInvite = qrcodePath;
        HashMap<String, String> params = new HashMap<>();
        params.put("channel", "1");
        String url = RequestUrls.buildSignedUrl(getApplicationContext(), urlInvite, params);
        AppLog.logError(url);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new InviteZxingCallback(this));
    }

    private void loadIntegral() {
        // The stored token is appended to the query string as it is, without encoding, and the
        // loading dialog is shown before the request starts.
        String url = getIntegralUrl + "?tour_token=" + PreferenceUtils.getString(QYApplication.getInstance(), "tour_token");
        JsonResponseHandler jsonHandler = new JsonResponseHandler(this, false);
        showLoadingDialog();
        jsonHandler.get(new WhiteRabbitPlanCallback(this), url);
    }

    private void showShareIcon() {
        rlSdv.setVisibility(View.VISIBLE);
    }

    private void shareToQq() {
        if (!checkShareContent()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", shareUrl);
        bundle.putString("summary", shareContent);
        bundle.putString("title", shareTitle);
        bundle.putString("imageUrl", shareImageUrl);
        // QQ reads the targetUrl, summary, title and imageUrl keys from the bundle, and the share
        // result is delivered to qqListener.
        tencent.shareToQQ(this, bundle, qqListener);
    }

    private void shareToWeChat(boolean isTimeline) {
        if (!checkShareContent()) {
            return;
        }

        // Sharing goes ahead only when the WeChat client is installed; otherwise a toast is shown
        // and nothing is sent.
        if (wxApi.isWXAppInstalled()) {
            WXWebpageObject webPageObject = new WXWebpageObject();
            webPageObject.webpageUrl = shareUrl;
            WXMediaMessage wxMediaMessage = new WXMediaMessage(webPageObject);
            wxMediaMessage.title = shareTitle;
            wxMediaMessage.description = shareContent;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.wx_share_icon);
            wxMediaMessage.setThumbImage(thumb);
            SendMessageToWX.Req request = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction id, which tells separate
            // share requests apart.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.message = wxMediaMessage;
            // The false passed from onClick picks the chat session scene; true would post to the
            // timeline.
            request.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(request);
            // Sets a static flag on ShareActivity once the request has been handed to wxApi.
            ShareActivity.wxShareStarted = true;
            System.out.println("------onresume(22)-----" + ShareActivity.wxShareStarted);
        } else {
            ToastUtils.showToast(this, "您还未安装微信客户端!");
        }
    }

    private void initSdks() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        initWxApi();
        weiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
    }

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tx_back, R.id.tv_qq, R.id.tv_wx, R.id.tv_code, R.id.ll_customer, R.id.ll_wb, R.id.rl_sdv})
    public void onClick(View view) {
        // tv_wx always shares to chat, never to the timeline. ll_customer and ll_wb are bound to
        // this method but match no case, so taps on them do nothing here.
        switch (view.getId()) {
            case R.id.tx_back://左上角返回
                finish();
                break;
            case R.id.tv_qq:
                shareToQq();
                break;
            case R.id.tv_wx:
                shareToWeChat(false);
                break;
            case R.id.tv_code:
                showShareIcon();
                break;
            case R.id.rl_sdv:
                rlSdv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows a toast for the first empty field, checked in the order content, title, URL, and
     * answers whether the share may go ahead.
     */
    private boolean checkShareContent() {
        if (TextUtils.isEmpty(shareContent)) {
            ToastUtils.showToast(this, "分享的内容不能为空");
            return false;
        }
        if (TextUtils.isEmpty(shareTitle)) {
            ToastUtils.showToast(this, "分享的标题不能为空");
            return false;
        }
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showToast(this, "分享的URL不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Codes 0, 1 and 2 map to success, cancel and failure toasts; any other code shows
        // nothing.
        switch (baseResponse.errCode) {
            case 0:
                ToastUtils.showToast(this, "分享成功");
                break;
            case 1:
                ToastUtils.showToast(this, "分享取消");
                break;
            case 2:
                ToastUtils.showToast(this, "分享失败");
                break;
        }
    }
}
