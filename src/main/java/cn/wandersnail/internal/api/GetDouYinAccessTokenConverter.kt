/*
 * Uses the API's shared Gson to map the JSON object onto a DouYinAccessToken; the expression body
 * lets the return type be inferred from fromJson.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.DouYinAccessToken

internal class GetDouYinAccessTokenConverter(callback: RespDataCallback<DouYinAccessToken>, private val api: API) :
    RespDataConverter<DouYinAccessToken>(callback) {
    override fun convert(json: String) = api.gson.fromJson(json, DouYinAccessToken::class.java)
}
