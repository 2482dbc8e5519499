/*
 * Runs the BLE debug screens against a device played by Robolectric's shadow BluetoothGatt. The
 * device has a battery service with a readable, notifiable level holding 0x64, and a custom
 * service whose write characteristic copies every written value into received. setUp builds
 * BleConnDebugActivity for the device, takes the GATT from the holder that BtDebugUtil keeps for
 * the MAC, registers both services and then reports the connection, so each test first waits for
 * two service items. The tests click through views, popup menus and dialogs, then check the
 * realtime log, the counters, the bytes the device received, and the history-log, RSSI-chart and
 * send-file screens. Helpers walk view trees, force lists to lay out and bind every adapter row,
 * so rows beyond the visible height can still be read as text.
 */
package cn.elnenia.bluetoothtool.ui.connection.ble

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.elnenia.bluetoothtool.AppHost
import cn.elnenia.bluetoothtool.AppTestRunner
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.entity.BleDevice
import cn.elnenia.bluetoothtool.ui.debug.BtDebugUtil
import cn.elnenia.bluetoothtool.utils.Utils
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.commons.base.AppHolder
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/** The media store's side of an insert: the collection and the file name asked for. */
class Downloads : ContentProvider() {
    companion object {
        /**
         * Companion fields live as long as the JVM. Each insert overwrites them, so only the
         * latest insert can be seen.
         */
        var inserted: Uri? = null
        var name: String? = null
    }

    /**
     * Records the collection URI and the requested display name for the assertions.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        inserted = uri
        name = values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        // Appending id 1 yields the same URI the test registers its output stream for, so the
        // export's text lands in that buffer.
        return ContentUris.withAppendedId(uri, 1)
    }

    override fun onCreate() = true
    /**
     * The other operations return no cursor, no type and zero affected rows.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** The BLE debug screen against a device played by Robolectric's shadow GATT. */
@RunWith(AppTestRunner::class)
class BleConnDebugActivityTest {
    private val mac = "00:11:22:33:44:55"
    /**
     * Expands a short assigned number through Utils.generateFromBaseUuid. For example, 0x180F
     * gives the battery service UUID and 0x2A19 gives its level.
     */
    private fun uuid(short: Int) = Utils.generateFromBaseUuid(short.toLong())
    private val battery = BluetoothGattService(uuid(0x180F), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    /**
     * The read and notify properties let the services dialog read and subscribe to it. setUp adds
     * a descriptor with the standard 0x2902 client characteristic configuration UUID.
     */
    private val level = BluetoothGattCharacteristic(uuid(0x2A19), PROPERTY_READ or PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
    /**
     * Not an assigned number, so the dialog is expected to list it as Unknown Service and rx as
     * Unknown Characteristic.
     */
    private val custom = BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    // what the device receives: the shadow GATT sets each written value on the characteristic
    private val received = ByteArrayOutputStream()
    /**
     * Overriding setValue records each non-null value before the base class stores it as usual.
     * received therefore holds everything written to rx, in order.
     */
    private val rx = object : BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"), PROPERTY_WRITE, PERMISSION_WRITE) {
        override fun setValue(value: ByteArray?): Boolean {
            value?.let { received.write(it) }
            return super.setValue(value)
        }
    }
    /**
     * Reassigned in the first test when the screen is opened again, so view() then reads the new
     * instance.
     */
    private lateinit var activity: BleConnDebugActivity
    private lateinit var gatt: BluetoothGatt

    @Before
    fun setUp() {
        val app = MyApp.instance
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        AppHolder.initialize(app)
        Utils.initBle(app)
        level.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
        // 0x64 (100) is the value a Read later logs as 64.
        level.setValue(byteArrayOf(0x64))
        battery.addCharacteristic(level)
        custom.addCharacteristic(rx)
        // The activity takes its device from the device extra.
        val intent = Intent(app, BleConnDebugActivity::class.java).putExtra("device", BleDevice(adapter.getRemoteDevice(mac)))
        activity = Robolectric.buildActivity(BleConnDebugActivity::class.java, intent).setup().get()
        // the device: it answers the connection and offers its services
        gatt = BtDebugUtil.getBleConnHolder(mac).getConnection()!!.gatt!!
        // Services and notification permission are registered before notifyConnection, so they are
        // in place when the connection is reported. allowCharacteristicNotification is what lets
        // notification be enabled on level.
        shadowOf(gatt).addDiscoverableService(battery)
        shadowOf(gatt).addDiscoverableService(custom)
        shadowOf(gatt).allowCharacteristicNotification(level)
        shadowOf(gatt).notifyConnection(mac)
    }

    @After
    fun tearDown() {
        // Dropping the holder and destroying the EasyBLE instance keep one test's connection out
        // of the next.
        BtDebugUtil.removeBleConnHolder(mac)
        EasyBLE.getInstance().destroy()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** The realtime log as the screen's list binds it, once the page has moved the new lines in. */
    private fun shown(): String {
        // 150 ms of run time gives the page time to move new lines into its list before they are
        // read.
        AppHost.runFor(150)
        return lines(view(R.id.recyclerView))
    }

    /** The services dialog with its whole list laid out (the dialog shows only what fits its height). */
    private fun laidOut(root: View): View {
        // Measuring with up to 4000 px of height lays out more rows than the dialog's own height
        // would show.
        val list = all(root).first { it.id == R.id.recyclerView } as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return root
    }

    /** The row of the services dialog whose name reads so. */
    private fun row(root: View, name: String): View {
        // Starts at the tvName view whose text equals name and climbs parents until one contains
        // tvRead, which is the row holding the read, write and notify controls. It throws if no
        // name matches.
        var v: View = all(laidOut(root)).first { it.id == R.id.tvName && (it as TextView).text == name }
        while (v.findViewById<View>(R.id.tvRead) == null) v = v.parent as View
        return v
    }

    /** Picks an item of the popup menu that the view opens. */
    private fun menu(anchor: View, item: String) {
        anchor.performClick()
        // Uses the first ListView in the most recently shown popup. It clicks the position whose
        // adapter item equals item, and throws if none does.
        val list = all(shadowOf(MyApp.instance).latestPopupWindow.contentView).first { it is ListView } as ListView
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it) == item }
        // A real item view is created through the adapter and passed to performItemClick along
        // with its position and id.
        list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
    }

