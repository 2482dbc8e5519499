/*
 * An open event with an action string and an optional payload defaulting to Any().
 */
package cn.elnenia.bluetoothtool.entity

open class ActionEvent constructor(val action: String, val data: Any = Any())
