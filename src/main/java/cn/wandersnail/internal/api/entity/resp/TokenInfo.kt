/*
 * A login token and its expiry time as a Long.
 */
package cn.wandersnail.internal.api.entity.resp

class TokenInfo {
    var token: String? = null
    var expires: Long? = null
}
