/*
 * A benefit package held by the user, with its creation and expiry times.
 */
package cn.wandersnail.internal.api.entity.resp

import java.util.Date

class BenefitPackage {
    var id: String? = null
    var type: Int? = null
    var name: String? = null
    var canTransfer: Boolean? = null
    var createTime: Date? = null
    var expireTime: Date? = null
}
