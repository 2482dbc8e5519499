/*
 * Holds one BLE device's debug session: the connection, the services that were found, the write
 * path and a real-time log. EasyBLE event callbacks come in through the observer methods, which
 * keep only events for deviceMac. They update counters, service items and the saved settings, then
 * pass the result to addLog and to the UI Callback. A write is parsed and framed on the caller's
 * thread, then sent from a dedicated HandlerThread. The `writing` and `loopWriteEnabled` flags
 * decide whether the UI may write again. init must run before writes are queued, and destroy stops
 * the thread and releases the connection.
 */
package cn.elnenia.bluetoothtool.ui.connection.ble

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.wandersnail.ble.Connection
import cn.wandersnail.ble.ConnectionConfiguration
import cn.wandersnail.ble.ConnectionState
import cn.wandersnail.ble.Device
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.ble.EventObserver
import cn.wandersnail.ble.Request
import cn.wandersnail.ble.RequestBuilderFactory
import cn.wandersnail.ble.RequestType
import cn.wandersnail.ble.WriteOptions
import cn.wandersnail.ble.callback.WriteCharacteristicCallback
import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.StringUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.DebugLog
import cn.elnenia.bluetoothtool.data.entity.WriteHistory
import cn.elnenia.bluetoothtool.entity.BleDevice
import cn.elnenia.bluetoothtool.entity.SimpleBleCharacteristic
import cn.elnenia.bluetoothtool.exception.FormatErrorException
import cn.elnenia.bluetoothtool.interfaces.IConnHolder
import cn.elnenia.bluetoothtool.interfaces.RealtimeLogListener
import cn.elnenia.bluetoothtool.ui.connection.RealtimeLogItem
import cn.elnenia.bluetoothtool.ui.debug.BtDebugUtil
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Implements IConnHolder for the page and EventObserver for EasyBLE. It is also added as a
 * lifecycle observer in setCallback, so visibility and auto-reconnect follow the host lifecycle.
 */
class BleConnHolder(val deviceMac: String) : IConnHolder, EventObserver {
    companion object {
        const val TAG = "BleConnHolder"
        /**
         * Tag for an RSSI read whose result must not be logged; onRssiRead returns early when a
         * request carries it.
         */
        const val PRINT_TAG = "DONT PRINT"
        /**
         * Tag attached to MTU change requests built in changeMtu.
         */
        const val REQUEST_MTU = "REQUEST_MTU"
    }

    /**
     * Per-device page settings loaded by MAC. Changes to the selected characteristic,
     * notify/indicate sets and the like are written back through
     * BtDebugUtil.saveBleDebugPageSettings.
     */
    val settings = BtDebugUtil.getBleDebugPageSettings(deviceMac)
    /**
     * Scope for saving logs and write history; it is cancelled in destroy, so saves launched after
     * that do not run.
     */
    private val mainScope = MainScope()
    private var connection: Connection? = null
    /**
     * Lets WriteRunnable, which runs on the write thread, change `writing` and loop state and
     * notify the callback on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created and started in init. destroy quits it and clears the reference.
     */
    private var writeHandlerThread: HandlerThread? = null
    private var writeHandler: Handler? = null
    private var device: BleDevice? = null
    /**
     * Passed to WriteOptions only when greater than 0; 0 leaves the library default.
     * selectWriteCharacteristic sets it to 2 or 0.
     */
    var writeType = 0
    var newCreate = true
    /**
     * Delay in milliseconds between reposts of WriteRunnable while loop writing is on; 0 reposts
     * right away.
     */
    var writeDelay = 0L

