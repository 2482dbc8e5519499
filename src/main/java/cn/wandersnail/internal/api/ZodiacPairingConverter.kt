/*
 * Deserializes a response's JSON object into ZodiacPairing with API's shared Gson, and Gson errors
 * on malformed JSON are not caught here.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.ZodiacPairing

internal class ZodiacPairingConverter(
    callback: RespDataCallback<ZodiacPairing>,
    private val api: API
): RespDataConverter<ZodiacPairing>(callback) {
    override fun convert(json: String): ZodiacPairing {
        return api.gson.fromJson(json, ZodiacPairing::class.java)
    }
}
