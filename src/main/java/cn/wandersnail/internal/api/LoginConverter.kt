/*
 * Parses login JSON into LoginVO, and requires a LoginCallback, so the wrapper that caches the
 * user is the callback given to the base converter.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.LoginVO

internal class LoginConverter(callback: LoginCallback, private val api: API) :
    RespDataConverter<LoginVO>(callback) {
    override fun convert(json: String): LoginVO? {
        return api.gson.fromJson(json, LoginVO::class.java)
    }
}
