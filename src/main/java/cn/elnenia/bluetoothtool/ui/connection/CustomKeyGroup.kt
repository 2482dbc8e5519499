/*
 * Holds a named group of command keys in a mutable ArrayList.
 */
package cn.elnenia.bluetoothtool.ui.connection

import cn.elnenia.bluetoothtool.data.entity.CmdKey

import java.util.ArrayList

data class CustomKeyGroup(val name: String, val keys: ArrayList<CmdKey>)
