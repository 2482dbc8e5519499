/*
 * Turns response JSON into a ContinuousSignInInfo object with the Gson instance from the given
 * API.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.ContinuousSignInInfo

internal class SignInfoConverter(callback: RespDataCallback<ContinuousSignInInfo>, private val api: API) :
    RespDataConverter<ContinuousSignInInfo>(callback) {
    /**
     * Malformed JSON makes Gson throw rather than return null.
     */
    override fun convert(json: String): ContinuousSignInInfo? {
        return api.gson.fromJson(json, ContinuousSignInInfo::class.java)
    }
}
