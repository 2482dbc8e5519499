package cn.elnenia.bluetoothtool.ui.login

import cn.wandersnail.internal.api.entity.req.OpenPlatformUserInfo

/**
 * The outcome of signing in through an open platform (QQ, WeChat, DouYin).
 */
interface LoginCallback {
    fun onSuccess(loginType: LoginType, info: OpenPlatformUserInfo)

    fun onCancel(loginType: LoginType)

    fun onError(loginType: LoginType, code: Int, message: String?)
}
