/*
 * Maps the JSON object onto one OfflineUseLicense through the API's Gson and returns it as the
 * converted data for the callback passed to the base class.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.OfflineUseLicense

internal class GetOfflineUseLicenseConverter(callback: RespDataCallback<OfflineUseLicense>, private val api: API) :
    RespDataConverter<OfflineUseLicense>(callback) {
    override fun convert(json: String): OfflineUseLicense {
        return api.gson.fromJson(json, OfflineUseLicense::class.java)
    }
}
