package cn.wandersnail.internal.api.entity.resp

/**
 * A login: the token (expires is absolute, epoch ms), the user and the accounts bound to it.
 */
class LoginVO {
    var token: String? = null
    var expires: Long? = null
    var loginType: String? = null
    var boundAccounts: List<BoundAccount>? = null
    var userInfo: UserInfo? = null
    var blacklistUser: Boolean? = null

    class UserInfo {
        var id: String? = null
        var nickname: String? = null
        var figureUrl: String? = null
    }
}
