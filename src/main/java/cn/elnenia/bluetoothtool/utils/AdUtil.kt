/*
 * Adapts a server AdData response into the EasyAdsData shape using anonymous objects. Every
 * property is a getter that rebuilds its list or map from data on each access, so results follow
 * the current data and, for Taku ADNs, the current time. requestType decides whether ADNList and
 * codeList read the GroMore lists or the Taku lists. Missing strings become "", a missing
 * renderType becomes 0, and a missing enabled flag becomes false.
 */
package cn.elnenia.bluetoothtool.utils

import cn.wandersnail.internal.api.entity.resp.AdData
import org.nordaren.easyads.ShowHistory
import org.nordaren.easyads.bean.ADN
import org.nordaren.easyads.bean.CustomBottomCode
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.MediationCode
import org.nordaren.easyads.bean.ShowCtrl

object AdUtil {
    /**
     * 将网络广告数据转成EasyAds数据结构
     */
    fun toEasyAdsData(data: AdData): EasyAdsData {
        return object : EasyAdsData {
            override val ADNList: List<ADN>
                get() {
                    val list = mutableListOf<ADN>()
                    // A null or unrecognised requestType matches no branch and yields an empty
                    // list. This holds even though the requestType property below reports "Taku"
                    // for null.
                    when (data.requestType) {
                        "GroMore" -> {
                            data.groMoreAppList?.forEach { app ->
                                list.add(object : ADN {
                                    override val appId: String
                                        get() = app.adnAppId ?: ""

                                    override val appKey: String
                                        get() = app.adnAppKey ?: ""

                                    override val id: String
                                        get() = app.adnId ?: ""

                                    override val name: String
                                        get() = app.adnName ?: ""

                                    override val isEnabled: Boolean
                                        get() = app.enabled == true
                                })
                            }
                        }
                        "Taku" -> {
                            data.takuAdnList?.forEach { adn ->
                                list.add(object : ADN {
                                    override val appId: String
                                        get() = adn.adnAppId ?: ""

                                    override val appKey: String
                                        get() = adn.adnAppKey ?: ""

                                    override val id: String
                                        get() = adn.adnId ?: ""

                                    override val name: String
                                        get() = adn.adnName ?: ""

                                    override val isEnabled: Boolean
                                        get() {
                                            // This is the milliseconds since
                                            // ShowHistory.firstDisplayTime. When no first display
                                            // is recorded (0), it stays 0 instead of becoming the
                                            // whole epoch time.
                                            val time =
                                                if (ShowHistory.firstDisplayTime == 0L) 0L else System.currentTimeMillis() - ShowHistory.firstDisplayTime
                                            // The ADN is enabled only if its flag is true and
                                            // either its delay is at most 0 or enough seconds have
                                            // passed. With delayEnable 30 and a first display 20 s
                                            // ago, 20000 < 30000, so it stays disabled until 30 s
                                            // have passed. When firstDisplayTime is 0, any
                                            // positive delay keeps it disabled.
                                            return adn.enabled == true && ((adn.delayEnable ?: 0) * 1000L <= 0 || time >= (adn.delayEnable
                                                ?: 0) * 1000L)
                                        }
                                })
                            }
                        }
                    }
                    return list
                }

            override val codeList: List<MediationCode>
                get() {
                    val list = mutableListOf<MediationCode>()
                    when (data.requestType) {
                        "GroMore" -> {
                            // GroMore entries map one to one, with enabled true only when the flag
                            // is exactly true.
                            data.groMoreCodeList?.forEach { code ->
                                list.add(object : MediationCode {
                                    override val aspectRatio: String
                                        get() = code.aspectRatio ?: ""

                                    override val codeId: String
                                        get() = code.codeId ?: ""

                                    override val renderType: Int
                                        get() = code.renderType ?: 0

                                    override val type: String
                                        get() = code.type ?: ""

                                    override val isEnabled: Boolean
                                        get() = code.enabled == true
                                })
                            }
                        }
                        "Taku" -> {
                            data.takuAdCodeList?.forEach { code ->
                                list.add(object : MediationCode {
                                    override val aspectRatio: String
                                        get() = code.aspectRatio ?: ""

                                    // Taku entries take placementId as codeId, so EasyAds sees one
                                    // id field for both sources.
                                    override val codeId: String
                                        get() = code.placementId ?: ""

                                    override val renderType: Int
                                        get() = code.renderType ?: 0

                                    override val type: String
                                        get() = code.type ?: ""

                                    override val isEnabled: Boolean
                                        get() = code.enabled == true
                                })
                            }
                        }
                    }
                    return list
                }

            override val customBottomCodeList: List<CustomBottomCode>
                get() {
                    // Bottom codes exist only for GroMore. Every other requestType, including
                    // null, gives an empty list.
                    return if (data.requestType == "GroMore") {
                        val list = mutableListOf<CustomBottomCode>()
                        data.groMoreCodeList?.forEach { code ->
                            if (code.bottomCode != null) {
                                list.add(object : CustomBottomCode {
                                    override val adnName: String
                                        get() = code.bottomCode?.adnName ?: ""

                                    override val appId: String
                                        get() = code.bottomCode?.appId ?: ""

                                    override val appKey: String
                                        get() = code.bottomCode?.appKey ?: ""

                                    override val codeId: String
                                        get() = code.bottomCode?.codeId ?: ""

                                    // mediationCodeId ties the bottom code back to the codeId of
                                    // the GroMore code that owns it.
                                    override val mediationCodeId: String
                                        get() = code.codeId ?: ""
                                })
                            }
                        }
                        list
                    } else {
                        emptyList()
                    }
                }

            override val requestType: String
                get() = data.requestType ?: "Taku"

            override val showCtrl: Map<String, ShowCtrl>
                get() {
                    // A new HashMap is built on every read, so changes made to the returned map
                    // are not kept.
                    val map = HashMap<String, ShowCtrl>()
                    data.showCtrlList?.forEach { ctrl ->
                        if (!ctrl.type.isNullOrBlank()) {
                            // Null or blank types are skipped. When two entries share a type, the
                            // later one overwrites the earlier. A missing interval defaults to 60
                            // and a missing dailyMax to -1.
                            map[ctrl.type!!] = ShowCtrl(ctrl.interval ?: 60, ctrl.dailyMax ?: -1)
                        }
                    }
                    return map
                }
        }
    }
}
