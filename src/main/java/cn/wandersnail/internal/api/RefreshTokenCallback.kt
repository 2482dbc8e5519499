/*
 * Wraps an optional TokenInfo callback so that a refreshed token updates the cached LoginVO before
 * the result is forwarded. Only a login that is already cached gets changed; when none is cached,
 * nothing is saved.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.resp.LoginVO
import cn.wandersnail.internal.api.entity.resp.TokenInfo

import okhttp3.ResponseBody

import retrofit2.Response

internal class RefreshTokenCallback(
    private val api: API,
    private val callback: RespDataCallback<TokenInfo>?
): RespDataCallback<TokenInfo> {
    override fun onResponse(success: Boolean, code: Int, msg: String, data: TokenInfo?) {
        //更新token时保存
        if (data != null && !data.token.isNullOrBlank()) {
            // A null or blank token leaves the cache untouched, and expires is copied together
            // with the token.
            val loginVO = api.cache.get(LoginVO::class.java)
            if (loginVO != null) {
                loginVO.token = data.token
                loginVO.expires = data.expires
                //缓存
                api.cache.cache(loginVO)
            }
        }
        // The result is forwarded in every case, including failures and null data.
        callback?.onResponse(success, code, msg, data)
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }
}
