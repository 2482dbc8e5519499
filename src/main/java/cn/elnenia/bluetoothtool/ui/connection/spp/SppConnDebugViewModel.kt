/*
 * Holds the state of an SPP connection debug screen as LiveData fields with starting values, plus
 * a device and UUID that must be assigned before they are read.
 */
package cn.elnenia.bluetoothtool.ui.connection.spp

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.elnenia.bluetoothtool.entity.SppDevice
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import java.util.UUID

class SppConnDebugViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Reading device or uuid before they are assigned throws UninitializedPropertyAccessException.
     */
    lateinit var device: SppDevice
    lateinit var uuid: UUID
    val filterKeyword = MutableLiveData("")
    val loopWrite = MutableLiveData(false)
    /**
     * The write delay is kept as text, not a number.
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
     * The two connection flags are separate fields, and nothing in this class keeps them opposite.
     */
    val disconnected = MutableLiveData(true)
    val autoScroll = MutableLiveData(true)
    val showWriteLog = MutableLiveData(true)
    val showTimestamp = MutableLiveData(true)
    val writeValue = MutableLiveData("")
    /**
     * Unlike the other fields, writeHint has no starting value, so it reads null until set.
     */
    val writeHint = MutableLiveData<String>()
    val tooManyLogWarn = MutableLiveData(false)
}
