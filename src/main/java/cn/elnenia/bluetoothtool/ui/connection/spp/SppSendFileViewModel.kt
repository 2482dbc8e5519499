/*
 * Sends a file over the SPP connection in chunks of up to 512 bytes and tracks progress. init
 * stores the holder and passes this object to c.E().U. The overridden callbacks then count
 * acknowledged bytes, resend failed chunks and stop on a state change. A timer copies the byte
 * count into LiveData, and updateProgress marks completion once every byte is counted. init must
 * run before the other methods, because holder is lateinit.
 */
package cn.elnenia.bluetoothtool.ui.connection.spp

import android.app.Application
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.bluetooth.c
import cn.wandersnail.bluetooth.h
import cn.wandersnail.bluetooth.o_2
import cn.wandersnail.commons.base.entity.AbstractTimer
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import java.io.InputStream
import java.util.UUID

class SppSendFileViewModel(application: Application) : BaseViewModel(application), h {
    private lateinit var holder: SppConnHolder
    /**
     * The random suffix makes the id unique per view model, so onWrite can skip writes that belong
     * to other requests.
     */
    private val requestId: String = "[T]" + UUID.randomUUID()
    /**
     * Counts consecutive failures and is reset by any success.
     */
    private var failCount = 0
    val sending = MutableLiveData(false)
    val filename = MutableLiveData("")
    val progress = MutableLiveData(0)
    val sendBytes = MutableLiveData(0L)
    /**
     * This plain counter is bumped in onWrite. sendBytes only receives it on each timer tick.
     */
    var sendBytesCount = 0L
    val totalBytes = MutableLiveData(0L)
    val stateText = MutableLiveData("")
    private val timer = object : AbstractTimer(true) {
        override fun onTick() {
            sendBytes.value = sendBytesCount
            updateProgress()
        }
    }

    private fun write(bs: ByteArray) {
        holder.connection?.k(requestId, bs, null)
    }

    fun init(holder: SppConnHolder) {
        this.holder = holder
        c.E().U(this)
    }

    override fun onConnectionStateChanged(device: BluetoothDevice, wrapper: o_2, state: Int) {
        // Any state other than 4, for this MAC and a matching wrapper value, ends the transfer.
        if (device.address == holder.deviceMac && wrapper.a() == holder.uuidWrapper.a() && state != 4) {
            stateText.value = "连接断开"
            stop()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        timer.stop()
        // Receives the same object that init passed to c.E().U.
        c.E().g0(this)
    }

    override fun onWrite(device: BluetoothDevice, wrapper: o_2, requestId: String, value: ByteArray, success: Boolean) {
        // Callbacks are ignored when nothing is sending or the request id differs.
        if (sending.value!! && this.requestId == requestId) {
            if (success) {
                failCount = 0
                sendBytesCount += value.size
            } else {
                // A chunk is resent until it succeeds or fails three times in a row. For example,
                // fail then fail resends twice, and a third fail stops the transfer.
                failCount++
                if (failCount >= 3) {
                    stateText.value = "传送失败：连续写入数据失败"
                    stop()
                    return
                }
                write(value)
            }
        }
    }

    /**
     * This runs on the executor thread, so it posts its LiveData updates.
     */
    fun startSendFile(inputStream: InputStream) {
        sendBytesCount = 0
        timer.start(0, 200)
        val bytes = ByteArray(512)
        // For example, a 1300-byte file reads as 512, 512 and 276 bytes.
        var len = inputStream.read(bytes)
        if (len != -1) {
            failCount = 0
            sending.postValue(true)
            stateText.postValue("正在传送…")
            // The pause lets the posted true take effect. Without it, the loop below could still
            // read false and send nothing.
            Thread.sleep(200)
        }
        // Chunks are written as fast as they are read, without waiting for onWrite.
        while (sending.value!! && len != -1) {
            // copyOf trims the last chunk and gives each write its own array, since the buffer is
            // reused.
            write(bytes.copyOf(len))
            len = inputStream.read(bytes)
        }
    }

    fun stop() {
        sending.value = false
        holder.connection?.a()
        timer.stop()
    }

    fun updateProgress() {
        if (totalBytes.value!! > 0) {
            // For example, 1024 of 1300 bytes gives 1024/1300*100 = 78.77, which truncates to 78.
            progress.value = (sendBytesCount / totalBytes.value!!.toFloat() * 100).toInt()
            if (sendBytesCount >= totalBytes.value!!) {
                stateText.value = "传送完成"
                sending.value = false
                timer.stop()
            }
        }
    }
}
