package org.nordaren.easyads

/**
 * Covers the screen while an ad that must show at once is loading.
 */
interface LoadingMask {
    fun show()

    fun dismiss()
}
