/*
 * Describes one payment option. Only checked is mutable, and it starts false.
 */
package cn.elnenia.bluetoothtool.entity

data class PayMethodItem constructor(
    val method: String,
    val discount: Boolean,
    val title: String,
    val iconRes: Int,
    var checked: Boolean = false
)
