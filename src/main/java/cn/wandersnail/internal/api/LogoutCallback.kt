/*
 * Wraps a logout callback: on a successful response it clears the cached LoginVO through
 * API.cache(), then forwards the result, while raw responses pass straight through.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.SimpleRespCallback
import cn.wandersnail.internal.api.entity.resp.LoginVO
import okhttp3.ResponseBody
import retrofit2.Response

internal class LogoutCallback(private val callback: SimpleRespCallback) : SimpleRespCallback {
    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }

    override fun onResponse(success: Boolean, code: Int, msg: String) {
        // A failed logout leaves the cached login in place.
        if (success) {
            API.cache().clean(LoginVO::class.java)
        }
        callback.onResponse(success, code, msg)
    }
}
