/*
 * A duration given as an amount and a unit code from the server.
 */
package cn.wandersnail.internal.api.entity.resp

class DurationGoods {
    var duration: Int? = null
    var unit: Int? = null
}
