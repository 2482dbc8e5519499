/*
 * Hands the response JSON back unchanged as a String, so the callback gets the raw text and not a
 * parsed object.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter

internal class TransferTempConverter(callback: RespDataCallback<String>) :
    RespDataConverter<String>(callback) {
    override fun convert(json: String): String {
        return json
    }
}
