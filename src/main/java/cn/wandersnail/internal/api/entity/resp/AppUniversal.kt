/*
 * App-wide settings from the server: ad and payment switches, the platforms users can sign in
 * with, version limits, policy links, contact details and the client's IP location.
 */
package cn.wandersnail.internal.api.entity.resp

/**
 * App-wide settings from the server.
 */
class AppUniversal {
    var channel: String? = null
    var canShowAd: Boolean? = null
    var supportWXPay: Boolean? = null
    var supportAliPay: Boolean? = null
    var supportYunGouOSWXPay: Boolean? = null
    var supportYunGouOSAliPay: Boolean? = null
    var supportedPayMethods: List<PayMethod>? = null
    var openPlatformApps: List<OpenPlatformApp>? = null
    var blacklistClient: Boolean? = null
    var minVersion: Int? = null
    var versionOnMarket: Int? = null
    var latestVerInfo: VersionInfo? = null
    var newFeature: String? = null
    var policyUrl: String? = null
    var agreementUrl: String? = null
    var vipAgreementUrl: String? = null
    var sdkListUrl: String? = null
    var personalInfoCollectionListUrl: String? = null
    var serviceEmail: String? = null
    var icpApp: String? = null
    var policyDialogContent: String? = null
    var ipGeoInfo: IpGeoInfo? = null

    /**
     * True when at least one of the four payment flags is exactly true. A null flag counts as off,
     * and supportedPayMethods is not checked.
     */
    fun canPay(): Boolean {
        return supportWXPay == true || supportAliPay == true || supportYunGouOSWXPay == true || supportYunGouOSAliPay == true
    }

    class PayMethod {
        var payMethod: String? = null
        /**
         * Nullable Float, left null when the server sends no ratio for this method.
         */
        var maxDiscountRatio: Float? = null
    }

    class OpenPlatformApp {
        var platform: String? = null
        var appKey: String? = null
    }
}
