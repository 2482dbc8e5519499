/*
 * Conversion rates as Doubles, keyed by the strings the server sends.
 */
package cn.wandersnail.internal.api.entity.resp

class CurrencyExchangeRates {
    var conversionRates: Map<String, Double>? = null
}
