/*
 * Carries the generic type List<Message> so that Gson can build typed lists.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.entity.resp.Message

import com.google.gson.reflect.TypeToken

internal class MessageListTypeToken : TypeToken<List<Message>>()
