/*
 * Parses the response JSON into a single ScoreSubmittable object with API's shared Gson. The class
 * literal is enough because no generic type is involved.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.ScoreSubmittable

internal class ScoreSubmittableConverter(
    callback: RespDataCallback<ScoreSubmittable>,
    private val api: API
): RespDataConverter<ScoreSubmittable>(callback) {
    override fun convert(json: String): ScoreSubmittable {
        return api.gson.fromJson(json, ScoreSubmittable::class.java)
    }
}
