/*
 * Wraps a caller's callback for the bind-phone result: a successful, non-empty list is first
 * written into the cached LoginVO, then the response is forwarded unchanged.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.resp.BoundAccount
import cn.wandersnail.internal.api.entity.resp.LoginVO
import okhttp3.ResponseBody
import retrofit2.Response

internal class BindPhoneInnerCallback(private val api: API, private val callback: RespDataCallback<List<BoundAccount>>) :
    RespDataCallback<List<BoundAccount>> {
    override fun onResponse(success: Boolean, code: Int, msg: String, list: List<BoundAccount>?) {
        // Null or empty lists leave the cache untouched, so such a reply never clears accounts
        // already stored.
        if (success && list != null && list.isNotEmpty()) {
            val vo = api.cache.get(LoginVO::class.java)
            if (vo != null) {
                vo.boundAccounts = list
                // Writes the changed object back into the cache; when no login is cached, nothing
                // is stored.
                api.cache.cache(vo)
            }
        }
        callback.onResponse(success, code, msg, list)
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }
}
