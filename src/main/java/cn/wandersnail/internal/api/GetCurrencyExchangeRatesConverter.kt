/*
 * Deserializes the JSON object into one CurrencyExchangeRates instance with the API's Gson, so
 * field mapping follows however that shared Gson is configured.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.CurrencyExchangeRates

internal class GetCurrencyExchangeRatesConverter(callback: RespDataCallback<CurrencyExchangeRates>, private val api: API) :
    RespDataConverter<CurrencyExchangeRates>(callback) {
    override fun convert(json: String): CurrencyExchangeRates {
        return api.gson.fromJson(json, CurrencyExchangeRates::class.java)
    }
}
