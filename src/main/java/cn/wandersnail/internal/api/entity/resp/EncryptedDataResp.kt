package cn.wandersnail.internal.api.entity.resp

/**
 * A reply whose data is encrypted with the kit's data key.
 */
class EncryptedDataResp : Resp() {
    var encryptedData: String? = null
    var iv: String? = null
    var compressed: Boolean? = null
}