    /**
     * 是否在写入
     */
    private var writing = false
    /**
     * While true, WriteRunnable queues the same bytes again after writeDelay instead of clearing
     * `writing`. Failures, stopLoopWrite and non-discovered connection states set it back to
     * false.
     */
    var loopWriteEnabled = false
    /**
     * Counts received notification packages and bytes for this device; resetCount zeroes them with
     * the write counters.
     */
    var receivePackageCount = 0
    var receiveByteCount = 0
    private var callback: Callback? = null
    /**
     * Set in onResume and cleared in onPause; when false, onRequestFailed logs failures but shows
     * no toast.
     */
    private var isVisible = false
    var writeContent = ""
        private set
    /**
     * Filled by listServices on the first discovery that finds any service, then reused. The
     * read/notify/indicate callbacks find items here by service and characteristic UUID.
     */
    val serviceItems = ArrayList<BleServiceItem>()
    /**
     * Stays true until a discovery returns at least one service, so an empty discovery is parsed
     * again next time.
     */
    private var firstParseServices = true
    var filterKeyword = ""
    /**
     * Items already handed out by readLogs; getReadLogs returns a copy of them.
     */
    private val logItems = ArrayList<RealtimeLogItem>()
    /**
     * Items added by addLog but not yet collected by readLogs.
     */
    private val logTemp = ArrayList<RealtimeLogItem>()
    var successPackageCount = 0
    var successByteCount = 0
    var failPackageCount = 0
    var failByteCount = 0
    private val logDatasource = DatasourceManager.getDebugLogDatasource(getContext())
    private val writeHistoryDatasource = DatasourceManager.getWriteHistoryDatasource(getContext())
    /**
     * Produces strings such as 12:03:45.678, which are 12 characters long; addLog counts them when
     * timestamps are shown.
     */
    private val timestampFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA)
    /**
     * Running total of characters shown in the log: content plus, when enabled, the prefix and the
     * 12 timestamp characters. clearLogs resets it.
     */
    var logCharCount = 0L
        private set
    /**
     * Copy-on-write so that addLog can iterate listeners while others are added or removed without
     * a concurrent modification error.
     */
    private val logListeners = CopyOnWriteArrayList<RealtimeLogListener>()
    var writeSettingsExpanded = false
    /**
     * When true, addLog still saves entries to the datasource but stops showing them and stops
     * notifying listeners.
     */
    var pausePrint: Boolean = false

    fun getConnection() = connection

    /**
     * Must run before write(String). Otherwise writeHandler is null, the posted WriteRunnable
     * never runs and no request is sent.
     */
    override fun init() {
        writeHandlerThread = HandlerThread("write_thread")
        writeHandlerThread!!.start()
        writeHandler = Handler(writeHandlerThread!!.looper)
        EasyBLE.getInstance().registerObserver(this)
    }

    /**
     * A listener already registered is ignored, so onLogAdded fires once per item for each
     * listener.
     */
    override fun addLogListener(listener: RealtimeLogListener) {
        if (!logListeners.contains(listener)) {
            logListeners.add(listener)
        }
    }

    /**
     * One-shot write that reports through the lambda. It does not touch `writing`, loop state or
     * write history. It checks the selected characteristic first, then the connection, and reports
     * each missing one with its own message.
     */
    override fun write(charset: String, data: String, callback: (success: Boolean, msg: String) -> Unit) {
        val c = settings.selectedWriteCharacteristic
        if (c == null) {
            callback.invoke(false, "请先选择写入特征")
            return
        }
        if (!isConnected()) {
            callback.invoke(false, "设备未连接")
            return
        }
        try {
            var printStr: String? = null
            val bytes: ByteArray
            // HEX input example: "A 1B" loses its spaces and becomes "A1B". The odd length gets a
            // leading zero, "0A1B", which gives bytes 0x0A 0x1B. A character that is not hex
            // throws NumberFormatException, which ends in the generic failure branch.
            val newData = if (charset == "HEX") {
                val temp01 = data.replace(" ", "")
                val temp02 = if (temp01.length % 2 != 0) {
                    "0$temp01"
                } else {
                    temp01
                }
                val buffer = ByteArray(temp02.length / 2)
                buffer.forEachIndexed { index, _ ->
                    buffer[index] = temp02.substring(index * 2, index * 2 + 2).toInt(16).toByte()
                }
                bytes = buffer
                // The log shows the parsed bytes as rendered by StringUtils.toHex, not the raw
                // input text.
                val temp03 = StringUtils.toHex(buffer)
                printStr = temp03
                temp02.uppercase(Locale.ENGLISH)
            } else {
                bytes = data.toByteArray(Charset.forName(charset))
                data
            }
            // Empty input, including an empty HEX string that parses to zero bytes, is reported as
            // a format error.
            if (newData.isEmpty()) throw FormatErrorException()
            val builder = WriteOptions.Builder()
            // Three bytes of each MTU go to the ATT write header, so with the default MTU of 23
            // the library splits data into 20-byte packages. `connection` is non-null here because
            // isConnected returned true above.
            builder.setPackageSize(connection!!.mtu - 3)
            if (writeType > 0) {
                builder.setWriteType(writeType)
            }
            // The tag is the charset name. The observer onCharacteristicWrite/onRequestFailed
            // counts and logs only when the tag is "HEX" or "UTF8".
            val request = RequestBuilderFactory().getWriteCharacteristicBuilder(c.serviceUuid, c.characteristicUuid, bytes)
                .setWriteOptions(builder.build())
                .setTag(charset)
                .setCallback(object : WriteCharacteristicCallback {
                    override fun onCharacteristicWrite(request: Request, value: ByteArray) {
                        successPackageCount++
                        successByteCount += value.size
                        addLog(2, printStr ?: newData, "[${substringUuid(request.characteristic)}]")
                        callback.invoke(true, "")
                    }

                    // A gattStatus of -1 carries no GATT code, so the log gives no status text in
                    // that case.
                    override fun onRequestFailed(request: Request, status: Int, gattStatus: Int, data: Any?) {
                        if (gattStatus != -1) {
                            addLog(5, "写入失败，${getGattStatusText(gattStatus)}，待写数据：${printStr ?: newData}", "[${substringUuid(request.characteristic)}]")
                            callback.invoke(false, getGattStatusText(gattStatus))
                        } else {
                            addLog(5, "写入失败，待写数据：${printStr ?: newData}", "[${substringUuid(request.characteristic)}]")
                            callback.invoke(false, "写入失败")
                        }
                    }
                })
                .build()
            connection!!.execute(request)
        } catch (e: Exception) {
            Logger.e(TAG, "写入异常：${e.message}")
            if (e is FormatErrorException) {
                callback.invoke(false, "输入数据格式错误")
            } else {
                callback.invoke(false, "写入失败")
            }
        }
    }

    /**
     * 发送数据
     * @param writeContent 发送数据
     */
    fun write(writeContent: String) {
        // Kept with a private setter so the page can show the last content sent.
        this.writeContent = writeContent
        try {
            var bytes: ByteArray
            // Same HEX parsing as the one-shot write, but the charset comes from settings and the
            // result feeds the write thread.
            val data = if (settings.writeCharset == "HEX") {
                val temp01 = writeContent.replace(" ", "")
                val temp02 = if (temp01.length % 2 != 0) {
                    "0$temp01"
                } else {
                    temp01
                }
                val buffer = ByteArray(temp02.length / 2)
                buffer.forEachIndexed { index, _ ->
                    buffer[index] = temp02.substring(index * 2, index * 2 + 2).toInt(16).toByte()
                }
                bytes = buffer
                temp02.uppercase(Locale.ENGLISH)
            } else {
                bytes = writeContent.toByteArray(Charset.forName(settings.writeCharset))
                writeContent
            }
            // An empty payload throws before `writing` is set, so the catch block leaves writing
            // and loop state switched off.
            if (data.isEmpty()) throw FormatErrorException()
            // lineBreak adds bytes after the payload: for payload 0x41, 1 gives 0x41 0x0D 0x0A, 2
            // gives 0x41 0x0A and 3 gives 0x41 0x0D. Any other value leaves the bytes as they are.
            bytes = when (settings.lineBreak) {
                1 -> { //CRLF
                    bytes.copyOf(bytes.size + 2).also {
                        it[bytes.size] = 0x0D
                        it[bytes.size + 1] = 0x0A
                    }
                }

                2 -> { //LF
                    bytes.copyOf(bytes.size + 1).also {
                        it[bytes.size] = 0x0A
                    }
                }

                3 -> { //CR
                    bytes.copyOf(bytes.size + 1).also {
                        it[bytes.size] = 0x0D
                    }
                }

                else -> bytes
            }
            // A val copy is needed because `bytes` is a var and the coroutine below captures it.
            val finalBytes = bytes
            // History is saved on the main scope. HEX entries store the framed bytes, so an added
            // line break shows up in the hex; other charsets store the text without it.
            mainScope.launch {
                val content = if (settings.writeCharset == "HEX") {
                    StringUtils.toHex(finalBytes)
                } else {
                    data
                }
                writeHistoryDatasource.save(WriteHistory("", deviceMac, settings.writeCharset, content, System.currentTimeMillis()))
            }
            val builder = WriteOptions.Builder()
            // Same package size rule as the one-shot write. If `connection` is null this throws,
            // and the catch block resets write state.
            builder.setPackageSize(connection!!.mtu - 3)
            if (writeType > 0) {
                builder.setWriteType(writeType)
            }
            // writing stays true until WriteRunnable clears it on the main thread (single write),
            // or until stopLoopWrite(), a connection state change or a failure here clears it.
            // canWrite() is false in between.
            writing = true
            callback?.onWritableChange(canWrite())
            writeHandler?.post(WriteRunnable(bytes, builder.build()))
        } catch (e: Throwable) {
            // Any failure while preparing the write clears `writing`, stops loop writing and tells
            // the UI. A toast appears only for a format error.
            writing = false
            if (loopWriteEnabled) {
                loopWriteEnabled = false
                callback?.onLoopWriteStopped()
            }
            callback?.onWritableChange(canWrite())
            Logger.e(TAG, "写入异常：${e.message}")
            if (e is FormatErrorException) {
                ToastUtils.showShort("输入数据格式错误")
            }
        }
    }

    /**
     * True only when no write is pending, the connection's device reports connected and a write
     * characteristic is selected.
     */
    fun canWrite() = !writing && connection?.device?.isConnected == true && settings.selectedWriteCharacteristic != null

    /**
     * Returns the first 8 characters of the UUID string, such as 0000ffe1 for a 0000ffe1-… UUID,
     * or "null" for a null UUID. It is used as the log prefix.
     */
    fun substringUuid(uuid: UUID?): String {
        return uuid?.toString()?.substring(0, 8) ?: "null"
    }

    /**
     * Shared log sink. Every entry is saved first; then the write-visibility and pause settings
     * and the keyword filter decide whether it is buffered in logTemp and sent to the listeners.
     */
    private fun addLog(type: Int, content: String, prefix: String? = null) {
        var logContent: String = content
        // Types 7 and unknown types keep this default color and get no content prefix. Only read,
        // write and receive entries are marked with [读], [写] or [收].
        var color: Int = Color.parseColor("#e5000000")
        val createTime = System.currentTimeMillis()
        // 日志类型：1读 2写 3收 4断开 5错误 6通知/指示等提示 7连接过程
        when (type) {
            1 -> {
                color = Color.parseColor("#FF7D10")
                logContent = "[读]${content}"
            }
            2 -> {
                color = Color.parseColor("#2D78E7")
                logContent = "[写]${content}"
            }
            3 -> {
                color = Color.parseColor("#088C32")
                logContent = "[收]${content}"
            }
            4 -> {
                color = Color.parseColor("#C57C3A")
            }
            5 -> {
                color = Color.parseColor("#F13F40")
            }
            6 -> {
                color = Color.parseColor("#990099")
            }

            else -> {
            }
        }
        // Saving comes before every filter, so entries hidden by showWrite, pausePrint or the
        // keyword are still stored.
        mainScope.launch {
            logDatasource.save(DebugLog("", deviceMac, type, logContent, createTime))
        }
        if (type == 2 && !settings.showWrite) return
        if (pausePrint) return
        // A blank keyword accepts everything. Otherwise the keyword may match either the prefix or
        // the content; the content checked is the raw text, without the [读]/[写]/[收] marker.
        if (filterKeyword.isBlank() || ((prefix != null && prefix.contains(filterKeyword)) || (content.contains(filterKeyword)))) {
            // Example: content of 10 characters with prefix "[0000ffe1]" (10 characters) and both
            // options on adds 10 + 10 + 12 = 32.
            logCharCount = (logCharCount + content.length + (if (settings.showPrefix) (prefix?.length ?: 0) else 0) + (if (settings.showTimestamp) 12 else 0))
            // The displayed item uses the raw content; the [读]/[写]/[收] marker appears only in the
            // saved entry, and the type field is there to tell entries apart.
            val item = RealtimeLogItem(createTime, content, color)
            item.type = type
            if (settings.showPrefix) {
                item.prefix = prefix
            }
            if (settings.showTimestamp) {
                item.timestamp = timestampFormat.format(createTime)
            }
            logTemp.add(item)
            logListeners.forEach { listener -> listener.onLogAdded(item) }
        }
    }

    /**
     * 获取上下文
     */
    private fun getContext(): Context {
        // Prefers the top activity and falls back to the application instance when no activity is
        // tracked.
        return AppHolder.getInstance().topActivity ?: MyApp.instance
    }

    /**
     * 获取GATT状态信息
     */
    private fun getGattStatusText(status: Int): String {
        // Appends the raw code to the text, so 5 gives 认证不足(5) and an unmapped 99 gives 未知状态码(99).
        val result = when (status) {
            2 -> "不允许读取"
            3 -> "不允许写入"
            5 -> "认证不足"
            6 -> "请求不支持"
            7 -> "无效的偏移量"
            13 -> "无效的属性长度"
            15 -> "加密不足"
            143 -> "连接堵塞"
            257 -> "操作失败"
            else -> "未知状态码"
        }
        return "$result($status)"
    }

    /**
     * 获取物理层信息
     */
    private fun getPHYText(phy: Int): String {
        // Same pattern for PHY values; 0 or any value above 3 gives 未知(value).
        return when (phy) {
            1 -> "1M($phy)"
            2 -> "2M($phy)"
            3 -> "CODED($phy)"
            else -> "未知($phy)"
        }
    }

    /**
     * 连接设备，已有连接且未连上时重连
     */
    fun connect() {
        // Does nothing when no BluetoothDevice can be got for deviceMac.
        val d = getDevice()
        if (d == null) {
            Logger.e(TAG, "connect()失败，device = null")
            return
        }
        // The first call creates the connection with auto-reconnect on and a 500 ms delay before
        // service discovery. Later calls reuse it and only ask it to reconnect when it is not
        // connected.
        if (connection == null) {
            connection = EasyBLE.getInstance().connect(
                d, ConnectionConfiguration()
                    .setAutoReconnect(true)
                    .setDiscoverServicesDelayMillis(500)
                    .setUseReadRemoteRssiToDetectDisconnection(false)
            )
        } else if (!connection!!.device.isConnected) {
            connection!!.reconnect()
        }
    }

    /**
     * Cancels coroutines first, so pending log and history saves launched after this point do not
     * run. Then it saves settings and stops the write thread before unregistering and releasing
     * the connection.
     */
    override fun destroy() {
        try {
            mainScope.cancel()
        } catch (_: Throwable) {
        }
        BtDebugUtil.saveBleDebugPageSettings(deviceMac, settings)
        if (writeHandlerThread != null) writeHandlerThread!!.quit()
        writeHandler?.removeCallbacksAndMessages(null)
        writeHandlerThread = null
        EasyBLE.getInstance().unregisterObserver(this)
        EasyBLE.getInstance().releaseConnection(deviceMac)
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        connection?.disconnect()
    }

    /**
     * 获取设备
     */
    fun getDevice(): BleDevice? {
        // Returns the device cached by onConnectionStateChanged. Before the first state change it
        // builds a new wrapper from the adapter each time, or returns null when there is no
        // adapter.
        if (this.device != null) {
            return this.device
        }
        val d = EasyBLE.getInstance().bluetoothAdapter?.getRemoteDevice(deviceMac)
        return if (d != null) BleDevice(d) else null
    }

    fun getReadLogs(): List<RealtimeLogItem> {
        return logItems.toList()
    }

    /**
     * With no connection this reports not connected, while isDisconnected below reports
     * disconnected.
     */
    fun isConnected(): Boolean {
        return connection?.device?.isConnected ?: false
    }

    fun isDisconnected(): Boolean {
        return connection?.device?.isDisconnected ?: true
    }

    /**
     * Incoming notification/indication data: counted, then logged as hex or decoded with the log
     * charset.
     */
    override fun onCharacteristicChanged(device: Device, service: UUID, characteristic: UUID, value: ByteArray) {
        if (device.address != deviceMac) return
        receivePackageCount++
        receiveByteCount += value.size
        // The charset comparison ignores case, so "hex" also selects hex output. Any other name
        // must be a valid Charset or Charset.forName throws.
        addLog(3, if ("HEX".equals(settings.logCharset, true)) {
            StringUtils.toHex(value)
        } else {
            String(value, Charset.forName(settings.logCharset))
        }, "[${substringUuid(characteristic)}]")
    }

    /**
     * Saves the read value on the matching characteristic item, so the service list can show it,
     * then logs it whether or not an item matched.
     */
    override fun onCharacteristicRead(request: Request, value: ByteArray) {
        if (request.device.address != deviceMac) return
        serviceItems.firstOrNull {
            it.service.uuid == request.service
        }?.characteristics?.firstOrNull {
            it.characteristic.uuid == request.characteristic
        }?.let {
            it.value = value
            callback?.onServicesUpdated()
        }
        addLog(1, if ("HEX".equals(settings.logCharset, true)) {
            StringUtils.toHex(value)
        } else {
            String(value, Charset.forName(settings.logCharset))
        }, "[${substringUuid(request.characteristic)}]")
    }

    /**
     * Counts and logs writes made through WriteRunnable, which tags requests with
     * settings.writeCharset. Only the "HEX" and "UTF8" tags are handled, so writes in other
     * charsets are not counted here.
     */
    override fun onCharacteristicWrite(request: Request, value: ByteArray) {
        if (request.device.address != deviceMac) return
        when (request.tag) {
            "HEX", "UTF8" -> {
                successPackageCount++
                successByteCount += value.size
                addLog(2, if ("HEX".equals(request.tag, true)) {
                    StringUtils.toHex(value)
                } else {
                    String(value, Charset.forName(request.tag))
                }, "[${substringUuid(request.characteristic)}]")
            }
        }
    }

    /**
     * Maps the timeout type to its phase: 0 means the device was not found, 1 means it could not
     * connect, 2 means services could not be discovered.
     */
    override fun onConnectTimeout(device: Device, type: Int) {
        if (device.address != deviceMac) return
        addLog(
            5, when (type) {
                0 -> "连接超时: 搜索不到设备"
                1 -> "连接超时: 无法连接"
                2 -> "连接超时: 无法发现服务"
                else -> "连接超时: 未知错误"
            }
        )
    }

    override fun onConnectionError(device: Device, status: Int) {
        if (device.address != deviceMac) return
        addLog(5, "连接错误，${getGattStatusText(status)}")
    }

    /**
     * Caches the library's device so that getDevice and the connection checks see the latest
     * state.
     */
    override fun onConnectionStateChanged(device: Device) {
        if (device.address != deviceMac) return
        this.device = device as BleDevice
        callback?.onConnectionStateChanged(this.device!!.isConnected, this.device!!.isDisconnected)
        // Any state other than SERVICE_DISCOVERED cancels queued writes, stops loop writing and
        // disables writing. Only a completed discovery re-evaluates canWrite.
        if (this.device!!.connectionState != ConnectionState.SERVICE_DISCOVERED) {
            writeHandler?.removeCallbacksAndMessages(null)
            loopWriteEnabled = false
            writing = false
            clearWriteQueue()
            callback?.onLoopWriteStopped()
            callback?.onWritableChange(false)
        } else {
            callback?.onWritableChange(canWrite())
        }
        when (this.device!!.connectionState) {
            ConnectionState.DISCONNECTED -> {
                addLog(4, "连接断开")
            }

            ConnectionState.CONNECTING -> {
                addLog(7, "正在连接…")
            }

            ConnectionState.SCANNING_FOR_RECONNECTION -> {
                addLog(7, "正在搜索设备…")
            }

            ConnectionState.CONNECTED -> {
                addLog(7, "连接成功，等待发现服务")
            }

            ConnectionState.SERVICE_DISCOVERING -> {
                addLog(7, "连接成功，正在发现服务…")
            }

            ConnectionState.SERVICE_DISCOVERED -> {
                addLog(7, "连接成功，并发现服务")
                // listServices runs on each discovery, which also happens after a reconnect.
                listServices()
            }

            ConnectionState.RELEASED -> {
                addLog(4, "连接已释放")
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Saves settings and drops the callback so the destroyed UI is not called; the connection and
     * write thread stay until destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        BtDebugUtil.saveBleDebugPageSettings(deviceMac, settings)
        callback = null
    }

    /**
     * Enabling an indication clears the notification flag on the same item and moves it from the
     * notify set to the indicate set. Settings are saved so listServices can restore them after a
     * reconnect.
     */
    override fun onIndicationChanged(request: Request, enabled: Boolean) {
        if (request.device.address != deviceMac) return
        serviceItems.firstOrNull {
            it.service.uuid == request.service
        }?.characteristics?.firstOrNull {
            it.characteristic.uuid == request.characteristic
        }?.let {
            it.indication = enabled
            val c = SimpleBleCharacteristic(request.service, request.characteristic)
            if (enabled) {
                it.notification = false
                settings.indicateEnabledCharacteristics.add(c)
                settings.notifyEnabledCharacteristics.remove(c)
            } else {
                settings.indicateEnabledCharacteristics.remove(c)
            }
            BtDebugUtil.saveBleDebugPageSettings(deviceMac, settings)
            callback?.onServicesUpdated()
        }
        addLog(6, if (enabled) {
            "指示已开启"
        } else {
            "指示已关闭"
        }, "[${substringUuid(request.characteristic)}]")
    }

    override fun onMtuChanged(request: Request, mtu: Int) {
        if (request.device.address != deviceMac) return
        addLog(6, "MTU已更新为：${mtu}")
    }

    /**
     * Mirror of onIndicationChanged: enabling a notification clears the item's indication and
     * moves it from the indicate set to the notify set.
     */
    override fun onNotificationChanged(request: Request, enabled: Boolean) {
        if (request.device.address != deviceMac) return
        serviceItems.firstOrNull {
            it.service.uuid == request.service
        }?.characteristics?.firstOrNull {
            it.characteristic.uuid == request.characteristic
        }?.let {
            it.notification = enabled
            val c = SimpleBleCharacteristic(request.service, request.characteristic)
            if (enabled) {
                it.indication = false
                settings.notifyEnabledCharacteristics.add(c)
                settings.indicateEnabledCharacteristics.remove(c)
            } else {
                settings.notifyEnabledCharacteristics.remove(c)
            }
            BtDebugUtil.saveBleDebugPageSettings(deviceMac, settings)
            callback?.onServicesUpdated()
        }
        addLog(6, if (enabled) {
            "通知已开启"
        } else {
            "通知已关闭"
        }, "[${substringUuid(request.characteristic)}]")
    }

    /**
     * While the page is hidden, auto-reconnect is switched off on the existing connection;
     * onResume switches it back on.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isVisible = false
        connection?.connectionConfiguration?.setAutoReconnect(false)
    }

    override fun onPhyChange(request: Request, txPhy: Int, rxPhy: Int) {
        if (request.device.address != deviceMac) return
        if (request.type == RequestType.READ_PHY) {
            addLog(
                6, "PHY读取成功。TX-PHY：${getPHYText(txPhy)}，RX-PHY：${getPHYText(rxPhy)}"
            )
        } else if (request.type == RequestType.SET_PREFERRED_PHY) {
            addLog(
                6, "PHY已更新。TX-PHY：${getPHYText(txPhy)}，RX-PHY：${getPHYText(rxPhy)}"
            )
        }
    }

    override fun onRequestFailed(request: Request, errorType: Int, gattStatus: Int, data: Any?) {
        if (request.device.address != deviceMac) return
        // Toasts only while visible and only for notification, indication and read requests. Log
        // entries below are written in every case.
        if (isVisible) {
            when (request.type) {
                RequestType.SET_NOTIFICATION -> {
                    ToastUtils.showShort("通知设置失败")
                }

                RequestType.SET_INDICATION -> {
                    ToastUtils.showShort("指示设置失败")
                }

                RequestType.READ_CHARACTERISTIC -> {
                    ToastUtils.showShort("特征值读取失败")
                }

                RequestType.READ_DESCRIPTOR -> {
                    ToastUtils.showShort("描述符读取失败")
                }

                else -> {}
            }
        }
        when (request.type) {
            RequestType.SET_NOTIFICATION -> {
                if (gattStatus != -1) {
                    addLog(5, "通知设置失败，${getGattStatusText(gattStatus)}", "[${substringUuid(request.characteristic)}]")
                } else {
                    addLog(5, "通知设置失败", "[${substringUuid(request.characteristic)}]")
                }
            }

            RequestType.SET_INDICATION -> {
                if (gattStatus != -1) {
                    addLog(5, "指示设置失败，${getGattStatusText(gattStatus)}", "[${substringUuid(request.characteristic)}]")
                } else {
                    addLog(5, "指示设置失败", "[${substringUuid(request.characteristic)}]")
                }
            }

            RequestType.READ_CHARACTERISTIC -> {
                if (gattStatus != -1) {
                    addLog(5, "特征值读取失败，${getGattStatusText(gattStatus)}", "[${substringUuid(request.characteristic)}]")
                } else {
                    addLog(5, "特征值读取失败", "[${substringUuid(request.characteristic)}]")
                }
            }

            RequestType.READ_DESCRIPTOR -> {
                if (gattStatus != -1) {
                    addLog(5, "描述符读取失败，${getGattStatusText(gattStatus)}", "[${substringUuid(request.descriptor)}]")
                } else {
                    addLog(5, "描述符读取失败", "[${substringUuid(request.descriptor)}]")
                }
            }

            // Write failures are counted only for the "HEX" and "UTF8" tags. Bytes are added only
            // when the library supplies the pending data as a ByteArray, and only then is a log
            // entry made.
            RequestType.WRITE_CHARACTERISTIC -> {
                when (request.tag) {
                    "HEX", "UTF8" -> {
                        failPackageCount++
                        failByteCount += if (data is ByteArray) {
                            data.size
                        } else {
                            0
                        }
                        if (data is ByteArray) {
                            val dataStr = if ("HEX".equals(request.tag, true)) {
                                StringUtils.toHex(data)
                            } else {
                                String(data, Charset.forName(request.tag))
                            }
                            if (gattStatus != -1) {
                                addLog(5, "写入失败，${getGattStatusText(gattStatus)}，待写数据：${dataStr}", "[${substringUuid(request.characteristic)}]")
                            } else {
                                addLog(5, "写入失败，待写数据：${dataStr}", "[${substringUuid(request.characteristic)}]")
                            }
                        }
                    }
                }
            }

            // Unlike the other request types, an MTU failure shows a toast even while the page is
            // hidden.
            RequestType.CHANGE_MTU -> {
                ToastUtils.showShort("MTU修改失败")
                if (gattStatus != -1) {
                    addLog(5, "修改MTU失败，${getGattStatusText(gattStatus)}")
                } else {
                    addLog(5, "修改MTU失败")
                }
            }

            RequestType.SET_PREFERRED_PHY -> {
                if (gattStatus != -1) {
                    addLog(5, "PHY设置失败，${getGattStatusText(gattStatus)}")
                } else {
                    addLog(5, "PHY设置失败")
                }
            }

            RequestType.READ_PHY -> {
                if (gattStatus != -1) {
                    addLog(5, "PHY读取失败，${getGattStatusText(gattStatus)}")
                } else {
                    addLog(5, "PHY读取失败")
                }
            }

            else -> {}
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isVisible = true
        connection?.connectionConfiguration?.setAutoReconnect(true)
    }

    override fun onRssiRead(request: Request, rssi: Int) {
        // Results from readRssi(false) carry PRINT_TAG and are dropped here.
        if (request.device.address != deviceMac || PRINT_TAG == request.tag) return
        addLog(6, "信号强度: ${rssi}")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun readCharacteristic(service: UUID, characteristic: UUID) {
        connection?.execute(RequestBuilderFactory().getReadCharacteristicBuilder(service, characteristic).build())
    }

    fun readPHY() {
        connection?.execute(RequestBuilderFactory().getReadPhyBuilder().setTag("READ_PHY").build())
    }

    /**
     * print = false tags the request so that onRssiRead drops the result.
     */
    fun readRssi(print: Boolean) {
        connection?.execute(
            RequestBuilderFactory().getReadRssiBuilder().setTag(if (print) {
                "READ_RSSI"
            } else {
                PRINT_TAG
            }).build()
        )
    }

    override fun removeLogListener(listener: RealtimeLogListener) {
        logListeners.remove(listener)
    }

    fun resetCount() {
        receivePackageCount = 0
        receiveByteCount = 0
        successPackageCount = 0
        successByteCount = 0
        failPackageCount = 0
        failByteCount = 0
    }

    /**
     * Stores the choice in settings and saves it, then tells the callback about the write type,
     * the selected characteristic and whether writing is possible.
     */
    fun selectWriteCharacteristic(item: BleCharacteristicItem) {
        settings.selectedWriteCharacteristic = SimpleBleCharacteristic(item.service.uuid, item.characteristic.uuid)
        // 2 is passed to WriteOptions only when both write properties exist; otherwise 0 leaves
        // the library default.
        writeType = if (item.hasWriteProperty && item.hasWriteNoRespProperty) { //如果同时存在WRITE和WRITE_NO_RESPONSE，默认使用WRITE
            2
        } else 0
        callback?.onWriteTypeChange(writeType)
        BtDebugUtil.saveBleDebugPageSettings(deviceMac, settings)
        if (callback != null) {
            callback!!.onWriteCharacteristicSelected(item.service.uuid, item.characteristic.uuid)
        }
        callback?.onWritableChange(canWrite())
    }

    /**
     * Registers this holder as the lifecycle's observer so onResume/onPause/onDestroy reach it;
     * onDestroy later clears the callback.
     */
    fun setCallback(lifecycle: Lifecycle, callback: Callback) {
        lifecycle.addObserver(this)
        this.callback = callback
    }

    fun setIndication(service: UUID, characteristic: UUID, enable: Boolean) {
        connection?.execute(RequestBuilderFactory().getSetIndicationBuilder(service, characteristic, enable).build())
    }

    fun setNotification(service: UUID, characteristic: UUID, enable: Boolean) {
        connection?.execute(RequestBuilderFactory().getSetNotificationBuilder(service, characteristic, enable).build())
    }

    fun setPHY(txPhy: Int, rxPhy: Int, phyOptions: Int) {
        connection?.execute(
            RequestBuilderFactory().getSetPreferredPhyBuilder(txPhy, rxPhy, phyOptions).setTag("SET_PREFERRED_PHY").build()
        )
    }

    /**
     * Removes the pending repost and any write requests still queued in the connection, so no
     * write is left running.
     */
    fun stopLoopWrite() {
        // Does not call onLoopWriteStopped or onWritableChange, so the caller has to refresh the
        // UI itself.
        loopWriteEnabled = false
        writing = false
        clearWriteQueue()
    }

    /**
     * Removes a pending or delayed WriteRunnable and drops queued write requests in the
     * connection; requests of other types stay queued.
     */
    fun clearWriteQueue(){
        writeHandler?.removeCallbacksAndMessages(null)
        connection?.clearRequestQueueByType(RequestType.WRITE_CHARACTERISTIC)
    }

    fun changeMtu(mtu: Int) {
        val builder = RequestBuilderFactory().getChangeMtuBuilder(mtu).setTag(REQUEST_MTU)
        connection?.execute(builder.build())
    }

    fun clearLogs() {
        // Clears shown and pending items and resets the character count. Saved log entries in the
        // datasource are kept.
        logItems.clear()
        logTemp.clear()
        logCharCount = 0L
    }

    private fun listServices() {
        // The first successful parse builds serviceItems and restores notify/indicate from saved
        // settings. Later discoveries reuse the items and restore from their flags.
        if (firstParseServices) { //首次获取服务，保存读、写、通知、指示等信息，后续操作无需再遍历
            connection?.let { conn ->
                val services = conn.gatt?.services
                // A saved write characteristic that the device no longer exposes is cleared, so
                // canWrite stays false until the user picks another.
                settings.selectedWriteCharacteristic?.let { c ->
                    var find = false
                    services?.firstOrNull { service ->
                        service.uuid == c.serviceUuid
                    }?.characteristics?.firstOrNull { characteristic ->
                        characteristic.uuid == c.characteristicUuid
                    }?.let {
                        find = true
                    }
                    if (!find) {
                        settings.selectedWriteCharacteristic = null
                    }
                }
                // Each service becomes an item whose characteristic list is filled in place, after
                // the item has already been added to serviceItems.
                services?.forEach { service ->
                    val characteristics = ArrayList<BleCharacteristicItem>()
                    serviceItems.add(BleServiceItem(service, characteristics))
                    service.characteristics.forEach { characteristic ->
                        val characteristicItem = BleCharacteristicItem(service, characteristic)
                        characteristics.add(characteristicItem)
                        BtDebugUtil.fillBleCharacteristicProperties(characteristicItem)
                        // A saved notify/indicate entry is re-enabled only when the characteristic
                        // still has the matching property.
                        settings.notifyEnabledCharacteristics.forEach { c ->
                            if (service.uuid == c.serviceUuid && characteristic.uuid == c.characteristicUuid && characteristicItem.hasNotifyProperty) {
                                conn.execute(RequestBuilderFactory().getSetNotificationBuilder(characteristicItem.service.uuid, characteristicItem.characteristic.uuid, true).build())
                            }
                        }
                        settings.indicateEnabledCharacteristics.forEach { c ->
                            if (service.uuid == c.serviceUuid && characteristic.uuid == c.characteristicUuid && characteristicItem.hasIndicateProperty) {
                                conn.execute(RequestBuilderFactory().getSetIndicationBuilder(characteristicItem.service.uuid, characteristicItem.characteristic.uuid, true).build())
                            }
                        }
                    }
                }
                // An empty service list keeps the first-parse path for the next discovery.
                firstParseServices = serviceItems.isEmpty()
            }
        } else { //之前发现过服务，之前的可能还在监听
            // Flags still set from before the reconnect are sent again and then reset to false;
            // onNotificationChanged/onIndicationChanged set them true again when the request
            // succeeds.
            serviceItems.forEach { item ->
                item.characteristics.forEach { characteristic ->
                    if (characteristic.notification) {
                        connection?.execute(
                            RequestBuilderFactory().getSetNotificationBuilder(characteristic.service.uuid, characteristic.characteristic.uuid, true).build()
                        )
                        characteristic.notification = false
                    } else if (characteristic.indication) {
                        connection?.execute(
                            RequestBuilderFactory().getSetIndicationBuilder(characteristic.service.uuid, characteristic.characteristic.uuid, true).build()
                        )
                        characteristic.indication = false
                    }
                    // Read values from the previous connection are cleared so they are not shown
                    // as current.
                    characteristic.value = null
                }
            }
        }
        // If the saved characteristic exists and is writable, it is selected again. This restores
        // writeType and the callback state after each discovery.
        var cc: BleCharacteristicItem? = null
        serviceItems.forEach { item ->
            item.characteristics.forEach { c ->
                if (c.writeable && settings.selectedWriteCharacteristic != null && c.service.uuid == settings.selectedWriteCharacteristic!!.serviceUuid && c.characteristic.uuid == settings.selectedWriteCharacteristic!!.characteristicUuid) {
                    cc = c
                }
            }
        }
        if (cc != null) {
            selectWriteCharacteristic(cc!!)
        }
        callback?.onServicesUpdated()
    }

    /**
     * Moves the pending items into logItems and returns only those, so each call gives what is new
     * since the last call.
     */
    fun readLogs(): List<RealtimeLogItem> {
        val temp = logTemp.toList()
        logItems.addAll(temp)
        logTemp.clear()
        return temp
    }

    /**
     * UI hooks. The holder calls them on the thread the event arrived on; WriteRunnable goes
     * through mainHandler for its own calls.
     */
    interface Callback {
        fun onConnectionStateChanged(connected: Boolean, disconnected: Boolean)
        fun onServicesUpdated()
        fun onWriteCharacteristicSelected(serviceUuid: UUID, characteristicUuid: UUID)
        fun onWritableChange(writable: Boolean)
        fun onWriteTypeChange(writeType: Int)
        fun onLoopWriteStopped()
    }

    /**
     * Runs on the write thread. Each run queues one write request, then either reposts itself
     * after writeDelay for loop writing or ends the write on the main thread.
     */
    private inner class WriteRunnable(private val bytes: ByteArray, private val writeOptions: WriteOptions) : Runnable {
        override fun run() {
            //发送指令
            if (settings.selectedWriteCharacteristic != null) {
                // With no connection, only loop writing is stopped, on the main thread; `writing`
                // stays as it is.
                if (connection == null) {
                    if (loopWriteEnabled) {
                        mainHandler.post {
                            loopWriteEnabled = false
                            callback?.onLoopWriteStopped()
                        }
                    }
                } else {
                    val builder = RequestBuilderFactory().getWriteCharacteristicBuilder(
                        settings.selectedWriteCharacteristic!!.serviceUuid,
                        settings.selectedWriteCharacteristic!!.characteristicUuid,
                        bytes
                    )
                        .setWriteOptions(writeOptions)
                        .setTag(settings.writeCharset)
                    // The request is tagged with the current charset, so observer counting depends
                    // on settings.writeCharset at send time, not at parse time.
                    connection!!.execute(builder.build())
                    // Loop writing checks the flag on each run, so clearing loopWriteEnabled stops
                    // the loop after the current run, and removeCallbacksAndMessages cancels a
                    // pending repost.
                    if (loopWriteEnabled) {
                        writeHandler?.postDelayed(this, writeDelay)
                    } else {
                        // A single write clears `writing` once the request has been queued, not
                        // when the device confirms it.
                        mainHandler.post {
                            writing = false
                            callback?.onWritableChange(canWrite())
                        }
                    }
                }
            }
        }
    }
}
