/*
 * Converts a JSON array into List<FuncUsage> with the API's Gson; the anonymous TypeToken subclass
 * captures the parameterized list type for Gson at runtime.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.FuncUsage
import com.google.gson.reflect.TypeToken

internal class GetFuncUsageConverter(callback: RespDataCallback<List<FuncUsage>>, private val api: API) :
    RespDataConverter<List<FuncUsage>>(callback) {
    override fun convert(json: String) = api.gson.fromJson<List<FuncUsage>>(json,
        object : TypeToken<List<FuncUsage?>?>() {}.type
    )
}