    /**
     * Clicks the first TextView in the tree whose text equals text exactly.
     */
    private fun button(dialog: View, text: String) = all(dialog).first { it is TextView && it.text == text }.performClick()

    /** Every row of the list, each bound by the list's own adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun lines(list: RecyclerView): String {
        // Creates and binds a fresh holder for each position instead of reading laid-out children,
        // so every item counts whatever the screen size. Each row's AppHost.describe text is
        // joined with no separator.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).joinToString("") { i ->
            val h = adapter.createViewHolder(list, adapter.getItemViewType(i))
            adapter.bindViewHolder(h, i)
            AppHost.describe(h.itemView)
        }
    }

    /**
     * Depth-first list with each view ahead of its descendants.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    @Test
    fun connectsBrowsesReadsWritesAndLogs() {
        val holder = BtDebugUtil.getBleConnHolder(mac)
        // Two items: the battery service and the custom one.
        assertTrue(AppHost.until({ holder.serviceItems.size == 2 }, 3000))
        assertTrue(shown().contains("连接成功，并发现服务"))

        // the services dialog, with the standard names
        view<View>(R.id.tvWriteTarget).performClick()
        AppHost.runFor(50)
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val text = AppHost.describe(laidOut(root))
        assertTrue(text, text.contains("Battery Service") && text.contains("Battery Level") && text.contains("Unknown Service"))
        // Choosing Write on the custom characteristic makes rx the target of the writes that
        // follow.
        row(root, "Unknown Characteristic").findViewById<View>(R.id.tvWrite).performClick()
        // Read logs level's 0x64 as 64. The notify click enables notification, which the
        // characteristic item's notification flag then confirms.
        row(root, "Battery Level").findViewById<View>(R.id.tvRead).performClick()
        AppHost.runFor(100)
        row(root, "Battery Level").findViewById<View>(R.id.tvNotify).performClick()
        assertTrue(AppHost.until({ item(holder, level).notification }, 2000))
        assertTrue(shown(), shown().contains("[00002a19] 64"))

        // HEX 01 02 0A
        view<View>(R.id.tvWriteCharsetHex).performClick()
        view<EditText>(R.id.etValue).setText("01 02 0A")
        view<View>(R.id.tvWrite).performClick()
        assertTrue(AppHost.until({ holder.successPackageCount == 1 }, 2000))
        assertArrayEquals(byteArrayOf(1, 2, 0x0A), shadowOf(gatt).latestWrittenBytes)
        // UTF8 with the line ending (CRLF)
        view<View>(R.id.tvWriteCharsetUtf8).performClick()
        // With the line-break box checked, UTF8 "hi" goes out with CR LF appended, 4 bytes in all.
        view<CheckBox>(R.id.chkLineBreak).performClick()
        view<EditText>(R.id.etValue).setText("hi")
        view<View>(R.id.tvWrite).performClick()
        assertTrue(AppHost.until({ holder.successPackageCount == 2 }, 2000))
        // received holds both writes back to back: 3 + 4 = 7 bytes.
        assertArrayEquals(byteArrayOf(1, 2, 0x0A) + "hi\r\n".toByteArray(), received.toByteArray())
        AppHost.runFor(200)
        // Two packets, 3 + 4 = 7 bytes.
        assertEquals("成功2包/7字节", view<TextView>(R.id.tvSuccessCount).text.toString())

        // a notification from the device
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, level, byteArrayOf(0x55))
        AppHost.runFor(200)
        // The receive counter counts that notification: one packet, one byte.
        assertEquals("1包/1字节", view<TextView>(R.id.tvReceiveCount).text.toString())
        assertTrue(shown().contains("[00002a19] 55"))

        // loop write, then stop
        view<EditText>(R.id.etDelay).setText("20")
        view<CheckBox>(R.id.chkLoopWrite).performClick()
        view<View>(R.id.tvWrite).performClick()
        assertTrue(AppHost.until({ holder.successPackageCount >= 5 }, 3000))
        // Unchecking the box stops the loop. After 100 ms to settle, the count must not change for
        // another 300 ms.
        view<CheckBox>(R.id.chkLoopWrite).performClick()
        AppHost.runFor(100)
        val sent = holder.successPackageCount
        AppHost.runFor(300)
        assertEquals(sent, holder.successPackageCount)

        // MTU, PHY and RSSI from the menu
        val more = view<View>(R.id.ivMore)
        menu(more, "修改MTU")
        val mtuDialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog's first EditText takes the requested MTU.
        all(mtuDialog).first { it is EditText }.let { (it as EditText).setText("100") }
        button(mtuDialog, "确定")
        // The shadow's PHY is set before the read. PHY_LE_2M is 2 and PHY_LE_CODED is 3, hence
        // "2M(2)" and "CODED(3)" in the log.
        shadowOf(gatt).setPhy(BluetoothDevice.PHY_LE_2M, BluetoothDevice.PHY_LE_CODED)
        menu(more, "读取PHY")
        // The value the signal-strength read must log as -61.
        shadowOf(gatt).setRssi(-61)
        menu(more, "读取信号强度")
        AppHost.runFor(300)
        val log = shown()
        assertTrue(log, log.contains("MTU已更新为：100") && log.contains("PHY读取成功。TX-PHY：2M(2)，RX-PHY：CODED(3)") && log.contains("信号强度: -61"))

        // after the stopped loop write: back, 保持连接, and the screen opened again sends once
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvKeepConnection).performClick()
        activity = Robolectric.buildActivity(BleConnDebugActivity::class.java, activity.intent).setup().get()
        // On the reopened screen tvWrite must be enabled, and one click must add exactly one
        // packet to the count carried over from before.
        assertTrue(view<View>(R.id.tvWrite).isEnabled)
        view<EditText>(R.id.etValue).setText("hi")
        view<View>(R.id.tvWrite).performClick()
        assertTrue(AppHost.until({ holder.successPackageCount == sent + 1 }, 2000))
    }

    @Test
    fun realtimeLogFiltersPausesDecodesAndIsKeptInHistoryLogs() {
        val holder = BtDebugUtil.getBleConnHolder(mac)
        assertTrue(AppHost.until({ holder.serviceItems.size == 2 }, 3000))
        // Delivers text as a notification from level, then lets the page handle it for 150 ms.
        fun receive(text: String) {
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, level, text.toByteArray())
            AppHost.runFor(150)
        }
        // UTF8 log charset, so "hello" shows as text.
        view<View>(R.id.tvLogCharsetUtf8).performClick()
        receive("hello")
        assertTrue(shown().contains("[00002a19] hello"))
        // Each line starts with a time of the form HH:mm:ss.SSS followed by >.
        assertTrue(Regex("\\d\\d:\\d\\d:\\d\\d\\.\\d{3}>").containsMatchIn(shown()))
        // In HEX, "B" is 42 and "z" is 7A. With the filter at 7A, only z's line is shown.
        view<View>(R.id.tvLogCharsetHex).performClick()
        view<EditText>(R.id.etFilter).setText("7A")
        receive("B")
        receive("z")
        view<EditText>(R.id.etFilter).setText("")
        // "C" (43) arrives while printing is paused and stays off the list. "D" (44) arrives after
        // resuming and is shown.
        view<View>(R.id.layoutPausePrint).performClick()
        receive("C")
        view<View>(R.id.layoutPausePrint).performClick()
        receive("D")
        val log = shown()
        assertTrue(log, log.contains("[00002a19] 7A") && log.contains("[00002a19] 44"))
        assertTrue(log, !log.contains("[00002a19] 42") && !log.contains("[00002a19] 43"))

        // History logs keep every line, the hidden ones too
        val intent = Intent(activity, cn.elnenia.bluetoothtool.ui.debug.HistoryLogActivity::class.java)
            .putExtra("device_mac", mac).putExtra("uuid_string", "")
        val history = Robolectric.buildActivity(cn.elnenia.bluetoothtool.ui.debug.HistoryLogActivity::class.java, intent).setup().get()
        val text = { lines(history.findViewById(R.id.recyclerView)) }
        // History lines use the [收] form, and 43 is kept there even though the realtime list never
        // showed it.
        assertTrue(AppHost.until({ text().contains("[收]43") }, 3000))
        assertTrue(text().contains("[收]hello") && text().contains("连接成功，并发现服务"))
        // The keyword [收]4 matches the lines for 42, 43 and 44 but not 7A or hello, hence 3
        // records.
        history.findViewById<EditText>(R.id.etKeyword).setText("[收]4")
        history.findViewById<View>(R.id.tvQuery).performClick()
        assertTrue(AppHost.until({ !text().contains("[收]hello") }, 3000))
        assertEquals(3, history.viewModel.list.value!!.size)

        // export to Download/<app>/日志/ through the media store
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        val exported = ByteArrayOutputStream()
        // Only the URI that insert returns (id 1) is backed by the exported buffer.
        shadowOf(history.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), exported)
        menu(history.findViewById(R.id.ivMore), "导出")
        assertTrue(AppHost.until({ ShadowDialog.getLatestDialog()?.let { AppHost.describe(it.window!!.decorView).contains("导出成功") } == true }, 3000))
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, Downloads.inserted)
        assertTrue(Downloads.name!!.endsWith("_历史日志_" + SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date()) + ".txt"))
        // Exactly the three queried lines, each a time stamp, "> " and [收]42, 43 or 44.
        assertEquals(3, exported.toString("UTF-8").lines().count { Regex("^\\d\\d:\\d\\d:\\d\\d\\.\\d{3}> \\[收]4[234]$").matches(it) })

        // Delete runs while the keyword is still set and must empty the shown list.
        menu(history.findViewById(R.id.ivMore), "删除")
        button(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        assertTrue(AppHost.until({ history.viewModel.list.value!!.isEmpty() }, 3000))
        // With the keyword cleared, hello is still there and 43 is gone: the delete removed only
        // the queried records.
        history.findViewById<EditText>(R.id.etKeyword).setText("")
        history.findViewById<View>(R.id.tvQuery).performClick()
        assertTrue(AppHost.until({ text().contains("[收]hello") }, 3000))
        assertTrue(!text().contains("[收]43"))

        // The address suggestions follow the type: classic logs have no BLE address
        assertEquals(listOf(mac), history.viewModel.getDeviceMacs(""))
        history.viewModel.isBle.value = false
        history.findViewById<View>(R.id.tvQuery).performClick()
        assertTrue(AppHost.until({ history.viewModel.loading.value == false }, 3000))
        assertEquals(listOf<String>(), history.viewModel.getDeviceMacs(""))
        history.finish()
    }

    /**
     * The first characteristic item, across all services, whose UUID equals c's.
     */
    private fun item(holder: BleConnHolder, c: BluetoothGattCharacteristic) =
        holder.serviceItems.flatMap { it.characteristics }.first { it.characteristic.uuid == c.uuid }

