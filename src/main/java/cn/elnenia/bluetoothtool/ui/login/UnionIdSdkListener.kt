/*
 * Turns the SDK unionid result into the (openid, unionid) callback. Cancel and error give (null,
 * null), and so does a missing unionid, which makes handlerUserInfo fall back to HTTP.
 */
package cn.elnenia.bluetoothtool.ui.login

import cn.wandersnail.commons.util.Logger

import com.google.gson.Gson
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import org.json.JSONObject

class UnionIdSdkListener(private val callback: (String?, String?) -> Unit) : IUiListener {
    override fun onComplete(`response`: Any?) {
        val json = if (`response` is String) {
            JSONObject(`response`)
        } else {
            `response` as JSONObject
        }
        Logger.d("QQLogin", "QQ授权获取到unionid = ${Gson().toJson(json)}")
        try {
            // getString throws when unionid is absent, which leads to (null, null). A missing
            // openid only becomes an empty string.
            callback(json.optString("openid"), json.getString("unionid"))
        } catch (e: Exception) {
            callback(null, null)
        }
    }

    override fun onCancel() {
        callback(null, null)
    }

    override fun onError(e: UiError?) {
        Logger.e("QQLogin", "获取unionid失败 = ${e?.errorDetail}")
        callback(null, null)
    }

    override fun onWarning(warning: Int) {
    }
}
