/*
 * Runs a BLE debug session for the one device passed in the intent as "device". onCreate gets the
 * shared BleConnHolder for the device's MAC and registers this page as its callback. It then
 * copies the holder's state into the view model, and either connects a fresh holder or replays the
 * logs an earlier page already showed. Each control writes its change into the holder or its
 * settings first, then mirrors it into the view model. Holder callbacks push connection,
 * write-target, write-type and writability changes back. A main-thread runnable polls the holder
 * every 100 ms for new log lines and counters until onDestroy clears it.
 */
package cn.elnenia.bluetoothtool.ui.connection.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.BleConnDebugActivityBinding
import cn.elnenia.bluetoothtool.entity.BleDevice
import cn.elnenia.bluetoothtool.ui.connection.CustomKeysActivity
import cn.elnenia.bluetoothtool.ui.connection.ExitDebugDialog
import cn.elnenia.bluetoothtool.ui.connection.RealtimeLogListAdapter
import cn.elnenia.bluetoothtool.ui.connection.WriteHistoryActivity
import cn.elnenia.bluetoothtool.ui.debug.BaseBluetoothDebugActivity
import cn.elnenia.bluetoothtool.ui.debug.BtDebugUtil
import cn.elnenia.bluetoothtool.ui.debug.HistoryLogActivity
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.ui.dialog.PopupMenu
import cn.elnenia.bluetoothtool.utils.Utils
import java.util.UUID

/**
 * BLE debug page of one device. The connection lives in a [BleConnHolder] kept by [BtDebugUtil],
 * so it outlasts the page when the user keeps it on exit.
 */
