package org.nordaren.easyads.bean

/**
 * The ad set-up that EasyAds initialises a provider with.
 */
interface EasyAdsData {
    val ADNList: List<ADN>
    val codeList: List<MediationCode>
    val customBottomCodeList: List<CustomBottomCode>
    val requestType: String
    /**
     * Keyed by ad type.
     */
    val showCtrl: Map<String, ShowCtrl>
}
