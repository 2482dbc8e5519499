// Stand-in for the QQ open SDK's UnionInfo: the QQ union id service can't be reached from here, so
// every query reports an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UnionInfo {
    public UnionInfo(Context context, QQToken token) {
    }

    public void getUnionId(IUiListener listener) {
        listener.onError(new UiError(-2, "QQ service unavailable", "QQ unionid服务不可用"));
    }
}
