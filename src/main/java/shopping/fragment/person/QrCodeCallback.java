/*
 * Loads the invite QR code image. A reply body without the "</b>" tag is parsed as ZXingData, and
 * the picture address in its data is shown in the fragment's sdvInvite view. A body with that tag,
 * a reply whose data is null, or a failed request leaves the image unchanged; a failure is only
 * logged.
 */
package shopping.fragment.person;

import android.net.Uri;
import android.util.Log;

import com.dalrarel.baitiao.entity.ZXingData;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import com.dalrarel.baitiao.util.AppLog;

class QrCodeCallback extends RequestCallBack<String>
{
    final InviteFriendsFragment inviteFriendsFragment;

    QrCodeCallback(InviteFriendsFragment inviteFriendsFragment)
    {
        this.inviteFriendsFragment = inviteFriendsFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        AppLog.logError("请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        Log.d("zxing", "走了图片显示");
        if (!responseInfo.result.contains("</b>"))
        {
            ZXingData zXingData = new Gson()
                    .fromJson(responseInfo.result, ZXingData.class);
            if (zXingData.getData() != null)
            {
                // Uri.parse does not check the address; a bad value reaches setImageURI as it is.
                Uri zXingUri = Uri.parse(zXingData.getData().getPic());
                inviteFriendsFragment.sdvInvite.setImageURI(zXingUri);
            }
        }
    }
}
