/*
 * Deserializes the JSON object into a single IpGeoInfo with the API's Gson and returns it as the
 * converted response data.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.IpGeoInfo

internal class GetIpGeoConverter(callback: RespDataCallback<IpGeoInfo>, private val api: API) :
    RespDataConverter<IpGeoInfo>(callback) {
    override fun convert(json: String): IpGeoInfo {
        return api.gson.fromJson(json, IpGeoInfo::class.java)
    }
}
