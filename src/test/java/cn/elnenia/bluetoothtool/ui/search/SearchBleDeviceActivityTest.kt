/*
 * Drives SearchBleDeviceActivity with permissions granted and the BLE library initialised through
 * Utils.initBle. Scan results are pushed straight into every callback registered on Robolectric's
 * shadow LE scanner. One test advertises two devices and checks the rows, the signal icons, that a
 * device heard again keeps a single row, and the advertising-data dialog. The other starts with
 * Bluetooth off, expects a toast, then broadcasts the adapter turning on and waits for the view
 * model to report scanning.
 */
package cn.elnenia.bluetoothtool.ui.search

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.elnenia.bluetoothtool.AppHost
import cn.elnenia.bluetoothtool.AppTestRunner
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.utils.Utils
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.commons.base.AppHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The BLE search screen, with Robolectric's LE scanner playing two advertising devices. */
@RunWith(AppTestRunner::class)
class SearchBleDeviceActivityTest {
    /**
     * This is a getter, so it is read on each access instead of once when the test instance is
     * built.
     */
    private val app get() = MyApp.instance
    private val adapter get() = app.getSystemService(BluetoothManager::class.java).adapter

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        AppHolder.initialize(app)
        Utils.initBle(app)
    }

    @After
    fun tearDown() {
        EasyBLE.getInstance().destroy()
    }

    // flags, then the complete local name
    private fun advertise(mac: String, name: String, rssi: Int) {
        // For "Lamp" this gives 2, 1, 6, 5, 9 followed by the four name bytes. That is a flags
        // field of length 2, then a field of length 5 covering the type byte 9 and the name.
        val bytes = byteArrayOf(2, 1, 6, (name.length + 1).toByte(), 9) + name.toByteArray()
        val result = ScanResult(adapter.getRemoteDevice(mac), ScanRecord.parseFromBytes(bytes), rssi, 0)
        // Only callbacks that are already registered receive the result, so tests wait for the
        // activity's scan to register one before advertising.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /** Every row of the list, laid out in the list itself. */
    private fun rows(activity: SearchBleDeviceActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Layout is forced because the list creates row views only when laid out, so only rows
        // that fit within 4000 pixels are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun icon(row: View) = shadowOf(row.findViewById<ImageView>(R.id.ivSignal).drawable).createdFromResId

    @Test
    fun listsAdvertisedDevicesAndShowsTheirAdvertisingData() {
        shadowOf(adapter).setEnabled(true)
        val activity = Robolectric.buildActivity(SearchBleDeviceActivity::class.java).setup().get()
        assertTrue(AppHost.until({ shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() }, 2000))
        advertise("00:11:22:33:44:01", "Thermo", -60)
        advertise("00:11:22:33:44:02", "Lamp", -90)
        val listed = AppHost.until({ rows(activity).size >= 2 }, 2000)
        assertTrue(shadowOf(adapter.bluetoothLeScanner).activeScans.toString(), listed)
        val rows = rows(activity).associateBy { it.findViewById<TextView>(R.id.tvName).text.toString() }
        assertTrue(rows.keys.toString(), rows.keys.containsAll(listOf("Thermo", "Lamp")))
        // At -60 the row must show ic_signal_2, and at -90 it must show ic_signal_0.
        assertEquals(R.drawable.ic_signal_2, icon(rows["Thermo"]!!))
        assertEquals(R.drawable.ic_signal_0, icon(rows["Lamp"]!!))
        // heard again, nearer: still one row, with the latest signal
        advertise("00:11:22:33:44:02", "Lamp", -60)
        // runFor gives the repeated result time to be handled before the rows are counted again.
        AppHost.runFor(100)
        val lamps = rows(activity).filter { it.findViewById<TextView>(R.id.tvName).text == "Lamp" }
        assertEquals(1, lamps.size)
        assertEquals(R.drawable.ic_signal_2, icon(lamps[0]))

        // a tap shows the raw and the parsed advertising data
        assertTrue(AppHost.until({ activity.viewModel.getAdvData("00:11:22:33:44:01") != null }, 2000))
        rows(activity).first { it.findViewById<TextView>(R.id.tvName).text == "Thermo" }.performClick()
        AppHost.runFor(50)
        val text = AppHost.describe(ShadowDialog.getLatestDialog().window!!.decorView)
        // The raw hex must begin with the flags field 020106 and then 07 09, where 7 is the six
        // characters of "Thermo" plus the type byte.
        assertTrue(text, text.contains("0x020106070954686572") && text.contains("设备名称：Thermo"))
        activity.finish()
    }

    @Test
    fun asksToTurnBluetoothOnAndScansOnceItIs() {
        shadowOf(adapter).setEnabled(false)
        val activity = Robolectric.buildActivity(SearchBleDeviceActivity::class.java).setup().get()
        AppHost.runFor(50)
        assertEquals("手机蓝牙未开启，请先开启蓝牙", ShadowToast.getTextOfLatestToast())

        shadowOf(adapter).setEnabled(true)
        // The enabled flag is set before the broadcast is sent, so the adapter already reads as
        // enabled when the broadcast is handled.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        assertTrue(AppHost.until({ activity.viewModel.scanning.value == true }, 2000))
        activity.finish()
    }
}
