/*
 * Parses the response JSON into a WXAccessToken with the Gson instance held by the given API.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.WXAccessToken

internal class WeiXinAccessTokenConverter(
    callback: RespDataCallback<WXAccessToken>,
    private val api: API
) : RespDataConverter<WXAccessToken>(callback) {
    /**
     * Malformed JSON makes Gson throw rather than return null.
     */
    override fun convert(json: String): WXAccessToken? {
        return api.gson.fromJson(json, WXAccessToken::class.java)
    }
}
