/*
 * One login identity bound to the user, flagged when it is the current login.
 */
package cn.wandersnail.internal.api.entity.resp

class BoundAccount {
    var identityType: String? = null
    var identifier: String? = null
    var currentLogin: Boolean? = null
    var nickname: String? = null
}
