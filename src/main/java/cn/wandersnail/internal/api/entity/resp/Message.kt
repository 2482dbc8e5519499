/*
 * An in-app message for a user: title, content, optional detail link, creation and expiry times,
 * and read state.
 */
package cn.wandersnail.internal.api.entity.resp

import java.util.Date

class Message {
    var id: Int? = null
    var title: String? = null
    var content: String? = null
    var targetUserId: String? = null
    var detailUrl: String? = null
    var createTime: Date? = null
    var expirationTime: Date? = null
    var hasRead: Boolean? = null
}
