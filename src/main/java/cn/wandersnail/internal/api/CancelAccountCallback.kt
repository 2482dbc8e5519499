/*
 * Wraps the caller's callback for account cancellation, passing the raw response and the result
 * straight through.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.SimpleRespCallback
import cn.wandersnail.internal.api.entity.resp.LoginVO
import okhttp3.ResponseBody
import retrofit2.Response

internal class CancelAccountCallback(private val callback: SimpleRespCallback) : SimpleRespCallback {
    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }

    override fun onResponse(success: Boolean, code: Int, msg: String) {
        if (success) {
            // Only on success is the cached LoginVO removed, and this happens before the caller is
            // notified, so the cache is already cleared when its handler runs.
            API.cache().clean(LoginVO::class.java)
        }
        callback.onResponse(success, code, msg)
    }
}
