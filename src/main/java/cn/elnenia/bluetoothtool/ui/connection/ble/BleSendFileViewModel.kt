/*
 * Streams an input stream to the holder's selected write characteristic in MTU-sized chunks and
 * tracks how much the device acknowledged. init must come first: it sets the lateinit holder and
 * registers for BLE events. Successful writes add to sendBytesCount, and a timer publishes it and
 * calls updateProgress, which ends the transfer at the total. Failed writes are resent, and a
 * disconnect or repeated failure calls stop.
 */
package cn.elnenia.bluetoothtool.ui.connection.ble

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.ble.ConnectionState
import cn.wandersnail.ble.Device
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.ble.EventObserver
import cn.wandersnail.ble.Request
import cn.wandersnail.ble.RequestBuilderFactory
import cn.wandersnail.ble.RequestType
import cn.wandersnail.commons.base.entity.AbstractTimer
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import java.io.InputStream
import java.util.UUID

class BleSendFileViewModel(application: Application) : BaseViewModel(application),
    EventObserver {
    val sending = MutableLiveData(false)
    val filename = MutableLiveData("")
    val progress = MutableLiveData(0)
    val sendBytes = MutableLiveData(0L)
    val totalBytes = MutableLiveData(0L)
    val stateText = MutableLiveData("")
    /**
     * Put on every write so that callbacks for other writes on the same connection are ignored.
     */
    private val requestId = "[T]${UUID.randomUUID()}"
    var sendBytesCount: Long = 0
    private lateinit var holder: BleConnHolder
    private var failCount = 0

    private val timer = object : AbstractTimer(true) {
        override fun onTick() {
            sendBytes.value = sendBytesCount
            updateProgress()
        }
    }

    private fun write(data: ByteArray) {
        holder.settings.selectedWriteCharacteristic?.apply {
            val builder =
                RequestBuilderFactory().getWriteCharacteristicBuilder(
                    serviceUuid,
                    characteristicUuid,
                    data
                ).setTag(requestId)
            holder.getConnection()?.execute(builder.build())
        }
    }

    fun init(holder: BleConnHolder) {
        this.holder = holder
        EasyBLE.getInstance().registerObserver(this)
    }

    override fun onCharacteristicWrite(request: Request, value: ByteArray) {
        // Counts only while sending, so late callbacks after stop do not move progress; any
        // success resets the failure streak.
        if (sending.value!! && request.tag == requestId) {
            failCount = 0
            sendBytesCount += value.size
        }
    }

    override fun onConnectionStateChanged(device: Device) {
        // Any state other than SERVICE_DISCOVERED for this device counts as a disconnect.
        if (device.address == holder.deviceMac && device.connectionState != ConnectionState.SERVICE_DISCOVERED) {
            stateText.value = "连接断开"
            stop()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        timer.stop()
        EasyBLE.getInstance().unregisterObserver(this)
    }

    override fun onRequestFailed(request: Request, reason: Int, subReason: Int, value: Any?) {
        if (sending.value!! && request.tag == requestId && request.type == RequestType.WRITE_CHARACTERISTIC && value is ByteArray) {
            // Give up after too many consecutive failures, otherwise resend the same chunk
            if (failCount++ > 3) {
                stop()
                stateText.value = "传送失败：连续写入数据失败"
                return
            }
            holder.settings.selectedWriteCharacteristic?.apply {
                val builder =
                    RequestBuilderFactory().getWriteCharacteristicBuilder(
                        serviceUuid,
                        characteristicUuid,
                        value
                    ).setTag(requestId)
                holder.getConnection()?.execute(builder.build())
            }
        }
    }

    fun startSendFile(inputStream: InputStream) {
        sendBytesCount = 0
        timer.start(0, 200)
        // With no connection an MTU of 23 is assumed, giving 20-byte chunks; an MTU of 247 gives
        // 244.
        val mtu = holder.getConnection()?.mtu ?: 23
        // Each chunk fits in one write: MTU minus the 3-byte ATT header
        val buffer = ByteArray(mtu - 3)
        var length = inputStream.read(buffer)
        if (length != -1) {
            failCount = 0
            sending.postValue(true)
            stateText.postValue("正在传送…")
            // The loop reads sending.value, which postValue sets only once the main thread handles
            // it; the pause lets that happen before the first check.
            Thread.sleep(200)
        }
        // Chunks are handed to the connection without waiting for each callback, so completion is
        // judged by counted bytes rather than by this loop ending.
        while (sending.value!! && length != -1) {
            write(buffer.copyOf(length))
            length = inputStream.read(buffer)
        }
    }

    fun stop() {
        sending.value = false
        holder.clearWriteQueue()
        timer.stop()
    }

    fun updateProgress() {
        // The guard avoids dividing by zero; for example 512 of 2048 bytes gives 25, and reaching
        // 2048 marks completion and stops the timer.
        if (totalBytes.value!! > 0) {
            progress.value = (sendBytesCount / totalBytes.value!!.toFloat() * 100).toInt()
            if (sendBytesCount >= totalBytes.value!!) {
                stateText.value = "传送完成"
                sending.value = false
                timer.stop()
            }
        }
    }
}
