/*
 * Access token and user open id returned by that platform's sign-in.
 */
package cn.wandersnail.internal.api.entity.resp

class DouYinAccessToken {
    var accessToken: String? = null
    var openId: String? = null
}
