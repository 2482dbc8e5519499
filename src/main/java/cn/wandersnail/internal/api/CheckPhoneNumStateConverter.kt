/*
 * Deserializes the JSON array of phone number states with the API's Gson; the TypeToken subclass
 * keeps the List<PhoneNumState> type, so elements are built as PhoneNumState rather than as maps.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.PhoneNumState
import com.google.gson.reflect.TypeToken

internal class CheckPhoneNumStateConverter(callback: RespDataCallback<List<PhoneNumState>>, private val api: API) :
    RespDataConverter<List<PhoneNumState>>(callback) {
    override fun convert(json: String) = api.gson.fromJson<List<PhoneNumState>>(json,
        object : TypeToken<List<PhoneNumState?>?>() {}.type
    )
}
