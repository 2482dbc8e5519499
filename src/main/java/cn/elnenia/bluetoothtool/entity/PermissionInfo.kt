/*
 * Describes a permission with display text. Enabled lies outside data-class equals and hashCode.
 */
package cn.elnenia.bluetoothtool.entity

data class PermissionInfo constructor(val name: String, val displayName: String, val description: String) {
    var enabled = false
}
