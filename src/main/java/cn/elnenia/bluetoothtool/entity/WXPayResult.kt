/*
 * Wraps a single integer result code as an immutable value.
 */
package cn.elnenia.bluetoothtool.entity

data class WXPayResult(val code:Int)
