/*
 * Parses a response's JSON into a list of OilPrice with API's shared Gson, using
 * OilPriceListTypeToken to keep the element type.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.OilPrice

internal class OilPriceConverter(
    callback: RespDataCallback<List<OilPrice>>,
    private val api: API
) : RespDataConverter<List<OilPrice>>(callback) {
    override fun convert(json: String): List<OilPrice> {
        return api.gson.fromJson(json, OilPriceListTypeToken().type)
    }
}
