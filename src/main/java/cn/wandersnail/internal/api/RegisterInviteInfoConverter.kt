/*
 * Maps the response's JSON object onto RegisterInviteInfo with the Gson instance held by API. A
 * plain class literal is enough because the type is not generic.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.RegisterInviteInfo

internal class RegisterInviteInfoConverter(callback: RespDataCallback<RegisterInviteInfo>, private val api: API): RespDataConverter<RegisterInviteInfo>(callback) {
    override fun convert(json: String): RegisterInviteInfo {
        return api.gson.fromJson(json, RegisterInviteInfo::class.java)
    }
}
