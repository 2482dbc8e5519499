/*
 * Deserializes the JSON array into List<PhoneWebTool> with the API's shared Gson; the anonymous
 * TypeToken records the full generic type, so elements become PhoneWebTool objects.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.PhoneWebTool
import com.google.gson.reflect.TypeToken

internal class GetPhoneWebToolsConverter(callback: RespDataCallback<List<PhoneWebTool>>, private val api: API) :
    RespDataConverter<List<PhoneWebTool>>(callback) {
    override fun convert(json: String) = api.gson.fromJson<List<PhoneWebTool>>(json,
        object : TypeToken<List<PhoneWebTool?>?>() {}.type
    )
}
