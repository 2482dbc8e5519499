package cn.elnenia.bluetoothtool.interfaces

import cn.elnenia.bluetoothtool.ui.connection.RealtimeLogItem

interface RealtimeLogListener {
    fun onLogAdded(log: RealtimeLogItem)
}
