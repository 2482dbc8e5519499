/*
 * Reads the response data as a Long count.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter

internal class PayCountConverter(callback: RespDataCallback<Long>): RespDataConverter<Long>(callback) {
    override fun convert(json: String): Long {
        // toLong throws NumberFormatException on any text that is not a plain integer, such as
        // "12.5".
        return json.toLong()
    }
}
