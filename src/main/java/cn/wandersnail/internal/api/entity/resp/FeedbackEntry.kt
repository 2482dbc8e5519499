/*
 * One message in a feedback thread, flagged when it is a reply.
 */
package cn.wandersnail.internal.api.entity.resp

import java.util.Date

class FeedbackEntry {
    var content: String? = null
    var isReply: Boolean? = null
    var createTime: Date? = null
}
