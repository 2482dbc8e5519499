/*
 * Holds one serial-port-profile connection, identified by MAC address and service UUID, and turns
 * connection, read and write events into byte counters, a realtime log and calls on a UI Callback.
 * connect() reuses or creates the connection, and the overridden event methods first drop any
 * event for another address or UUID. Every event passes through addLog, which saves a DebugLog
 * and, depending on the display settings, buffers a RealtimeLogItem and notifies listeners;
 * readLogs() then moves that buffer into the fetched list. init() passes the holder to c.E().U and
 * destroy() passes it to c.E().g0, while setCallback ties the UI callback to a Lifecycle whose
 * onDestroy drops it.
 */
package cn.elnenia.bluetoothtool.ui.connection.spp

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.wandersnail.bluetooth.c
import cn.wandersnail.bluetooth.d_2
import cn.wandersnail.bluetooth.e_2
import cn.wandersnail.bluetooth.h
import cn.wandersnail.bluetooth.o_2
import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.StringUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.DebugLog
import cn.elnenia.bluetoothtool.data.entity.WriteHistory
import cn.elnenia.bluetoothtool.entity.SppDevice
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SppConnHolder(val deviceMac: String, val uuid: String) : h, IConnHolder {
    /**
     * The pattern yields 12 characters, which is why addLog adds 12 to logCharCount for each item
     * when timestamps are shown.
     */
    private val timestampFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA)
    /**
     * Copy-on-write so listeners can be added or removed while addLog iterates; addLogListener
     * keeps entries unique.
     */
    private val logListeners = CopyOnWriteArrayList<RealtimeLogListener>()
    /**
     * Built once from uuid, and the event handlers compare its a() with the incoming wrapper's
     * a(). An invalid uuid string makes UUID.fromString throw during construction.
     */
    val uuidWrapper = o_2.b(UUID.fromString(uuid))
    /**
     * Loaded per MAC and UUID pair and written back by both destroy() and onDestroy().
     */
    val settings = BtDebugUtil.getSppDebugPageSettings(deviceMac, uuid)
    /**
     * Resolved at construction from the top activity when there is one, otherwise from the
     * application instance.
     */
    private val logDatasource = DatasourceManager.getDebugLogDatasource(getContext())
    private val writeHistoryDatasource = DatasourceManager.getWriteHistoryDatasource(getContext())
    /**
     * Runs the database saves; it is cancelled in destroy(), so saves launched after that are
     * cancelled too.
     */
    private val mainScope: CoroutineScope = MainScope()
    /**
     * Used by the write worker thread to hand callback invocations back to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    var newCreate = true
    /**
     * Created by connect() on first use and reused afterwards; only the holder assigns it.
     */
    var connection: e_2? = null
        private set
    /**
     * Filled from the first state-change event; until then getDevice falls back to a lookup by
     * MAC.
     */
    private var sppDevice: SppDevice? = null
    private var callback: Callback? = null

    /**
     * Byte totals updated by onRead, onWrite and the result of write(charset, data, callback);
     * resetCount zeroes them.
     */
    var receivedBytes = 0
    var writeSuccessBytes = 0
    var writeFailBytes = 0

    var writeSettingsExpanded = false
    /**
     * Volatile because the worker thread reads it in its loop condition while the main thread
     * clears it in stopLoopWrite or on a state change.
     */
    @Volatile
    var loopWriteEnabled = false
    var writeDelay = 0L
    var pausePrint = false
    var filterKeyword = ""
    var writeContent = ""
        private set
    /**
     * True while the executor task in write(data) is sending, during which canWrite reports false.
     */
    private var writing = false
    /**
     * Running length of displayed log text, reset by clearLogs.
     */
    var logCharCount = 0L
        private set

    /**
     * logTemp holds items not yet fetched by readLogs, and logItems keeps every item already
     * handed out.
     */
    private val logItems = ArrayList<RealtimeLogItem>()
    private val logTemp = ArrayList<RealtimeLogItem>()

    /**
     * Prefers the device captured from a state-change event; otherwise it calls getRemoteDevice on
     * c.E().w(), building a new SppDevice on each call, and returns null when w() gives null.
     */
    fun getDevice(): SppDevice? {
        val device = sppDevice
        if (device != null) return device
        val macDevice = c.E().w()?.getRemoteDevice(deviceMac)
        if (macDevice != null) return SppDevice(macDevice)
        return null
    }

    /**
     * Adds the holder as a lifecycle observer so that onDestroy clears the callback when that
     * owner is destroyed.
     */
    fun setCallback(lifecycle: Lifecycle, callback: Callback) {
        lifecycle.addObserver(this)
        this.callback = callback
    }

    /**
     * True only when a connection exists and its e() equals 4, the value onConnectionStateChanged
     * reports as connected.
     */
    fun isConnected(): Boolean {
        return connection != null && connection?.e() == 4
    }

    /**
     * A missing connection counts as disconnected; otherwise e() must be 5 or 0, the values
     * onConnectionStateChanged reports as disconnected.
     */
    fun isDisconnected(): Boolean {
        return connection?.let {
            it.e() == 5 || it.e() == 0
        } ?: true
    }

    private fun addLog(type: Int, content: String) {
        val logColor: Int
        // 读写记录入库时带上前缀，界面显示原内容
        var contentToDb = content
        // Types 1 and 2 are reads and writes and get a prefix in the database only; types 4, 5 and
        // 6 get their own colors, and every other type, such as 7, gets the default.
        when (type) {
            1 -> {
                logColor = Color.parseColor("#088C32")
                contentToDb = "[读]$content"
            }

            2 -> {
                logColor = Color.parseColor("#2D78E7")
                contentToDb = "[写]$content"
            }

            4 -> logColor = Color.parseColor("#C57C3A")
            5 -> logColor = Color.parseColor("#F13F40")
            6 -> logColor = Color.parseColor("#990099")
            else -> logColor = Color.parseColor("#e5000000")
        }
        // The same timestamp goes to the database row and to the on-screen item.
        val now = System.currentTimeMillis()
        mainScope.launch {
            logDatasource.save(
                DebugLog(uuid, deviceMac, type, contentToDb, now)
            )
        }
        // Every entry is saved, but it is shown only if it is not a write while showWrite is off,
        // printing is not paused, and the keyword is blank or found in the unprefixed content.
        if ((type != 2 || settings.showWrite) && !pausePrint) {
            if (filterKeyword.isBlank() || content.contains(filterKeyword)) {
                // Example: a 5-character read with timestamps on adds 5 + 12 = 17.
                logCharCount += content.length + (if (settings.showTimestamp) 12 else 0)
                val item = RealtimeLogItem(now, content, logColor)
                item.type = type
                if (settings.showTimestamp) {
                    item.timestamp = timestampFormat.format(now)
                }
                logTemp.add(item)
                logListeners.forEach { it.onLogAdded(item) }
            }
        }
    }

    override fun init() {
        c.E().U(this)
    }

    /**
     * Returns early without a device or when connection.f() is true; otherwise it creates the
     * connection once and calls b on it, logging only failures, as type 5.
     */
    fun connect() {
        val device = getDevice()
        if (device == null) {
            Logger.e("SppConnHolder", "connect()失败，device = null")
            return
        }
        if (connection?.f() == true) {
            return
        }
        if (connection == null) {
            connection = c.E().n(device.origin, uuidWrapper)
        }
        connection!!.b(object : d_2 {
            override fun onSuccess() {

            }

            override fun onFail(errMsg: String, e: Throwable?) {
                addLog(5, errMsg)
            }
        })
    }

    fun disconnect() {
        connection?.c()
    }

    /**
     * Cancelling the scope first stops further log and history saves, and the empty catch lets the
     * remaining steps run even if it throws.
     */
    override fun destroy() {
        try {
            mainScope.cancel()
        } catch (e: Throwable) {
        }
        c.E().g0(this)
        BtDebugUtil.saveSppDebugPageSettings(deviceMac, uuid, settings)
        c.E().Y(deviceMac, uuidWrapper)
    }

    /**
     * Drops both buffered and fetched items; rows already saved by addLog stay in the database.
     */
    fun clearLogs() {
        logItems.clear()
        logTemp.clear()
        logCharCount = 0
    }

    fun resetCount() {
        receivedBytes = 0
        writeSuccessBytes = 0
        writeFailBytes = 0
    }

    /**
     * Clearing the flag ends the do-while in write(data) after its current pass; connection.a() is
     * also called, as it is when the state leaves 4.
     */
    fun stopLoopWrite() {
        loopWriteEnabled = false
        connection?.a()
    }

    fun canWrite(): Boolean {
        return isConnected() && !writing
    }

    /**
     * Parses the input, then sends it on the app executor, repeating with writeDelay between
     * passes while loopWriteEnabled stays set. Parse and charset errors land in the catch, which
     * resets the writable state and shows a toast only for format errors.
     */
    fun write(data: String) {
        // Stored before parsing, so the raw input is kept even when parsing fails.
        writeContent = data
        try {
            val writeContent: String
            val bytesData: ByteArray = if (settings.writeCharset == "HEX") {
                //HEX输入过滤之前的写内容
                var hexStr = data.replace(" ", "")
                // Example: "A 1B" loses its space to become "A1B", is padded to "0A1B", and parses
                // to the bytes 0x0A and 0x1B.
                if (hexStr.length % 2 != 0) {
                    hexStr = "0$hexStr"
                }
                //解析
                ByteArray(hexStr.length / 2) {
                    // A non-hex pair makes toInt(16) throw, which the catch handles without the
                    // format-error toast.
                    hexStr.substring(it * 2, it * 2 + 2).toInt(16).toByte()
                }.also {
                    //写内容转为大写HEX字符串
                    writeContent = hexStr.uppercase(Locale.ENGLISH)
                }
            } else {
                //使用设置的字符集
                writeContent = data
                data.toByteArray(Charset.forName(settings.writeCharset))
            }
            // Input that ends up empty, in either mode, is rejected as a format error.
            if (writeContent.isEmpty()) {
                throw FormatErrorException()
            }
            // lineBreak 1 appends CR LF, 2 appends LF and 3 appends CR; any other value sends the
            // bytes unchanged.
            val lineBreakData = when (settings.lineBreak) {
                1 -> {
                    //CRLF
                    bytesData.copyOf(bytesData.size + 2).apply {
                        set(size - 2, 0x0D) // CR
                        set(size - 1, 0x0A) // LF
                    }
                }

                2 -> {
                    //LF
                    bytesData.copyOf(bytesData.size + 1).apply {
                        set(size - 1, 0x0A) // LF
                    }
                }

                3 -> {
                    //CR
                    bytesData.copyOf(bytesData.size + 1).apply {
                        set(size - 1, 0x0D) // CR
                    }
                }

                else -> bytesData
            }
            //保存写数据到数据库
            mainScope.launch {
                // For HEX the history stores the bytes including any appended line break; for
                // other charsets it stores the text without it.
                val writeValue = if (settings.writeCharset == "HEX") {
                    StringUtils.toHex(lineBreakData)
                } else {
                    writeContent
                }
                val now = System.currentTimeMillis()
                val history = WriteHistory(uuid, deviceMac, settings.writeCharset, writeValue, now)
                writeHistoryDatasource.save(history)
            }
            val executor = MyApp.instance.executor
            executor.execute {
                synchronized(this) {
                    writing = true
                }
                mainHandler.post {
                    callback?.onWritableChange(canWrite())
                }
                // Read once per task; without loop mode the delay is 0 and the loop body runs once
                // unless loop mode is turned on meanwhile.
                val delayTime = if (loopWriteEnabled) writeDelay else 0L
                do {
                    connection!!.k(
                        settings.writeCharset,
                        lineBreakData,
                        null
                    )
                    if (delayTime > 0) {
                        try {
                            Thread.sleep(delayTime)
                        } catch (e: Exception) {
                        }
                    }
                } while (loopWriteEnabled)
                synchronized(this) {
                    writing = false
                }
                // Back on the main thread, the UI learns that the loop ended and can re-enable
                // writing.
                mainHandler.post {
                    callback?.onLoopWriteStopped()
                    callback?.onWritableChange(canWrite())
                }
            }
        } catch (e: Exception) {
            // Runs on the calling thread, so the callback is invoked directly rather than posted.
            writing = false
            if (loopWriteEnabled) {
                loopWriteEnabled = false
                callback?.onLoopWriteStopped()
            }
            callback?.onWritableChange(canWrite())
            Logger.e("SppConnHolder", "写入异常：${e.message}")
            if (e is FormatErrorException) {
                ToastUtils.showShort("输入数据格式错误")
            }
        }
    }

    /**
     * Single send for callers of IConnHolder: rejects the call when not connected, parses like
     * write(data) but appends no line break, and reports the outcome through the lambda, updating
     * counters and the log itself.
     */
    override fun write(charset: String, data: String, callback: (success: Boolean, msg: String) -> Unit) {
        if (!isConnected()) {
            callback.invoke(false, "设备未连接")
            return
        }
        try {
            val writeContent: String
            val formattedInput: String
            val bytesData: ByteArray = if (charset == "HEX") {
                //HEX输入过滤之前的写内容
                var hexStr = data.replace(" ", "")
                if (hexStr.length % 2 != 0) {
                    hexStr = "0$hexStr"
                }
                //解析
                ByteArray(hexStr.length / 2) {
                    hexStr.substring(it * 2, it * 2 + 2).toInt(16).toByte()
                }.also {
                    //写内容转为HEX字符串
                    writeContent = StringUtils.toHex(it)
                    formattedInput = hexStr.uppercase(Locale.ENGLISH)
                }
            } else {
                //使用指定的字符集
                writeContent = data
                formattedInput = data
                data.toByteArray(Charset.forName(charset))
            }
            if (formattedInput.isEmpty()) {
                throw FormatErrorException()
            }
            // Counters, the log entry and the caller's callback are all updated on the main thread
            // through mainHandler.
            connection!!.k(charset, bytesData) { _, _, writeData, success ->
                mainHandler.post {
                    if (success) {
                        writeSuccessBytes += writeData.size
                        addLog(2, writeContent)
                        callback.invoke(true, "")
                    } else {
                        writeFailBytes += writeData.size
                        addLog(5, "写入失败，待写数据：$writeContent")
                        callback.invoke(false, "写入失败")
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("SppConnHolder", "写入异常：${e.message}")
            if (e is FormatErrorException) {
                callback.invoke(false, "输入数据格式错误")
            } else {
                callback.invoke(false, "写入失败")
            }
        }
    }

    private fun getContext(): Context {
        return AppHolder.getInstance().topActivity ?: MyApp.instance
    }

    /**
     * Keeps the first device seen; later events do not replace it.
     */
    private fun setDevice(device: BluetoothDevice) {
        if (sppDevice == null) {
            sppDevice = SppDevice(device)
        }
    }

    override fun onConnectionStateChanged(
        device: BluetoothDevice,
        wrapper: o_2,
        state: Int
    ) {
        // Ignores events whose address or wrapper a() differs from this holder's.
        if (this.deviceMac != device.address || this.uuidWrapper.a() != wrapper.a()) return
        setDevice(device)
        callback?.onConnectionStateChanged(
            connected = state == 4,
            disconnected = state == 5 || state == 0
        )
        // Any state other than 4 stops loop writing and marks the holder unwritable, so the worker
        // loop in write(data) ends after its current pass.
        if (state != 4) {
            loopWriteEnabled = false
            writing = false
            connection?.a()
            callback?.onLoopWriteStopped()
            callback?.onWritableChange(false)
        } else {
            callback?.onWritableChange(canWrite())
        }
        // States 0 and 5 are logged as type 4; states 1 to 4 are logged as type 7, which addLog
        // draws in the default color.
        when (state) {
            0 -> addLog(4, "连接断开")
            1 -> addLog(7, "正在连接…")
            2 -> addLog(7, "正在配对…")
            3 -> addLog(7, "配对成功")
            4 -> addLog(7, "连接成功")
            5 -> addLog(4, "连接已释放")
        }
    }

    override fun onWrite(
        device: BluetoothDevice,
        wrapper: o_2,
        tag: String,
        value: ByteArray,
        success: Boolean
    ) {
        // Besides address and UUID, only the HEX and UTF8 tags are counted and logged.
        if (this.deviceMac != device.address ||
            this.uuidWrapper.a() != wrapper.a() ||
            (tag != "HEX" && tag != "UTF8")
        ) return
        if (success) {
            writeSuccessBytes += value.size
        } else {
            writeFailBytes += value.size
        }
        val content = if ("HEX".equals(tag, true)) {
            StringUtils.toHex(value)
        } else {
            String(value, Charset.forName(tag))
        }
        addLog(2, content)
    }

    override fun onRead(device: BluetoothDevice, wrapper: o_2, value: ByteArray) {
        if (this.deviceMac != device.address || this.uuidWrapper.a() != wrapper.a()) return
        receivedBytes += value.size
        // Received bytes are shown as hex or decoded with the logCharset setting; an unsupported
        // name makes Charset.forName throw.
        val content = if ("HEX".equals(settings.logCharset, true)) {
            StringUtils.toHex(value)
        } else {
            String(value, Charset.forName(settings.logCharset))
        }
        addLog(1, content)
    }

    /**
     * Returns only items added since the previous call and moves them into logItems, so no item is
     * returned twice.
     */
    fun readLogs(): List<RealtimeLogItem> {
        val list = logTemp.toList()
        logItems.addAll(list)
        logTemp.clear()
        return list
    }

    /**
     * Copy of every item already returned by readLogs; items still pending in logTemp are not
     * included.
     */
    fun getReadLogs(): List<RealtimeLogItem> {
        return logItems.toList()
    }

    override fun addLogListener(listener: RealtimeLogListener) {
        if (!logListeners.contains(listener)) {
            logListeners.add(listener)
        }
    }

    override fun removeLogListener(listener: RealtimeLogListener) {
        logListeners.remove(listener)
    }

    /**
     * Saves settings and drops the UI callback but does not call destroy(), so the connection and
     * scope stay alive.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        BtDebugUtil.saveSppDebugPageSettings(deviceMac, uuid, settings)
        callback = null
    }

    /**
     * Called on state changes, from write(data)'s worker through mainHandler, and directly from
     * write(data)'s error path.
     */
    interface Callback {
        fun onConnectionStateChanged(connected: Boolean, disconnected: Boolean)
        fun onWritableChange(writable: Boolean)
        fun onLoopWriteStopped()
    }
}
