/*
 * Parses a JSON array from the response into a list of BenefitPackage with the API's Gson.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.BenefitPackage
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class BenefitPackageConverter(callback: RespDataCallback<List<BenefitPackage>>, private val api: API) :
    RespDataConverter<List<BenefitPackage>>(callback) {
    /**
     * The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
     * builds BenefitPackage objects, not generic maps.
     */
    private val benefitPackageType: Type = object : TypeToken<List<BenefitPackage>>() {}.type

    override fun convert(json: String): List<BenefitPackage>? {
        return api.gson.fromJson<List<BenefitPackage>>(json, benefitPackageType)
    }
}
