/*
 * Ad configuration from the server, bound by Gson: networks and placements for two mediation
 * platforms, a fallback placement per code, and show limits per ad type. Every field is nullable,
 * so a key the server leaves out stays null rather than becoming an empty list.
 */
package cn.wandersnail.internal.api.entity.resp

/**
 * Ad configuration for the ad SDK.
 */
class AdData {
    var requestType: String? = null
    var groMoreAppList: List<AdnApp>? = null
    var takuAdnList: List<AdnApp>? = null
    var groMoreCodeList: List<GroMoreCode>? = null
    var takuAdCodeList: List<TakuAdCode>? = null
    var showCtrlList: List<ShowCtrl>? = null

    class AdnApp {
        var adnAppId: String? = null
        var adnAppKey: String? = null
        var adnId: String? = null
        var adnName: String? = null
        var enabled: Boolean? = null
        var delayEnable: Int? = null
    }

    class GroMoreCode {
        var aspectRatio: String? = null
        var codeId: String? = null
        var type: String? = null
        var renderType: Int? = null
        var enabled: Boolean? = null
        /**
         * Network credentials and code of the fallback placement, the same shape as the SDK's
         * CustomBottomCode but without the mediation code id.
         */
        var bottomCode: BottomCode? = null
    }

    class BottomCode {
        var adnName: String? = null
        var appId: String? = null
        var appKey: String? = null
        var codeId: String? = null
    }

    class TakuAdCode {
        var aspectRatio: String? = null
        var placementId: String? = null
        var type: String? = null
        var renderType: Int? = null
        var enabled: Boolean? = null
    }

    class ShowCtrl {
        var type: String? = null
        var interval: Int? = null
        /**
         * Unlike the ad SDK's ShowCtrl, both limits here are nullable and stay null when the
         * server leaves them out.
         */
        var dailyMax: Int? = null
    }
}
