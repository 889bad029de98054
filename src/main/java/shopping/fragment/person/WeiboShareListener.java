/*
 * Receives the Weibo SDK's authorisation callbacks for the invite screen's share and turns each
 * outcome into a toast. Cancel shows a cancelled message. An SDK exception shows a failure message
 * and also logs the exception message under InviteFriendsFragment.TAG. On completion, the returned
 * bundle decides between success and failure.
 */
package shopping.fragment.person;

import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import shopping.util.AccessTokenStore;
import shopping.util.ToastUtils;

class WeiboShareListener implements WeiboAuthListener
{
    final InviteFriendsFragment inviteFriendsFragment;

    WeiboShareListener(InviteFriendsFragment inviteFriendsFragment)
    {
        this.inviteFriendsFragment = inviteFriendsFragment;
    }

    @Override
    public void onCancel()
    {
        ToastUtils.showToast(inviteFriendsFragment.getActivity(), "分享取消");
    }

    @Override
    public void onComplete(Bundle values)
    {
        // onComplete delivers an authorisation result: the bundle is parsed into a token, and a
        // valid token is stored before the share is reported as successful.
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        // Only a non-null token whose session is valid is saved; any other result shows the
        // failure toast and stores nothing.
        if (accessToken != null && accessToken.isSessionValid())
        {
            // The application context is passed to the store, so saving does not tie the token
            // store to the activity.
            AccessTokenStore.saveAccessToken(inviteFriendsFragment.getActivity().getApplicationContext(), accessToken);
            ToastUtils.showToast(inviteFriendsFragment.getActivity(), "分享成功");
            // Success is logged under InviteFriendsFragment.TAG only after the token has been
            // saved.
            Log.d(InviteFriendsFragment.TAG, "sina分享成功");
        }
        else
        {
            ToastUtils.showToast(inviteFriendsFragment.getActivity(), "分享失败");
        }
    }

    @Override
    public void onWeiboException(WeiboException e)
    {
        ToastUtils.showToast(inviteFriendsFragment.getActivity(), "分享失败");
        Log.d(InviteFriendsFragment.TAG, "分享失败：" + e.getMessage());
    }
}
