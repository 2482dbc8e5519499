/*
 * Login request body: the shared profile fields plus the platform's client key.
 */
package cn.wandersnail.internal.api.entity.req

class DouYinLoginReq : OpenPlatformUserInfo() {
    var clientKey: String? = null
}
