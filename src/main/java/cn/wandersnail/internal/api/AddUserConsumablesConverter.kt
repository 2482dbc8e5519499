/*
 * Parses the JSON text, which is expected to be a bare integer, into a Long; any other text makes
 * toLong throw NumberFormatException.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter

internal class AddUserConsumablesConverter(callback: RespDataCallback<Long>) : RespDataConverter<Long>(callback) {
    override fun convert(json: String): Long {
        return json.toLong()
    }
}
