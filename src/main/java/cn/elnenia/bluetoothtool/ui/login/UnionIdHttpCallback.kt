/*
 * Turns the HTTP reply of the unionid request into the (openid, unionid) callback. A non-blank
 * body parsed as a JSON object gives its openid and unionid fields, each null if absent. A blank
 * body, a parse failure or a request error gives (null, null).
 */
package cn.elnenia.bluetoothtool.ui.login

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.callback.RequestCallback

import com.google.gson.JsonParser

import okhttp3.ResponseBody

import retrofit2.Response

class UnionIdHttpCallback(private val callback: (String?, String?) -> Unit) : RequestCallback<String> {
    override fun onResponse(response: Response<ResponseBody>, t: String?, error: String?) {
        if (!t.isNullOrBlank()) {
            try {
                val json = JsonParser.parseString(t).asJsonObject
                callback(json["openid"]?.asString, json["unionid"]?.asString)
                return
            } catch (_: Throwable) {

            }
        }
        callback(null, null)
    }

    override fun onError(e: Throwable) {
        Logger.e("QQLogin", "获取unionid失败 = ${e.message}")
        callback(null, null)
    }
}
