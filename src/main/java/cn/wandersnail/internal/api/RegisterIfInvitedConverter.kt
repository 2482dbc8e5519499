/*
 * Reads the response data as a Boolean flag.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter

internal class RegisterIfInvitedConverter(callback: RespDataCallback<Boolean>): RespDataConverter<Boolean>(callback) {
    override fun convert(json: String): Boolean {
        // toBoolean gives true only for "true", ignoring case, and any other text, including "1",
        // gives false.
        return json.toBoolean()
    }
}