@SuppressLint("SetTextI18n")
class BleConnDebugActivity : BaseBluetoothDebugActivity<BleConnDebugViewModel, BleConnDebugActivityBinding>(), BleConnHolder.Callback {
    /**
     * Assigned in onCreate before any control or poll can read it, so every member that touches it
     * must run after that assignment.
     */
    private lateinit var holder: BleConnHolder
    private val logAdapter by lazy { RealtimeLogListAdapter(this) }
    /**
     * Lazy so the dialog is built on first use, after holder is set; building it at field
     * initialization would read the lateinit holder before assignment.
     */
    private val servicesDialog by lazy { BleServicesDialog(this, holder) }
    /**
     * Bound to the main looper so refreshRunnable can touch views directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Moves the holder's new log lines into the list and refreshes the counters
    private val refreshRunnable = object : Runnable {
        override fun run() {
            refreshLogs()
            // Re-posts itself, so polling goes on until onDestroy empties the handler's queue; at
            // a REFRESH_INTERVAL of 100 that is about ten refreshes a second.
            mainHandler.postDelayed(this, REFRESH_INTERVAL)
        }
    }

    override fun getViewModelClass(): Class<BleConnDebugViewModel> = BleConnDebugViewModel::class.java
    override fun getViewBindingClass(): Class<BleConnDebugActivityBinding> = BleConnDebugActivityBinding::class.java
    override fun getBackView(): View = binding.titleBar.ivBack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // From Android 13 the typed overload is used; older releases only have the deprecated
        // untyped call.
        val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("device", BleDevice::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<BleDevice>("device")
        }
        // Without a device there is no MAC to key the holder, so the page closes before it binds
        // to any holder.
        if (device == null) {
            finish()
            return
        }
        viewModel.device = device
        val mac = device.address
        // The scanned name wins; the saved one covers a device that reports none.
        var name = device.name
        if (name.isNullOrBlank()) {
            // The saved name may be blank too, and the title then shows N/A.
            name = BtDebugUtil.getDeviceName(true, mac)
        } else {
            BtDebugUtil.saveDeviceName(true, mac, name)
        }
        binding.titleBar.tvTitle.text = name.ifBlank { "N/A" }
        binding.titleBar.tvSubtitle.text = mac
        // Returns the holder shared by all pages for this MAC; its newCreate flag tells whether
        // this call created it.
        holder = BtDebugUtil.getBleConnHolder(mac)
        // Registered before initViewModel and connect, so state changes raised while connecting
        // reach this page.
        holder.setCallback(lifecycle, this)
        initViewModel()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = logAdapter
        // A fresh holder has no session yet and starts connecting. A reused one replays what
        // getReadLogs returns, so the list shows the earlier output at once instead of starting
        // empty.
        if (holder.newCreate) {
            connect()
        } else {
            logAdapter.add(holder.getReadLogs())
        }
        initLogSettings()
        initWriteViews()
        initMoreMenu()
        // The first refresh runs on the next main-loop pass; after that refreshRunnable schedules
        // itself.
        mainHandler.post(refreshRunnable)
    }

    // The page shows what the holder keeps, so a page opened again finds its old state
    private fun initViewModel() {
        val settings = holder.settings
        // Only a new holder takes the view model's delay. A reused holder keeps the delay set
        // earlier, and the next lines overwrite the view model from it. Non-numeric or empty text
        // gives 0.
        if (holder.newCreate) {
            holder.writeDelay = viewModel.writeDelay.value?.toLongOrNull() ?: 0L
        }
        viewModel.filterKeyword.value = holder.filterKeyword
        viewModel.loopWrite.value = holder.loopWriteEnabled
        viewModel.writeDelay.value = holder.writeDelay.toString()
        viewModel.logCharset.value = settings.logCharset
        viewModel.writeCharset.value = settings.writeCharset
        viewModel.pausePrint.value = holder.pausePrint
        viewModel.lineBreak.value = settings.lineBreak
        viewModel.lineBreakText.value = getLineBreakText(settings.lineBreak)
        viewModel.writeable.value = holder.canWrite()
        viewModel.connected.value = holder.isConnected()
        viewModel.disconnected.value = holder.isDisconnected()
        viewModel.autoScroll.value = settings.autoScroll
        viewModel.showWriteLog.value = settings.showWrite
        viewModel.showTimestamp.value = settings.showTimestamp
        viewModel.showPrefix.value = settings.showPrefix
        viewModel.writeType.value = holder.writeType
        // Empty until a write characteristic is chosen; onWriteCharacteristicSelected fills it in
        // later.
        viewModel.writeTaget.value = settings.selectedWriteCharacteristic?.characteristicUuid?.toString() ?: ""
        viewModel.writeValue.value = holder.writeContent
        viewModel.writeHint.value = getWriteHint(settings.writeCharset)
        // A strict comparison: 500000 characters shows no warning, 500001 does.
        viewModel.tooManyLogWarn.value = holder.logCharCount > MAX_LOG_CHAR_COUNT
    }

    private fun initLogSettings() {
        val settings = holder.settings
        // Null text is stored as an empty filter. The observer also fires once with the value set
        // in initViewModel, which writes the holder's own filter back unchanged.
        viewModel.filterKeyword.observe(this) {
            holder.filterKeyword = it ?: ""
        }
        // One button toggles: it disconnects when connected, otherwise it goes through connect(),
        // which may first ask for Bluetooth or permissions.
        binding.tvConnectOrDisconnect.setOnClickListener {
            if (holder.isConnected()) {
                holder.disconnect()
            } else {
                connect()
            }
        }
        binding.tvLogCharsetHex.setOnClickListener {
            settings.logCharset = "HEX"
            viewModel.logCharset.value = settings.logCharset
        }
        binding.tvLogCharsetUtf8.setOnClickListener {
            settings.logCharset = "UTF8"
            viewModel.logCharset.value = settings.logCharset
        }
        binding.layoutPausePrint.setOnClickListener {
            holder.pausePrint = !holder.pausePrint
            viewModel.pausePrint.value = holder.pausePrint
        }
        binding.layoutAutoScroll.setOnClickListener {
            settings.autoScroll = !settings.autoScroll
            viewModel.autoScroll.value = settings.autoScroll
        }
        binding.layoutShowTimestamp.setOnClickListener {
            settings.showTimestamp = !settings.showTimestamp
            viewModel.showTimestamp.value = settings.showTimestamp
        }
        binding.layoutShowPrefix.setOnClickListener {
            settings.showPrefix = !settings.showPrefix
            viewModel.showPrefix.value = settings.showPrefix
        }
        binding.layoutShowWrite.setOnClickListener {
            settings.showWrite = !settings.showWrite
            viewModel.showWriteLog.value = settings.showWrite
        }
        // Empties both the holder's store and the list, and drops the warning at once instead of
        // waiting for the next poll.
        binding.tvClearLogs.setOnClickListener {
            holder.clearLogs()
            logAdapter.removeAll()
            viewModel.tooManyLogWarn.value = false
        }
        binding.tvResetCount.setOnClickListener {
            // Counters are redrawn right away rather than at the next poll.
            holder.resetCount()
            updateCounts()
        }
    }

    private fun initWriteViews() {
        val settings = holder.settings
        updateWriteSettingsExpanded()
        binding.ivWriteExpandIndicator.setOnClickListener {
            holder.writeSettingsExpanded = !holder.writeSettingsExpanded
            updateWriteSettingsExpanded()
        }
        binding.tvWriteCharsetHex.setOnClickListener {
            settings.writeCharset = "HEX"
            viewModel.writeCharset.value = settings.writeCharset
            viewModel.writeHint.value = getWriteHint(settings.writeCharset)
        }
        binding.tvWriteCharsetUtf8.setOnClickListener {
            settings.writeCharset = "UTF8"
            viewModel.writeCharset.value = settings.writeCharset
            viewModel.writeHint.value = getWriteHint(settings.writeCharset)
        }
        binding.tvWriteTypeDefault.setOnClickListener {
            // 2 and 1 match the Android GATT write-type constants for default and no-response
            // writes; the holder keeps the number, and the view model highlights the chosen one.
            holder.writeType = 2
            viewModel.writeType.value = holder.writeType
        }
        binding.tvWriteTypeNoResponse.setOnClickListener {
            holder.writeType = 1
            viewModel.writeType.value = holder.writeType
        }
        // The box only follows the line break value; a tap turns CRLF on or the line break off
        binding.checkLineBreak.setOnClickListener {
            setLineBreak(if (binding.checkLineBreak.isChecked) 1 else 0)
        }
        val lineBreakListener = View.OnClickListener { v ->
            PopupMenu(this, UiUtils.dp2px(100f), LINE_BREAKS).also { menu ->
                menu.listener = object : PopupMenu.OnItemSelectListener {
                    override fun onSelected(item: String) {
                        // indexOf is 0-based, so CRLF maps to 1, LF to 2 and CR to 3, and 0 stays
                        // free for no line break; getLineBreakText undoes the shift.
                        setLineBreak(LINE_BREAKS.indexOf(item) + 1)
                    }
                }
            }.show(v)
        }
        binding.tvLineBreak.setOnClickListener(lineBreakListener)
        binding.ivLineBreak.setOnClickListener(lineBreakListener)
        // Turning loop write on only sets the holder's flag. Turning it off calls stopLoopWrite
        // only while the holder still reports loop write enabled, then reads writability back from
        // the holder.
        viewModel.loopWrite.observe(this) {
            if (it == true) {
                holder.loopWriteEnabled = true
            } else if (holder.loopWriteEnabled) {
                holder.stopLoopWrite()
                viewModel.writeable.value = holder.canWrite()
            }
        }
        viewModel.writeDelay.observe(this) {
            // Bad or empty text stores 0: "abc" or "" gives 0, "200" gives 200.
            holder.writeDelay = it?.toLongOrNull() ?: 0L
        }
        binding.tvWrite.setOnClickListener {
            // Sends the current input through the holder; a null value is passed as an empty
            // string.
            holder.write(viewModel.writeValue.value ?: "")
        }
        val servicesListener = View.OnClickListener {
            // With no service items the dialog would have nothing to list, so a toast is shown
            // instead. Otherwise the dialog's data is refreshed from the holder before it opens.
            if (holder.serviceItems.isEmpty()) {
                ToastUtils.showShort("未发现服务，请先连接设备")
            } else {
                servicesDialog.updateData()
                servicesDialog.show()
            }
        }
        binding.labelWriteTarget.setOnClickListener(servicesListener)
        binding.tvWriteTarget.setOnClickListener(servicesListener)
        binding.ivWriteTarget.setOnClickListener(servicesListener)
        binding.tvWriteHistory.setOnClickListener {
            startDeviceActivity(WriteHistoryActivity::class.java)
        }
        binding.tvCustomKeys.setOnClickListener {
            startDeviceActivity(CustomKeysActivity::class.java)
        }
    }

    private fun initMoreMenu() {
        // onSelected matches the labels by exact text, so a label changed here must change in the
        // when below as well. The first three open pages for this device; the rest act on the link
        // and are gated by checkConnected.
        setMoreMenu(binding.titleBar.ivMore, listOf("传送文件", "RSSI测量", "历史日志", "修改MTU", "读取PHY", "设置PHY", "读取信号强度"),
            object : PopupMenu.OnItemSelectListener {
                override fun onSelected(item: String) {
                    when (item) {
                        "传送文件" -> startDeviceActivity(BleSendFileActivity::class.java)
                        "RSSI测量" -> startDeviceActivity(BleRssiChartActivity::class.java)
                        "历史日志" -> startDeviceActivity(HistoryLogActivity::class.java)
                        "修改MTU" -> if (checkConnected()) showChangeMtuDialog()
                        "读取PHY" -> if (checkConnected()) holder.readPHY()
                        "设置PHY" -> if (checkConnected()) showSetPhyMenu()
                        "读取信号强度" -> if (checkConnected()) holder.readRssi(true)
                    }
                }
            })
    }

    /**
     * Shows a toast and returns false when the holder is not connected, so the menu action is
     * skipped.
     */
    private fun checkConnected(): Boolean {
        if (!holder.isConnected()) {
            ToastUtils.showShort("设备未连接")
            return false
        }
        return true
    }

