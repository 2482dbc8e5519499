/*
 * Passes the response data through as a raw String, with no parsing, for the order-status
 * callback.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter

internal class OrderStatusConverter(callback: RespDataCallback<String>): RespDataConverter<String>(callback) {
    override fun convert(json: String): String {
        return json
    }
}
