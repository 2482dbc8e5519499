/*
 * Parses response JSON into a single BirthdayFlower with the Gson instance held by the given API.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.BirthdayFlower

internal class BirthdayFlowerConverter(callback: RespDataCallback<BirthdayFlower>, private val api: API) :
    RespDataConverter<BirthdayFlower>(callback) {
    /**
     * A JSON array or malformed text makes Gson throw rather than return null.
     */
    override fun convert(json: String): BirthdayFlower? {
        return api.gson.fromJson(json, BirthdayFlower::class.java)
    }
}
