package org.nordaren.easyads

/**
 * The record of shown ads, kept in EasyAds' MMKV.
 */
object ShowHistory {
    /**
     * When the first ad was shown, 0 before any.
     */
    val firstDisplayTime: Long
        get() = EasyAds.getMMKV().decodeLong(AdConstants.firstShowTimeKey)
}
