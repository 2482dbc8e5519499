package org.nordaren.easyads

import org.nordaren.easyads.base.IAd

/**
 * An [AdListener] that ignores every callback; override only those needed.
 */
open class SimpleAdListener : AdListener {
    override fun onCreate(ad: IAd) {}

    override fun onLoad(ad: IAd) {}

    override fun onLoadFail(ad: IAd?) {}

    override fun onShow(ad: IAd) {}

    override fun onClicked(ad: IAd) {}

    override fun onClose(ad: IAd) {}
}
