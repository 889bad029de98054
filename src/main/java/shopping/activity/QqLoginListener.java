/*
 * Receives the QQ login JSON from LoginUiListener, applies the token to LoginActivity's Tencent
 * client, then asks for the QQ user profile.
 */
package shopping.activity;

import org.json.JSONObject;

class QqLoginListener extends LoginUiListener {
    final LoginActivity loginActivity;

    QqLoginListener(LoginActivity activity){
        super(activity);
        loginActivity=activity;
    }

    @Override
    protected void onLoginResult(JSONObject tokenData) {
        // Order matters: fetchQqUserInfo only proceeds when the session is valid, which needs the
        // token set here first.
        LoginActivity.deliverQqToken(loginActivity, tokenData);
        loginActivity.fetchQqUserInfo();
    }
}
