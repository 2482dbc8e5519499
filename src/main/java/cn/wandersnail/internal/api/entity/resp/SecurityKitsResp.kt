/*
 * Reply carrying a security kit's id and expiry, with its keys still encrypted as strings.
 */
package cn.wandersnail.internal.api.entity.resp

class SecurityKitsResp : Resp() {
    var data: SecurityKits? = null

    class SecurityKits {
        var kitsId: String? = null
        var encryptedPublicKey: String? = null
        var encryptedSignKey: String? = null
        var expireTime: Long? = null
    }
}
