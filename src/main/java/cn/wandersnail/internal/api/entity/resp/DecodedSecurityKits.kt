/*
 * A security kit's id and expiry, holding its key bytes both encrypted and decrypted.
 */
package cn.wandersnail.internal.api.entity.resp

class DecodedSecurityKits {
    var kitsId: String? = null
    var expireTime: Long? = null
    var encryptedPublicKey: ByteArray? = null
    var encryptedSignKey: ByteArray? = null
    var decryptedPublicKey: ByteArray? = null
    var decryptedSignKey: ByteArray? = null
}
