/*
 * Each call goes to Log.d, Log.w or Log.e under the tag EasyAds. enabled starts false, so nothing
 * is logged until a caller turns it on.
 */
package org.nordaren.easyads

import android.util.Log

/**
 * Logs under one tag, only while [enabled].
 */
class EasyAdsLogger {
    var enabled = false

    fun d(msg: String) {
        if (enabled) Log.d(TAG, msg)
    }

    fun w(msg: String) {
        if (enabled) Log.w(TAG, msg)
    }

    fun e(msg: String) {
        if (enabled) Log.e(TAG, msg)
    }

    private companion object {
        const val TAG = "EasyAds"
    }
}
