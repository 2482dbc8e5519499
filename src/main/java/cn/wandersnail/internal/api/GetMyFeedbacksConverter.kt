/*
 * Parses the JSON array into List<Feedback> using the API's Gson; the TypeToken gives Gson the
 * element type, which erasure would otherwise hide.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.Feedback
import com.google.gson.reflect.TypeToken

internal class GetMyFeedbacksConverter(callback: RespDataCallback<List<Feedback>>, private val api: API) :
    RespDataConverter<List<Feedback>>(callback) {
    override fun convert(json: String) = api.gson.fromJson<List<Feedback>>(json,
        object : TypeToken<List<Feedback?>?>() {}.type
    )
}
