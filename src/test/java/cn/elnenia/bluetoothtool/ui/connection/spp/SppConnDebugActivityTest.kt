/*
 * Drives the classic (SPP) debug screens over a simulated RFCOMM socket. The shadow socket's
 * output sink collects what the app writes, and its input feeder supplies what the device sends.
 * open() starts SppConnDebugActivity for the bonded device and waits until the view model reports
 * connected. The tests cover writing and receiving, file sending, the write history, custom keys
 * with export and import through the content resolver, and the foreground notification while the
 * connection stays open in the background. Holders for both addresses are removed after each test.
 */
package cn.elnenia.bluetoothtool.ui.connection.spp

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.app.Activity
import android.app.Notification
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ListView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.robolectric.fakes.BaseCursor
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.CmdKey
import cn.elnenia.bluetoothtool.service.CommDebugService
import cn.elnenia.bluetoothtool.ui.connection.CustomKeysActivity
import cn.elnenia.bluetoothtool.ui.connection.WriteHistoryActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import cn.elnenia.bluetoothtool.AppHost
import cn.elnenia.bluetoothtool.AppTestRunner
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.entity.SppDevice
import cn.elnenia.bluetoothtool.ui.debug.BtDebugUtil
import cn.wandersnail.bluetooth.c
import cn.wandersnail.bluetooth.o_2
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The test plays an SPP device through Robolectric's Bluetooth shadows. */
@RunWith(AppTestRunner::class)
class SppConnDebugActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val uuid = o_2.b.toString()
    private lateinit var device: BluetoothDevice

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        device = adapter.getRemoteDevice(MAC)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        c.E().K(app)
    }

    @After
    fun tearDown() {
        BtDebugUtil.removeSppConnHolder(MAC, uuid)
        BtDebugUtil.removeSppConnHolder(OTHER, uuid)
        c.E().r()
    }

    /**
     * Lazy, so the socket is made only after setUp has set device.
     */
    private val socket by lazy { shadowOf(device.createRfcommSocketToServiceRecord(o_2.b)) }

    private fun open(): ActivityController<SppConnDebugActivity> {
        val intent = Intent(app, SppConnDebugActivity::class.java)
            .putExtra("device", SppDevice(device)).putExtra("uuid_string", uuid)
        val controller = Robolectric.buildActivity(SppConnDebugActivity::class.java, intent).setup()
        // Every test starts from a connected page. Without this wait the first write could come
        // before the socket is open.
        assertTrue(AppHost.until({ controller.get().viewModel.connected.value == true }, 5000))
        return controller
    }

    /**
     * Waits until at least count bytes are in the sink, then reads exactly count. Any byte left
     * unread earlier would come out first, so callers read each write back as it happens.
     */
    private fun received(count: Int): ByteArray {
        val sink = socket.outputStreamSink
        assertTrue(AppHost.until({ sink.available() >= count }, 5000))
        return ByteArray(count).also { sink.read(it) }
    }

    private fun rows(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    @Test
    fun writesAndReceivesOverTheSocket() {
        val activity = open().get()
        val holder = BtDebugUtil.getSppConnHolder(MAC, uuid)

        // Set on the view model rather than on the EditText. The value goes out as the three bytes
        // 01 02 0A.
        activity.viewModel.writeValue.value = "01 02 0A"
        activity.findViewById<TextView>(R.id.tvWrite).performClick()
        assertArrayEquals(byteArrayOf(1, 2, 0x0A), received(3))

        // The device sends "OK". The receive counter then shows 2 bytes, and the read logs hold
        // them as 4F 4B.
        socket.inputStreamFeeder.write("OK".toByteArray())
        socket.inputStreamFeeder.flush()
        assertTrue(AppHost.until({ activity.findViewById<TextView>(R.id.tvReceiveCount).text.toString() == "2字节" }, 5000))
        // The success counter still shows the 3 bytes written above.
        assertEquals("成功3字节", activity.findViewById<TextView>(R.id.tvSuccessCount).text.toString())
        val logs = holder.getReadLogs().map { it.content }
        assertTrue(logs.toString(), logs.containsAll(listOf("连接成功", "01 02 0A", "4F 4B")))
    }

    @Test
    fun sendFileSendsEveryByte() {
        val activity = open().get()
        activity.findViewById<View>(R.id.ivMore).performClick()
        ((shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as ListView).performItemClick(null, 0, 0)
        val send = AppHost.follow(5000) as SppSendFileActivity
        // 1300 bytes cycling through 0 to 250 (it % 251), so index 251 is 0 again.
        val data = ByteArray(1300) { (it % 251).toByte() }
        val uri = Uri.parse("content://spp.test/a.bin")
        val resolver = shadowOf(send.contentResolver)
        // The resolver serves the data for the URI, and the cursor answers any column with size
        // 1300 or the name a.bin.
        resolver.registerInputStream(uri, ByteArrayInputStream(data))
        resolver.setCursor(uri, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun isNull(columnIndex: Int) = false
            override fun getLong(columnIndex: Int) = data.size.toLong()
            override fun getString(columnIndex: Int) = "a.bin"
            override fun close() {}
        })
        send.findViewById<View>(R.id.tvFilename).performClick()
        shadowOf(send).receiveResult(shadowOf(send).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        send.findViewById<View>(R.id.btnStart).performClick()
        val got = ByteArrayOutputStream()
        val sink = socket.outputStreamSink
        // Drains the sink into got inside the condition, so bytes are taken out as they arrive.
        // The check passes once all 1300 are in and progress reads 100.
        assertTrue(AppHost.until({
            while (sink.available() > 0) got.write(sink.read())
            got.size() >= data.size && send.viewModel.progress.value == 100
        }, 10000))
        assertArrayEquals(data, got.toByteArray())
        assertEquals("传送完成", send.viewModel.stateText.value)
    }

    @Test
    fun writeHistoryKeepsTheLast15NewestFirstResendsAndDeletes() {
        val activity = open().get()
        // Sixteen writes of one hex byte, 01 to 10. Each is read back at once so the sink never
        // holds an earlier byte.
        for (i in 1..16) {
            activity.viewModel.writeValue.value = "%02X".format(i)
            activity.findViewById<TextView>(R.id.tvWrite).performClick()
            assertEquals(i.toByte(), received(1)[0])
            AppHost.runFor(30)
        }
        val datasource = DatasourceManager.getWriteHistoryDatasource(app)
        // Newest first: once the sixteenth write (10) is saved, it heads the list.
        assertTrue(AppHost.until({ runBlocking { datasource.list(uuid, MAC) }.firstOrNull()?.content == "10" }, 5000))
        activity.findViewById<View>(R.id.tvWriteHistory).performClick()
        val history = AppHost.follow(5000) as WriteHistoryActivity
        assertTrue(AppHost.until({ history.viewModel.records.value!!.size == 15 }, 5000))
        // Only 15 are kept, 16 down to 2, so 01 has been dropped.
        assertEquals((16 downTo 2).map { "%02X".format(it) }, history.viewModel.records.value!!.map { it.content })

        val list = rows(history.findViewById(R.id.recyclerView))
        // Clicking the first row (10) sends it again.
        list.getChildAt(0).performClick()
        assertEquals(0x10.toByte(), received(1)[0])
        // A long click plus confirmation deletes that row, leaving 14 records with 0F first.
        list.getChildAt(0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive).performClick()
        assertTrue(AppHost.until({ history.viewModel.records.value!!.size == 14 }, 5000))
        assertEquals("0F", history.viewModel.records.value!![0].content)
    }

    @Test
    fun customKeysAddAGroupAndTwoKeysSendOneExportAndImport() {
        val activity = open().get()
        activity.findViewById<View>(R.id.tvCustomKeys).performClick()
        val keys = AppHost.follow(5000) as CustomKeysActivity
        val vm = keys.viewModel
        // Each add is awaited before the next, so the first group's key count goes from 1 to 2 in
        // order.
        vm.addGroup("G")
        assertTrue(AppHost.until({ vm.groups.value!!.any { it.name == "G" } }, 5000))
        assertTrue(vm.addKey(CmdKey().apply { group = "G"; name = "A"; content = "0A 0B"; charset = "HEX" }))
        assertTrue(AppHost.until({ vm.groups.value!![0].keys.size == 1 }, 5000))
        assertTrue(vm.addKey(CmdKey().apply { group = "G"; name = "B"; content = "hi"; charset = "UTF8" }))
        assertTrue(AppHost.until({ vm.groups.value!![0].keys.size == 2 }, 5000))

        // The group row holds its own nested key list. Clicking its first key, A, sends 0A 0B.
        val group = rows(keys.findViewById(R.id.recyclerView)).getChildAt(0)
        rows(group.findViewById(R.id.recyclerView)).getChildAt(0).performClick()
        assertArrayEquals(byteArrayOf(0x0A, 0x0B), received(2))

        // export through the menu into Downloads, then import that file on another device's page
        val exported = ByteArrayOutputStream()
        val resolver = shadowOf(keys.contentResolver)
        // Robolectric's resolver numbers the inserted Downloads row; any of the first few will do
        for (id in 1L..9L) resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id), exported)
        // Menu item 3 is the export. The latest toast text becomes the failure message if the JSON
        // lacks key A's quoted content.
        menu(keys, 3)
        assertTrue(ShadowToast.getTextOfLatestToast(), exported.toString(Charsets.UTF_8.name()).contains("\"0A 0B\""))

        // A page for OTHER, so the import lands on another device's keys.
        val other = Robolectric.buildActivity(CustomKeysActivity::class.java, Intent(app, CustomKeysActivity::class.java)
            .putExtra("device_mac", OTHER).putExtra("uuid_string", uuid)).setup().get()
        val file = Uri.parse("content://spp.test/keys.json")
        shadowOf(other.contentResolver).registerInputStream(file, ByteArrayInputStream(exported.toByteArray()))
        // Item 2 starts a file picker, which is answered with the exported JSON.
        menu(other, 2)
        shadowOf(other).receiveResult(shadowOf(other).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(file))
        // Both keys must arrive in group G, compared by sorted name.
        assertTrue(AppHost.until({ other.viewModel.groups.value!!.any { it.name == "G" && it.keys.map { k -> k.name }.sorted() == listOf("A", "B") } }, 5000))
    }

    private fun menu(activity: Activity, index: Int) {
        // Opens the title bar's more menu, then clicks the menu ListView's item at index.
        activity.findViewById<View>(R.id.titleBar).findViewById<View>(R.id.ivMore).performClick()
        ((shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as ListView).performItemClick(null, index, 0)
    }

    @Test
    fun keepAliveNotificationWhileAConnectionIsOpenInTheBackground() {
        val controller = open()
        // Built directly, so the test holds the service instance and can read its foreground
        // notification.
        val service = Robolectric.buildService(CommDebugService::class.java).create().get()
        try {
            // Stopping the activity leaves the connection open in the background, which should
            // bring up the notification.
            controller.pause().stop()
            assertTrue(AppHost.until({ shadowOf(service).lastForegroundNotification != null }, 5000))
            val notification = shadowOf(service).lastForegroundNotification
            assertEquals("正在进行蓝牙调试", notification.extras.getString(Notification.EXTRA_TITLE))
            // back a moment later, as a user would: the service's tick is still busy for a few ms
            // after the notification appears, and a return within them goes unnoticed
            AppHost.runFor(500)
            controller.start().resume()
            // Coming back to the foreground must end the foreground state.
            assertTrue(AppHost.until({ shadowOf(service).isForegroundStopped }, 5000))
        } finally {
            // In finally, so the service ends even when an assertion fails.
            service.onDestroy()
        }
    }

    companion object {
        private const val MAC = "00:11:22:33:44:55"
        /**
         * The device whose page receives the imported keys. Its holder is also removed in
         * tearDown.
         */
        private const val OTHER = "00:11:22:33:44:88"
    }
}
