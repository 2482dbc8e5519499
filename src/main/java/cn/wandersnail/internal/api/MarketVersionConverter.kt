/*
 * Parses response JSON into an AppVersion with the API's Gson.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.AppVersion

internal class MarketVersionConverter(callback: RespDataCallback<AppVersion>, private val api: API) :
    RespDataConverter<AppVersion>(callback) {
    /**
     * Malformed JSON makes Gson throw rather than return null.
     */
    override fun convert(json: String): AppVersion? {
        return api.gson.fromJson(json, AppVersion::class.java)
    }
}
