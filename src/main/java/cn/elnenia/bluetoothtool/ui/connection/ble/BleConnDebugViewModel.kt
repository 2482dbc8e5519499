/*
 * Holds the UI state of the BLE connection debug screen as LiveData fields, each with a starting
 * value, so the state outlives the screen's views. The device field is lateinit and must be
 * assigned before it is first read.
 */
package cn.elnenia.bluetoothtool.ui.connection.ble

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.elnenia.bluetoothtool.entity.BleDevice
import cn.elnenia.bluetoothtool.ui.BaseViewModel

class BleConnDebugViewModel(application: Application) : BaseViewModel(application) {
    lateinit var device: BleDevice
    val filterKeyword = MutableLiveData("")
    val loopWrite = MutableLiveData(false)
    /**
     * The write delay is kept as text and starts at 100.
     */
    val writeDelay = MutableLiveData("100")
    val logCharset = MutableLiveData("HEX")
    val writeCharset = MutableLiveData("HEX")
    val pausePrint = MutableLiveData(false)
    val lineBreak = MutableLiveData(0)
    val lineBreakText = MutableLiveData("")
    val writeable = MutableLiveData(false)
    val connected = MutableLiveData(false)
    /**
     * Connected and disconnected start as opposites, and nothing here keeps them in step, so
     * callers must update both together.
     */
    val disconnected = MutableLiveData(true)
    val autoScroll = MutableLiveData(true)
    val showWriteLog = MutableLiveData(true)
    val showTimestamp = MutableLiveData(true)
    val showPrefix = MutableLiveData(true)

    val writeType = MutableLiveData(0)
    val writeTaget = MutableLiveData("")
    val writeValue = MutableLiveData("")
    val writeHint = MutableLiveData<String>()
    val tooManyLogWarn = MutableLiveData(false)
}
