/*
 * Credentials, id, name and enabled flag of one ad network.
 */
package org.nordaren.easyads.bean

/**
 * An ad network.
 */
interface ADN {
    val appId: String
    val appKey: String
    val id: String
    val name: String
    val isEnabled: Boolean
}
