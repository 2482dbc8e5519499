/*
 * Prepay order fields and their signature for starting an in-app payment, all kept as strings.
 */
package cn.wandersnail.internal.api.entity.resp

class WXPayOrderResult {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}
