/*
 * Parses response JSON into AppUniversal with the API's Gson, and accepts only an InitDataCallback
 * as the callback it hands to the base converter.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.AppUniversal

internal class AppUniversalConverter(callback: InitDataCallback, private val api: API) :
    RespDataConverter<AppUniversal>(callback) {
    override fun convert(json: String): AppUniversal? {
        return api.gson.fromJson(json, AppUniversal::class.java)
    }
}
