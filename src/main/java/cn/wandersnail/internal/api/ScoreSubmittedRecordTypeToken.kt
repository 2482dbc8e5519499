/*
 * Reusable TypeToken that gives Gson the List<ScoreSubmittedRecord> type, which erasure would
 * otherwise hide.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.entity.resp.ScoreSubmittedRecord
import com.google.gson.reflect.TypeToken

internal class ScoreSubmittedRecordTypeToken : TypeToken<List<ScoreSubmittedRecord?>?>()
