/*
 * Loads the invitation QR picture. On a successful string reply it parses the JSON into ZXingData
 * and points the activity's image view at the picture URI. A failed request is only logged.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;
import android.util.Log;

import com.dalrarel.baitiao.entity.ZXingData;
import com.dalrarel.baitiao.util.AppLog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class InvitationQrCallback extends RequestCallBack<String> {
    final InvitationFriendsActivity activity;

    InvitationQrCallback(InvitationFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        AppLog.logError("请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        AppLog.logError(responseInfo.result);
        Log.d("zxing", "走了图片显示");
        // A reply containing a </b> tag never reaches Gson, so the image stays as it was.
        if (!responseInfo.result.contains("</b>")) {
            ZXingData mZXing = new Gson().fromJson(responseInfo.result,
                    ZXingData.class);
            // With no data object in the reply, the image view keeps whatever it showed before.
            if (mZXing.getData() != null) {
                activity.showErWeiMma.setImageURI(Uri.parse(mZXing.getData().getPic()));
            }
        }
    }
}
