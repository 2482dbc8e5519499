package org.nordaren.easyads.bean

/**
 * A fallback placement used when the mediation code with [mediationCodeId] gets no ad.
 */
interface CustomBottomCode {
    val adnName: String
    val appId: String
    val appKey: String
    val codeId: String
    val mediationCodeId: String
}
