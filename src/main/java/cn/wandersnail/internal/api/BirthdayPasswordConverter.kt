/*
 * Turns response JSON into a BirthdayPassword object, using the Gson configured on the given API
 * so field mapping matches the other converters.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.BirthdayPassword

internal class BirthdayPasswordConverter(callback: RespDataCallback<BirthdayPassword>, private val api: API) :
    RespDataConverter<BirthdayPassword>(callback) {
    override fun convert(json: String): BirthdayPassword? {
        return api.gson.fromJson(json, BirthdayPassword::class.java)
    }
}
