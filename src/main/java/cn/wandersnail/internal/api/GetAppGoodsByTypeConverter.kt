/*
 * Turns a JSON array into a List<AppGoods> with the API's Gson; the anonymous TypeToken supplies
 * the generic type, so each element becomes an AppGoods object.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.AppGoods
import com.google.gson.reflect.TypeToken

internal class GetAppGoodsByTypeConverter(callback: RespDataCallback<List<AppGoods>>, private val api: API) :
    RespDataConverter<List<AppGoods>>(callback) {
    override fun convert(json: String) = api.gson.fromJson<List<AppGoods>>(json,
        object : TypeToken<List<AppGoods?>?>() {}.type
    )
}
