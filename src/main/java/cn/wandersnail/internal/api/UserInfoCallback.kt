/*
 * Wraps an optional callback for user detail responses: any non-null UserDetailInfo is stored in
 * the API cache before each result is forwarded.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.resp.UserDetailInfo
import okhttp3.ResponseBody
import retrofit2.Response

internal class UserInfoCallback(
    private val api: API,
    private val callback: RespDataCallback<UserDetailInfo>?
) : RespDataCallback<UserDetailInfo> {

    override fun onResponse(success: Boolean, code: Int, msg: String, info: UserDetailInfo?) {
        // A null result leaves the existing cache untouched.
        info?.also { userInfo ->
            api.cache.cache(userInfo)
        }
        callback?.onResponse(success, code, msg, info)
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }
}
