/*
 * Parses a response's JSON data into a list of RiddleBrain objects with the Gson instance held by
 * API.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.RiddleBrain

internal class BrainteasersConverter(
    callback: RespDataCallback<List<RiddleBrain>>,
    private val api: API
) : RespDataConverter<List<RiddleBrain>>(callback) {
    override fun convert(json: String): List<RiddleBrain> {
        // The TypeToken keeps the List element type that a plain class literal would lose to
        // erasure.
        return api.gson.fromJson(json, RiddleBrainListTypeToken().type)
    }
}
