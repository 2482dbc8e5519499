package cn.elnenia.bluetoothtool.interfaces

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A connection kept for a debug page: BLE or SPP. Screens write through it and follow its realtime log.
 */
interface IConnHolder : DefaultLifecycleObserver {
    fun init()

    fun destroy()

    fun addLogListener(listener: RealtimeLogListener)

    fun removeLogListener(listener: RealtimeLogListener)

    fun write(charset: String, data: String, callback: (success: Boolean, msg: String) -> Unit)
}
