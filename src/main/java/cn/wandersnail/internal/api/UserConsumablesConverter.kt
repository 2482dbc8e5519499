/*
 * Deserializes the response JSON into one UserConsumables object through the Gson held by API,
 * giving its RespDataConverter a typed result.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.UserConsumables

internal class UserConsumablesConverter(callback: RespDataCallback<UserConsumables>, private val api: API)
    : RespDataConverter<UserConsumables>(callback) {
    override fun convert(json: String): UserConsumables {
        return api.gson.fromJson(json, UserConsumables::class.java)
    }
}
