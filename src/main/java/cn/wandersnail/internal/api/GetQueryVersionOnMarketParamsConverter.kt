/*
 * Reads the JSON object into one QueryVersionOnMarketParams using the API's Gson; no TypeToken is
 * needed because the target is a plain, non-generic class.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.QueryVersionOnMarketParams

internal class GetQueryVersionOnMarketParamsConverter(callback: RespDataCallback<QueryVersionOnMarketParams>, private val api: API) :
    RespDataConverter<QueryVersionOnMarketParams>(callback) {
    override fun convert(json: String): QueryVersionOnMarketParams {
        return api.gson.fromJson(json, QueryVersionOnMarketParams::class.java)
    }
}
