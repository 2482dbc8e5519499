package cn.elnenia.bluetoothtool.entity

import cn.wandersnail.internal.api.entity.resp.AdData
import cn.wandersnail.internal.api.entity.resp.AppUniversal

/**
 * The app's server config, kept in MMKV as JSON.
 */
class AppConfig {
    var universal: AppUniversal? = null
    var adData: AdData? = null
}
