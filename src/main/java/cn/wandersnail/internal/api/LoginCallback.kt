/*
 * Wraps a caller's login callback: when a LoginVO arrives it stamps the login type, stores it in
 * the API cache and logs it, and then forwards every response unchanged.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.resp.LoginVO
import okhttp3.ResponseBody
import retrofit2.Response

internal class LoginCallback(
    private val loginType: String,
    private val api: API,
    private val callback: RespDataCallback<LoginVO>
) : RespDataCallback<LoginVO> {
    override fun onResponse(success: Boolean, code: Int, msg: String, vo: LoginVO?) {
        // The type is set before caching, so the cached copy already carries it.
        vo?.also { userInfo ->
            userInfo.loginType = loginType
            api.cache.cache(userInfo)
            api.logD("登录成功。 data = ${api.gson.toJson(vo)}")
        }
        // Forwarded even on failure or null data, so the caller is always told the outcome.
        callback.onResponse(success, code, msg, vo)
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }
}
