/*
 * Turns response JSON into a ScoreSubmitConfig with the Gson instance held by the given API, so
 * parsing settings come from that shared object.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.ScoreSubmitConfig

internal class AppScoreConfigConverter(callback: RespDataCallback<ScoreSubmitConfig>, private val api: API) :
    RespDataConverter<ScoreSubmitConfig>(callback) {
    /**
     * Malformed JSON makes Gson throw rather than return null.
     */
    override fun convert(json: String): ScoreSubmitConfig? {
        return api.gson.fromJson(json, ScoreSubmitConfig::class.java)
    }
}
