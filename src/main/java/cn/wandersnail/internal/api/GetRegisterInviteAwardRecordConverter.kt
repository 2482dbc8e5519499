/*
 * Builds a single RegisterInviteAwardRecord from the JSON object with the API's Gson and returns
 * it as this converter's result for the wrapped callback.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.RegisterInviteAwardRecord

internal class GetRegisterInviteAwardRecordConverter(callback: RespDataCallback<RegisterInviteAwardRecord>, private val api: API) :
    RespDataConverter<RegisterInviteAwardRecord>(callback) {
    override fun convert(json: String): RegisterInviteAwardRecord {
        return api.gson.fromJson(json, RegisterInviteAwardRecord::class.java)
    }
}
