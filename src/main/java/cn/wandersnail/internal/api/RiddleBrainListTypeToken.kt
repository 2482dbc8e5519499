/*
 * Keeps List<RiddleBrain> as a runtime Type for Gson to deserialize into.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.entity.resp.RiddleBrain

import com.google.gson.reflect.TypeToken

internal class RiddleBrainListTypeToken : TypeToken<List<RiddleBrain>>()
