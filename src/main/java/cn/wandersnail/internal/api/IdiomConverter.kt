/*
 * Turns response JSON into one Idiom object with the API's Gson, so field naming follows that
 * shared configuration.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.Idiom

internal class IdiomConverter(callback: RespDataCallback<Idiom>, private val api: API) :
    RespDataConverter<Idiom>(callback) {
    override fun convert(json: String): Idiom? {
        return api.gson.fromJson(json, Idiom::class.java)
    }
}
