// Stand-in for the QQ open SDK's UserInfo: QQ's user service can't be reached from here, so a signed-in
// token gets a plain placeholder profile (nickname "QQ用户", no avatar); a token without an access
// token gets an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || token.getAccessToken() == null || token.getAccessToken().isEmpty()) {
            listener.onError(new UiError(-2, "not signed in", "QQ未登录"));
            return;
        }
        try {
            listener.onComplete(new JSONObject().put("ret", 0).put("nickname", "QQ用户"));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad profile", e.getMessage()));
        }
    }
}
