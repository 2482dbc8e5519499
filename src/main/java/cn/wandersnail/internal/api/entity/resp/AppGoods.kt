/*
 * An item for sale from the server, with its prices formatted for display.
 */
package cn.wandersnail.internal.api.entity.resp

import java.util.Locale

class AppGoods {
    var goodsId: String? = null
    var name: String? = null
    var nowPrice: Double? = null
    var originPrice: Double? = null
    var recommend: Boolean? = null
    var detailGoods: Any? = null

    /** Chosen in the list; not sent by the server. */
    @Transient
    var checked = false

    /**
     * Two decimals with a dot whatever the device locale, so 9.9 becomes "9.90". Null when the
     * price is missing.
     */
    val nowPriceStr: String?
        get() = nowPrice?.let { String.format(Locale.US, "%.2f", it) }

    val originPriceStr: String?
        get() = originPrice?.let { String.format(Locale.US, "%.2f", it) }
}
