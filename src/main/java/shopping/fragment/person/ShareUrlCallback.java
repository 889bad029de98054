/*
 * Stores the invite share link. A reply body without the "<b>" tag is taken whole as the
 * fragment's shareUrl. A body that contains the tag is only logged, and shareUrl keeps its old
 * value. A failed request logs the error and likewise leaves shareUrl unchanged.
 */
package shopping.fragment.person;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import com.dalrarel.baitiao.util.AppLog;

class ShareUrlCallback extends RequestCallBack<String>
{
    final InviteFriendsFragment inviteFriendsFragment;

    ShareUrlCallback(InviteFriendsFragment inviteFriendsFragment)
    {
        this.inviteFriendsFragment = inviteFriendsFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        AppLog.logError("onFailure:" + error.toString());
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        if (responseInfo.result.contains("<b>"))
        {
            AppLog.logError("responseInfo.result:" + responseInfo.result);
        }
        else
        {
            inviteFriendsFragment.shareUrl = responseInfo.result;
            AppLog.logError("shareUrl:" + inviteFriendsFragment.shareUrl);
        }
    }
}
