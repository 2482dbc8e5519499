// Stand-in for the QQ open SDK's UserInfo: the QQ user service can't be reached from here, so
// every query reports an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-2, "QQ service unavailable", "QQ用户信息服务不可用"));
    }
}
