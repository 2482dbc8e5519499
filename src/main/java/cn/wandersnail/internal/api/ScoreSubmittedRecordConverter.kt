/*
 * Parses a JSON array from the response into a list of ScoreSubmittedRecord, using the Gson
 * instance held by the given API.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.ScoreSubmittedRecord
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class ScoreSubmittedRecordConverter(callback: RespDataCallback<List<ScoreSubmittedRecord>>, private val api: API) :
    RespDataConverter<List<ScoreSubmittedRecord>>(callback) {
    /**
     * Built once per converter, the anonymous TypeToken keeps the element type that
     * List::class.java would erase, so each item becomes a ScoreSubmittedRecord and not a generic
     * map.
     */
    private val scoreSubmittedRecordType: Type = object : TypeToken<List<ScoreSubmittedRecord>>() {}.type

    override fun convert(json: String): List<ScoreSubmittedRecord>? {
        return api.gson.fromJson<List<ScoreSubmittedRecord>>(json, scoreSubmittedRecordType)
    }
}
