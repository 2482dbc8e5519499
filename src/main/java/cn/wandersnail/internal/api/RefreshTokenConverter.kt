/*
 * Parses refresh-token JSON into TokenInfo. The constructor accepts only a RefreshTokenCallback,
 * the wrapper that caches the new token.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.TokenInfo

// 用于refreshToken的转换器
internal class RefreshTokenConverter(
    callback: RefreshTokenCallback,
    private val api: API
): RespDataConverter<TokenInfo>(callback) {
    override fun convert(json: String): TokenInfo {
        return api.gson.fromJson(json, TokenInfo::class.java)
    }
}
