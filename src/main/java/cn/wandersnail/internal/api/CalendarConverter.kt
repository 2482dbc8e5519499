/*
 * Deserializes the JSON array into a list of CalendarVO with the shared Gson; the anonymous
 * TypeToken carries the generic list type that a plain class literal would lose.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.CalendarVO
import com.google.gson.reflect.TypeToken

internal class CalendarConverter(callback: RespDataCallback<List<CalendarVO>>, private val api: API) :
    RespDataConverter<List<CalendarVO>>(callback) {
    override fun convert(json: String) = api.gson.fromJson<List<CalendarVO>>(json,
        object : TypeToken<List<CalendarVO?>?>() {}.type
    )
}
