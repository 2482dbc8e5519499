/*
 * Parses the JSON data of a user-message response into a list of Message with API's Gson and
 * MessageListTypeToken.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.entity.resp.Message

// 用于用户消息
internal class MessageConverter(callback: RespDataCallback<List<Message>>, private val api: API) :
    RespDataConverter<List<Message>>(callback) {
    override fun convert(json: String): List<Message> {
        return api.gson.fromJson(json, MessageListTypeToken().type)
    }
}
