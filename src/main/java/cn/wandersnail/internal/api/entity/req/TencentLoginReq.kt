/*
 * Login request body: the shared profile fields plus the platform's client id.
 */
package cn.wandersnail.internal.api.entity.req

class TencentLoginReq : OpenPlatformUserInfo() {
    var clientId: String? = null
}
