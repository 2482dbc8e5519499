/*
 * A created order with its payment method, payment data and return URL.
 */
package cn.wandersnail.internal.api.entity.resp

class OrderData {
    var orderId: String? = null
    var payMethod: String? = null
    var paymentData: String? = null
    var returnUrl: String? = null
    var isH5: Boolean? = null
}
