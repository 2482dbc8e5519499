/*
 * Parses response JSON into a single Goods object with the Gson instance taken from the given API.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.Goods

internal class GoodsInfoConverter(callback: RespDataCallback<Goods>, private val api: API) :
    RespDataConverter<Goods>(callback) {
    /**
     * Malformed JSON makes Gson throw rather than return null.
     */
    override fun convert(json: String): Goods? {
        return api.gson.fromJson(json, Goods::class.java)
    }
}
