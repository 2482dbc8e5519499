/*
 * One feedback thread: the first message and the entries that follow.
 */
package cn.wandersnail.internal.api.entity.resp

import java.util.Date

class Feedback {
    var id: String? = null
    var content: String? = null
    var createTime: Date? = null
    var entries: List<FeedbackEntry>? = null
}