    private fun connectedWithWriteTarget(): BleConnHolder {
        val holder = BtDebugUtil.getBleConnHolder(mac)
        assertTrue(AppHost.until({ holder.serviceItems.size == 2 }, 3000))
        // Selects rx as the write target through the holder, without the services dialog.
        holder.selectWriteCharacteristic(item(holder, rx))
        return holder
    }

    @Test
    fun rssiChartFillsFromRssiReads() {
        connectedWithWriteTarget()
        // Set before the chart opens, so its reads get -70. Two or more points must give an
        // average of -70.
        shadowOf(gatt).setRssi(-70)
        val intent = Intent(activity, BleRssiChartActivity::class.java).putExtra("device_mac", mac)
        val chart = Robolectric.buildActivity(BleRssiChartActivity::class.java, intent).setup().get()
        val line = chart.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.lineChart)
        assertTrue(AppHost.until({ (line.data?.getDataSetByIndex(0)?.values?.size ?: 0) >= 2 }, 4000))
        assertEquals("平均值：-70 dBm", chart.findViewById<TextView>(R.id.tvAvg).text.toString())
        chart.finish()
    }

    @Test
    fun sendFileDeliversEveryByte() {
        connectedWithWriteTarget()
        val file = File(activity.cacheDir, "fw.bin")
        // 1000 bytes, each i * 7 cut to a byte. For example, index 40 gives 280, which becomes 24.
        val data = ByteArray(1000) { (it * 7).toByte() }
        file.writeBytes(data)
        // The file is offered through the app's FileProvider authority and later returned as the
        // picker's result.
        val uri = androidx.core.content.FileProvider.getUriForFile(activity, "cn.elnenia.bluetoothtool.WSFileProvider", file)
        val intent = Intent(activity, BleSendFileActivity::class.java).putExtra("device_mac", mac)
        val send = Robolectric.buildActivity(BleSendFileActivity::class.java, intent).setup().get()
        send.findViewById<View>(R.id.tvFilename).performClick()
        // The screen starts a picker for a result, and the test answers it with the file URI.
        val pick = shadowOf(send).nextStartedActivityForResult
        shadowOf(send).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
        // Lets the screen take in the picked file before Start is pressed.
        AppHost.runFor(50)
        send.findViewById<View>(R.id.btnStart).performClick()
        assertTrue(AppHost.until({ send.viewModel.stateText.value == "传送完成" }, 8000))
        assertEquals(100, send.viewModel.progress.value)
        assertArrayEquals(data, received.toByteArray())
        // started again, the file goes out whole a second time
        send.findViewById<View>(R.id.btnStart).performClick()
        assertTrue(AppHost.until({ received.size() == 2 * data.size && send.viewModel.progress.value == 100 }, 8000))
        assertArrayEquals(data + data, received.toByteArray())
        send.finish()
    }
}
