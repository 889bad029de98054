/*
 * Sets up the QQ, WeChat and Weibo share clients, then fires two signed GET requests: one for the
 * user's QR code image and one for their personal invitation link. The callbacks of those requests
 * are given this activity; until a reply changes shareUrl, shares use the placeholder link. Each
 * share button checks that shareUrl is not empty and then builds a share for its platform from the
 * same title, text and link.
 */
package com.dalrarel.baitiao.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.HashMap;

import shopping.util.RequestUrls;
import shopping.util.ToastUtils;

/**
 * "邀请好友" credit item: shows the user's invitation QR code and shares the invitation link to QQ,
 * WeChat or Weibo. The QR code and the link come from the same promotion endpoints as the white rabbit
 * screen.
 */
public class InvitationFriendsActivity extends BaseActivity implements View.OnClickListener {

    SimpleDraweeView showErWeiMma;
    /**
     * Replaced by the link the server returns for this user.
     */
    String shareUrl = "http://www.shop.example/";

    /**
     * Title and text are used by all three platforms; only the QQ share uses the image link.
     */
    private String shareContent = "不吃土，也能买海外名牌：用白付美购，首付几十元，秒变白富美!";
    private String shareTitle = "白付美购";
    private String shareImageUrl = "http://www.shop.example/share.png";

    private HttpUtils httpUtils;
    private Tencent tencent;
    private IWXAPI wxApi;
    private IWeiboShareAPI weiboApi;
    /**
     * The same key creates the Weibo API object here and builds the AuthInfo for each Weibo share.
     */
    private final String weiboAppKey = "YOUR_WEIBO_APP_KEY";
    /**
     * Kept as a field so every QQ share is given the same listener instance.
     */
    IUiListener qqListener = new InvitationShareListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitation_friends_activity);
        ((TextView) findViewById(R.id.tx_titleName)).setText("邀请好友");
        showErWeiMma = (SimpleDraweeView) findViewById(R.id.sdv_erweima);
        findViewById(R.id.tx_back).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_wx).setOnClickListener(this);
        findViewById(R.id.tv_weibo).setOnClickListener(this);

        // All three clients are created once per screen, and registerApp is called before any
        // Weibo request can be sent.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        weiboApi = WeiboShareSDK.createWeiboAPI(this, weiboAppKey);
        weiboApi.registerApp();
        httpUtils = new HttpUtils();
        // The two requests are independent; neither waits for the other.
        loadQrcode();
        loadShareUrl();
    }

    private void loadQrcode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("channel", "1");
        // The path comes from the white rabbit screen and channel 1 is sent in both requests;
        // buildSignedUrl turns path and parameters into the request URL.
        String url = RequestUrls.buildSignedUrl(getApplicationContext(), WhiteRabbitPlayActivity.qrcodePath, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new InvitationQrCallback(this));
    }

    private void loadShareUrl() {
        HashMap<String, String> params = new HashMap<>();
        // The share link is per user, keyed by the uid saved in preferences.
        params.put("userid", PreferenceUtils.getString2(getApplicationContext(), "uid"));
        params.put("channel", "1");
        String url = RequestUrls.buildSignedUrl(getApplicationContext(), WhiteRabbitPlayActivity.urlPath, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new InvitationShareUrlCallback(this));
    }

    private void shareToQq() {
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", shareUrl);
        bundle.putString("summary", shareContent);
        bundle.putString("title", shareTitle);
        bundle.putString("imageUrl", shareImageUrl);
        tencent.shareToQQ(this, bundle, qqListener);
    }

    private void shareToWeChat() {
        // Without the WeChat app nothing is sent and a toast says the client is missing.
        if (wxApi.isWXAppInstalled()) {
            WXWebpageObject webPageObject = new WXWebpageObject();
            webPageObject.webpageUrl = shareUrl;
            WXMediaMessage wxMediaMessage = new WXMediaMessage(webPageObject);
            wxMediaMessage.title = shareTitle;
            wxMediaMessage.description = shareContent;
            // The thumbnail comes from a bundled drawable, not from shareImageUrl.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.wx_share_icon);
            wxMediaMessage.setThumbImage(thumb);
            SendMessageToWX.Req request = new SendMessageToWX.Req();
            // The current time in milliseconds gives each request its own transaction string.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.message = wxMediaMessage;
            // WXSceneSession sends the link into a chat rather than to Moments.
            request.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(request);
        } else {
            ToastUtils.showToast(this, "您还未安装微信客户端!");
        }
    }

    /**
     * Weibo gets the text with the link; without a saved session the SDK signs the user in first
     * and InvitationShareListener2 keeps the token.
     */
    private void shareToWeibo() {
        TextObject textObject = new TextObject();
        // Weibo gets plain text only, so the link is appended to the share text after a single
        // space.
        textObject.text = String.format("%s %s", shareContent, shareUrl);
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = textObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        AuthInfo authInfo = new AuthInfo(this, weiboAppKey, "YOUR_WEIBO_REDIRECT_URL", "all");
        weiboApi.sendRequest(this, request, authInfo, "", new InvitationShareListener2(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.tv_qq:
                // Each share is refused with a toast while shareUrl is empty.
                if (TextUtils.isEmpty(shareUrl)) {
                    ToastUtils.showToast(this, "分享的URL不能为空");
                } else {
                    shareToQq();
                }
                break;
            case R.id.tv_wx:
                if (TextUtils.isEmpty(shareUrl)) {
                    ToastUtils.showToast(this, "分享的URL不能为空");
                } else {
                    shareToWeChat();
                }
                break;
            case R.id.tv_weibo:
                if (TextUtils.isEmpty(shareUrl)) {
                    ToastUtils.showToast(this, "分享的URL不能为空");
                } else {
                    shareToWeibo();
                }
                break;
        }
    }
}
