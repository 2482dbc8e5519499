package org.nordaren.easyads

/**
 * Handed to the ad provider at init; the provider reports through it when its init is over.
 */
class InitCallback {
    fun onResult(success: Boolean) {
        EasyAds.initialized = true
        EasyAds.initializing = false
        if (success) {
            EasyAds.logger.d("EasyAds初始化成功")
        } else {
            EasyAds.logger.e("EasyAds初始化失败")
        }
    }
}
