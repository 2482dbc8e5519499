/*
 * Deserializes the JSON object into a single OrderData with the API's Gson; a plain class literal
 * is enough because no generic type is involved.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.OrderData

internal class CreateTransactionConverter(callback: RespDataCallback<OrderData>, private val api: API) :
    RespDataConverter<OrderData>(callback) {
    override fun convert(json: String): OrderData {
        return api.gson.fromJson(json, OrderData::class.java)
    }
}
