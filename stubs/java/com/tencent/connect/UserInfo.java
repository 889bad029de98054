/*
 * Stand-in for the QQ open SDK's UserInfo (com.tencent.connect), which no registry serves. The
 * profile request answers like every call of the stand-in Tencent: onCancel unless a test set
 * another answer.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        Tencent.deliver(listener);
    }
}
