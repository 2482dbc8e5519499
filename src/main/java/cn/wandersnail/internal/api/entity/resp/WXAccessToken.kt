/*
 * Access token, open id and union id from that platform's sign-in.
 */
package cn.wandersnail.internal.api.entity.resp

class WXAccessToken {
    var accessToken: String? = null
    var openId: String? = null
    var unionId: String? = null
}
