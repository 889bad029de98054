package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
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

import java.util.ArrayList;

/**
 * Share panel: the link given in the extras (shareUrl, shareTitle, shareText, shareImageUrl) goes to
 * WeChat friends or moments, QQ friends or Qzone, or Weibo. Callers start it for result 11.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set once a share request has been handed to WeChat (here or on the invite screen). WeChat
     * answers in its own activity, so the panel closes when the user comes back.
     */
    public static boolean wxShareStarted = false;

    /** The target last tapped: 1 WeChat friends, 2 moments, 3 QQ friends, 4 Weibo, 5 Qzone. */
    int shareType;
    IUiListener uiListener = new QQShareListener(this);

    private String shareUrl;
    private String shareTitle;
    private String shareText;
    private String shareImageUrl;

    private IWXAPI wxApi;
    private IWeiboShareAPI weiboApi;
    private WeiboShareResponseListener weiboResponseListener = new WeiboShareResponseListener(this);
    private Handler handler = new Handler();

    private final String weiboAppKey = "YOUR_WEIBO_APP_KEY";

    /**
     * QQ takes a picture only by URL, so an image extra that is not a link is left out.
     */
    private Bundle buildQqBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareTitle);
        bundle.putString("summary", shareText);
        bundle.putString("targetUrl", shareUrl);
        bundle.putString("appName", getString(R.string.app_name));
        return bundle;
    }

    private boolean hasImageUrl() {
        return shareImageUrl != null && shareImageUrl.startsWith("http");
    }

    private void shareToQq() {
        shareType = 3;
        Bundle bundle = buildQqBundle();
        if (hasImageUrl()) {
            bundle.putString("imageUrl", shareImageUrl);
        }
        handler.post(new ShareToQQRunnable(this, bundle));
    }

    private void shareToQzone() {
        shareType = 5;
        Bundle bundle = buildQqBundle();
        ArrayList<String> images = new ArrayList<String>();
        if (hasImageUrl()) {
            images.add(shareImageUrl);
        }
        bundle.putStringArrayList("imageUrl", images);
        handler.post(new ShareToQzoneRunnable(this, bundle));
    }

    private void shareToWeChat(boolean isTimeline) {
        shareType = isTimeline ? 2 : 1;
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端!", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webPageObject = new WXWebpageObject();
        webPageObject.webpageUrl = shareUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webPageObject);
        wxMediaMessage.title = shareTitle;
        wxMediaMessage.description = shareText;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.wx_share_icon);
        wxMediaMessage.setThumbImage(thumb);
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = wxMediaMessage;
        request.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(request);
        wxShareStarted = true;
    }

    /**
     * Weibo gets the text with the link. Without a saved session the SDK asks the user to sign in
     * first; WeiboAuthCallback2 keeps the new token.
     */
    private void shareToWeibo() {
        shareType = 4;
        TextObject textObject = new TextObject();
        textObject.text = String.format("%s %s", shareText, shareUrl);
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = textObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        AuthInfo authInfo = new AuthInfo(this, weiboAppKey, "YOUR_WEIBO_REDIRECT_URL", "all");
        weiboApi.sendRequest(this, request, authInfo, "", new WeiboAuthCallback2(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wx:
                shareToWeChat(false);
                break;
            case R.id.share_wx_timeline:
                shareToWeChat(true);
                break;
            case R.id.share_qq:
                shareToQq();
                break;
            case R.id.share_qzone:
                shareToQzone();
                break;
            case R.id.share_weibo:
                shareToWeibo();
                break;
            case R.id.cancel_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        // A flag left over from the invite screen must not close this panel on its first resume.
        wxShareStarted = false;
        Intent intent = getIntent();
        if (intent != null) {
            shareUrl = intent.getStringExtra("shareUrl");
            shareTitle = intent.getStringExtra("shareTitle");
            shareText = intent.getStringExtra("shareText");
            shareImageUrl = intent.getStringExtra("shareImageUrl");
        }
        findViewById(R.id.share_wx).setOnClickListener(this);
        findViewById(R.id.share_wx_timeline).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_qzone).setOnClickListener(this);
        findViewById(R.id.share_weibo).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);

        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.APP_ID);
        wxApi.registerApp(AppConstants.APP_ID);
        weiboApi = WeiboShareSDK.createWeiboAPI(this, weiboAppKey);
        weiboApi.registerApp();
        // Weibo answers through a new intent; after a restart the answer is in the first one.
        if (savedInstanceState != null) {
            weiboApi.handleWeiboResponse(getIntent(), weiboResponseListener);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        weiboApi.handleWeiboResponse(intent, weiboResponseListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wxShareStarted) {
            wxShareStarted = false;
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }
}
