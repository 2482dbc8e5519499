package org.nordaren.easyads.bean

/**
 * An ad placement of the mediation platform.
 */
interface MediationCode {
    val aspectRatio: String
    val codeId: String
    val renderType: Int
    val type: String
    val isEnabled: Boolean
}