    private fun showChangeMtuDialog() {
        val editText = EditText(this).apply {
            maxLines = 1
            inputType = InputType.TYPE_CLASS_NUMBER
            hint = "请输入MTU（23~517）"
            setHintTextColor(getColor(R.color.hintTextColor))
            setTextColor(getColor(R.color.textColor))
            setBackgroundResource(R.drawable.input_bg)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val dp10 = UiUtils.dp2px(10f)
            setPadding(dp10, dp10, dp10, dp10)
        }
        MyAlertDialog(this).setTitle("修改MTU")
            .setSize((UiUtils.getDisplayScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentView(editText)
            .setDismissOnAction(false)
            .setNegativeButton("取消") { it.dismiss() }
            .setPositiveButton("确定") { dialog ->
                val mtu = editText.text?.toString()?.toIntOrNull()
                // Accepts 23 to 517 inclusive; empty or non-numeric input parses to null.
                // Dismissal on action is off, so bad input keeps the dialog open, and it is closed
                // by hand only once the value passes.
                if (mtu == null || mtu < 23 || mtu > 517) {
                    ToastUtils.showShort("请输入23~517之间的数值")
                    return@setPositiveButton
                }
                dialog.dismiss()
                holder.changeMtu(mtu)
            }.show()
    }

    private fun showSetPhyMenu() {
        val items = listOf("1M", "2M", "CODED")
        PopupMenu(this, UiUtils.dp2px(120f), items).also { menu ->
            menu.listener = object : PopupMenu.OnItemSelectListener {
                override fun onSelected(item: String) {
                    // Any label other than 2M or CODED falls back to the 1M mask. The same mask is
                    // passed for both transmit and receive PHY.
                    val phy = when (item) {
                        "2M" -> BluetoothDevice.PHY_LE_2M_MASK
                        "CODED" -> BluetoothDevice.PHY_LE_CODED_MASK
                        else -> BluetoothDevice.PHY_LE_1M_MASK
                    }
                    holder.setPHY(phy, phy, BluetoothDevice.PHY_OPTION_NO_PREFERRED)
                }
            }
        }.show(binding.titleBar.ivMore, -UiUtils.dp2px(90f), UiUtils.dp2px(4f))
    }

    // BLE pages are keyed by the MAC and a blank UUID
    private fun startDeviceActivity(clazz: Class<*>) {
        Utils.startActivity(this, Intent(this, clazz).apply {
            putExtra("device_mac", holder.deviceMac)
            putExtra("uuid_string", "")
        })
    }

    private fun connect() {
        // Checks run in order: Bluetooth on, then permissions, then connect. The first two only
        // start a request; after a permission request, the connection comes from
        // onPermissionRequestCallback.
        if (!EasyBLE.getInstance().isBluetoothOn) {
            enableBluetooth()
        } else if (!hasAllRequiredPermissions()) {
            requestRequiredPermissions()
        } else {
            holder.connect()
        }
    }

    override fun onPermissionRequestCallback(permissions: List<String>) {
        // Connects only when nothing was refused
        if (permissions.isEmpty()) {
            holder.connect()
        }
    }

    private fun setLineBreak(lineBreak: Int) {
        // The holder's settings are written first so the choice outlives the page. Then both the
        // number and its label are updated; 0 gives an empty label.
        holder.settings.lineBreak = lineBreak
        viewModel.lineBreak.value = lineBreak
        viewModel.lineBreakText.value = getLineBreakText(lineBreak)
    }

    private fun updateWriteSettingsExpanded() {
        // The state comes from the holder, so a reopened page shows the panel as it was left. The
        // indicator turns 180 degrees while the panel is open.
        binding.layoutWriteSettings.visibility = if (holder.writeSettingsExpanded) View.VISIBLE else View.GONE
        binding.ivWriteExpandIndicator.rotation = if (holder.writeSettingsExpanded) 180f else 0f
    }

    private fun refreshLogs() {
        // Each poll appends whatever readLogs returns; an empty batch leaves the list and scroll
        // position alone.
        val logs = holder.readLogs()
        if (logs.isNotEmpty()) {
            logAdapter.add(logs)
            if (holder.settings.autoScroll) {
                // Jumps to the last item after the append; with autoScroll off the user's position
                // stays put.
                binding.recyclerView.scrollToPosition(logAdapter.itemCount - 1)
            }
        }
        val tooMany = holder.logCharCount > MAX_LOG_CHAR_COUNT
        // Assigned only on a change, so observers are not woken ten times a second with the same
        // value.
        if (viewModel.tooManyLogWarn.value != tooMany) {
            viewModel.tooManyLogWarn.value = tooMany
        }
        updateCounts()
    }

    private fun updateCounts() {
        // Each label is rebuilt on every poll but only assigned when its text differs.
        setTextIfChanged(binding.tvReceiveCount, "${holder.receivePackageCount}包/${holder.receiveByteCount}字节")
        setTextIfChanged(binding.tvSuccessCount, "成功${holder.successPackageCount}包/${holder.successByteCount}字节")
        setTextIfChanged(binding.tvFailCount, "失败${holder.failPackageCount}包/${holder.failByteCount}字节")
    }

    private fun setTextIfChanged(view: TextView, text: String) {
        // view.text is a CharSequence, so it is turned into a String before comparing with the new
        // text.
        if (view.text.toString() != text) {
            view.text = text
        }
    }

    override fun handleOnBackPressed() {
        // The dialog reports whether to end the connection. True drops this MAC's holder from
        // BtDebugUtil; false keeps it, so a later page reuses it with newCreate false. The page
        // finishes either way.
        ExitDebugDialog(this).show { disconnect ->
            if (disconnect) {
                BtDebugUtil.removeBleConnHolder(holder.deviceMac)
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes refreshRunnable's pending post; otherwise the runnable would keep re-posting
        // itself after the page is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onConnectionStateChanged(connected: Boolean, disconnected: Boolean) {
        viewModel.connected.value = connected
        viewModel.disconnected.value = disconnected
    }

    override fun onServicesUpdated() {
        // Only an open dialog is refreshed here; a closed one gets updateData when it is next
        // opened.
        if (servicesDialog.isShowing) {
            servicesDialog.updateData()
        }
    }

    override fun onWriteCharacteristicSelected(serviceUuid: UUID, characteristicUuid: UUID) {
        viewModel.writeTaget.value = characteristicUuid.toString()
    }

    override fun onWritableChange(writable: Boolean) {
        viewModel.writeable.value = writable
    }

    override fun onWriteTypeChange(writeType: Int) {
        viewModel.writeType.value = writeType
    }

    override fun onLoopWriteStopped() {
        // Setting false runs the loopWrite observer, which calls stopLoopWrite only if the holder
        // still reports loop write enabled.
        viewModel.loopWrite.value = false
    }

    companion object {
        private const val REFRESH_INTERVAL = 100L
        /** Above this many characters on screen the page asks to clear the log */
        private const val MAX_LOG_CHAR_COUNT = 500000L
        private val LINE_BREAKS = listOf("CRLF", "LF", "CR")

        private fun getLineBreakText(lineBreak: Int): String {
            // Turns a stored value into its label: 1 gives CRLF, 3 gives CR, and 0 or anything
            // outside 1 to 3 gives an empty string.
            return LINE_BREAKS.getOrNull(lineBreak - 1) ?: ""
        }

        private fun getWriteHint(charset: String): String {
            // Any charset other than "HEX" gets the plain-text hint.
            return if (charset == "HEX") "输入十六进制数据，如：01 0A FF" else "输入要发送的文本"
        }
    }
}
