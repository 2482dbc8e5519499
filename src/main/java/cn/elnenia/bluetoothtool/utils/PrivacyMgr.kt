package cn.elnenia.bluetoothtool.utils

import com.tencent.mmkv.MMKV

/**
 * The user's ad privacy choices, kept in MMKV; both are on until turned off.
 */
object PrivacyMgr {
    private const val KEY_PERSONAL_ADS = "privacy::personal_ads_enabled"
    private const val KEY_PROGRAMMATIC_ADS = "privacy::programmatic_ads_enabled"

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)

    /**
     * 是否允许个性化广告
     */
    var isPersonalAdsEnabled: Boolean
        get() = mmkv.decodeBool(KEY_PERSONAL_ADS, true)
        set(value) {
            mmkv.encode(KEY_PERSONAL_ADS, value)
        }

    /**
     * 是否允许程序化广告
     */
    var isProgrammaticAdsEnabled: Boolean
        get() = mmkv.decodeBool(KEY_PROGRAMMATIC_ADS, true)
        set(value) {
            mmkv.encode(KEY_PROGRAMMATIC_ADS, value)
        }
}
