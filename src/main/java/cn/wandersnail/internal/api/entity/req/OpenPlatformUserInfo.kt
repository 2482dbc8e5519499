package cn.wandersnail.internal.api.entity.req

/**
 * A user's profile from a sign-in platform, sent with the login.
 */
open class OpenPlatformUserInfo {
    var openId: String? = null
    var unionId: String? = null
    var nickname: String? = null
    var figureUrl: String? = null
    var province: String? = null
    var city: String? = null
    var sex: Int? = null
}
