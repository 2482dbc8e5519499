/*
 * Maps the JSON object onto one AdData through the API's shared Gson instance, for the callback
 * that is given to the base class.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.AdData

internal class GetAdDataConverter(callback: RespDataCallback<AdData>, private val api: API) :
    RespDataConverter<AdData>(callback) {
    override fun convert(json: String): AdData {
        return api.gson.fromJson(json, AdData::class.java)
    }
}
