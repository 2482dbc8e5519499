/*
 * Turns the JSON returned for a sign-in request into a ContinuousSignInResult through API's Gson,
 * which matches the converter's ContinuousSignInResult type parameter.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.ContinuousSignInResult

internal class SignInConverter(
    callback: RespDataCallback<ContinuousSignInResult>,
    private val api: API
): RespDataConverter<ContinuousSignInResult>(callback) {
    override fun convert(json: String): ContinuousSignInResult {
        return api.gson.fromJson(json, ContinuousSignInResult::class.java)
    }
}
