/*
 * Parses user detail JSON into UserDetailInfo, and takes a UserInfoCallback so the parsed data
 * reaches the caching wrapper.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.UserDetailInfo

internal class UserInfoConverter(callback: UserInfoCallback, private val api: API) :
    RespDataConverter<UserDetailInfo>(callback) {
    override fun convert(json: String): UserDetailInfo? {
        return api.gson.fromJson(json, UserDetailInfo::class.java)
    }
}
