/*
 * Builds one AppDownloadInfo from the JSON object using the API's shared Gson; the class literal
 * is enough because the target type is not generic.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.AppDownloadInfo

internal class GetAppDownloadInfoConverter(callback: RespDataCallback<AppDownloadInfo>, private val api: API) :
    RespDataConverter<AppDownloadInfo>(callback) {
    override fun convert(json: String): AppDownloadInfo {
        return api.gson.fromJson(json, AppDownloadInfo::class.java)
    }
}
