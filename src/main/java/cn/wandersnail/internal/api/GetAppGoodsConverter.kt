/*
 * Parses the JSON array with the shared Gson into List<AppGoods>, the same way
 * GetAppGoodsByTypeConverter does; without the TypeToken, Gson would produce generic maps instead
 * of AppGoods.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.AppGoods
import com.google.gson.reflect.TypeToken

internal class GetAppGoodsConverter(callback: RespDataCallback<List<AppGoods>>, private val api: API) :
    RespDataConverter<List<AppGoods>>(callback) {
    override fun convert(json: String) = api.gson.fromJson<List<AppGoods>>(json,
        object : TypeToken<List<AppGoods?>?>() {}.type
    )
}
