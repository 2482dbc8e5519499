/*
 * Parses a JSON array from the response into a list of AphorismEn with the API's Gson.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.AphorismEn
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class EnglishAphorismConverter(callback: RespDataCallback<List<AphorismEn>>, private val api: API) :
    RespDataConverter<List<AphorismEn>>(callback) {
    /**
     * Captured once per converter, this TypeToken keeps the List element type, so Gson creates
     * AphorismEn items instead of untyped maps.
     */
    private val englishAphorismType: Type = object : TypeToken<List<AphorismEn>>() {}.type

    override fun convert(json: String): List<AphorismEn>? {
        return api.gson.fromJson<List<AphorismEn>>(json, englishAphorismType)
    }
}
