/*
 * Holds List<OilPrice> as a runtime Type for Gson's fromJson.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.entity.resp.OilPrice

import com.google.gson.reflect.TypeToken

internal class OilPriceListTypeToken : TypeToken<List<OilPrice>>()
