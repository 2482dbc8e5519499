// Stand-in for the QQ open SDK's IUiListener: the result of a QQ sign-in or query.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
