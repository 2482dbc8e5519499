/*
 * Deserializes the JSON into a list of bound accounts with the API's Gson; the TypeToken keeps the
 * generic element type that erasure would drop.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.BoundAccount
import com.google.gson.reflect.TypeToken

internal class BindPhoneConverter(o: BindPhoneInnerCallback, private val api: API) :
    RespDataConverter<List<BoundAccount>>(o) {
    override fun convert(json: String) = api.gson.fromJson<List<BoundAccount>>(json,
        object : TypeToken<List<BoundAccount?>?>() {}.type
    )
}
