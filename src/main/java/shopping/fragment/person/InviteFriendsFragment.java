/*
 * Builds the invite page and wires its two share actions. When the view is created, two signed GET
 * requests ask for the QR code and the invite link, and their replies go to QrCodeCallback and
 * ShareUrlCallback, each given this fragment. The QQ button shares shareUrl straight away. The
 * Weibo button first starts an authorisation, whose answer comes back through onActivityResult to
 * the handler kept in ssoHandler.
 */
package shopping.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import java.util.HashMap;

import shopping.fragment.NotNaviFragment2;
import shopping.util.RequestUrls;

/**
 * Invite friends: shows the member's invite QR code and shares the invite link to QQ, or through
 * Weibo after the member authorises the app there.
 */
public class InviteFriendsFragment extends NotNaviFragment2 {
    public static final String TAG = InviteFriendsFragment.class.getSimpleName();

    public static String qrcodePath = "/prom/qrcode";
    public static String urlPath = "/prom/url";

    private static final String SHARE_TITLE = "白付美购";
    private static final String SHARE_CONTENT = "不吃土，也能买海外名牌：用白付美购，首付几十元，秒变白富美!";

    SimpleDraweeView sdvInvite;
    /** The invite link, as the server sends it. */
    String shareUrl = "";

    private HttpUtils httpUtils;
    /**
     * Kept in a field because the authorisation answer arrives later through onActivityResult; it
     * stays null until the Weibo button is first tapped.
     */
    private SsoHandler ssoHandler;

    public static void show(AppCompatActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, new InviteFriendsFragment(), TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invite_friends_fragment, container, false);
        sdvInvite = (SimpleDraweeView) view.findViewById(R.id.sdv_invite);
        view.findViewById(R.id.tv_share_qq_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToQq();
            }
        });
        view.findViewById(R.id.tv_share_weibo_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeibo();
            }
        });
        // Created before the two loads that send through it; both requests leave together, so
        // their replies may arrive in either order.
        httpUtils = new HttpUtils();
        loadQrcode();
        loadShareUrl();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("邀请好友");
    }

    private void loadQrcode() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Both requests send channel "1"; this one adds no userid itself, unlike loadShareUrl.
        params.put("channel", "1");
        String url = RequestUrls.buildSignedUrl(getContext(), qrcodePath, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new QrCodeCallback(this));
    }

    private void loadShareUrl() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The member id is read from the stored "uid" preference each time the request is built.
        params.put("userid", PreferenceUtils.getString(getActivity().getApplicationContext(), "uid"));
        params.put("channel", "1");
        String url = RequestUrls.buildSignedUrl(getContext(), urlPath, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new ShareUrlCallback(this));
    }

    private void shareToQq() {
        Bundle params = new Bundle();
        params.putString("targetUrl", shareUrl);
        params.putString("summary", SHARE_CONTENT);
        params.putString("title", SHARE_TITLE);
        // A Tencent instance is created on each tap, and the share outcome goes to
        // QqShareListener, which is given this fragment.
        Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext())
                .shareToQQ(getActivity(), params, new QqShareListener(this));
    }

    private void shareToWeibo() {
        AuthInfo authInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY",
                "YOUR_WEIBO_REDIRECT_URL", "all");
        // A new handler per tap replaces the previous one, so only the latest authorisation
        // receives the activity result.
        ssoHandler = new SsoHandler(getActivity(), authInfo);
        ssoHandler.authorize(new WeiboShareListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches super first; it is handed on only once a Weibo tap has created the
        // handler.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
