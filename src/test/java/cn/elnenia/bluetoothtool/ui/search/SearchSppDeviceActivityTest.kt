/*
 * Drives SearchSppDeviceActivity through classic Bluetooth discovery. Once discovery is running,
 * the test broadcasts a discovery start and one found device with RSSI -60, then waits for a
 * single row that shows its MAC. Tapping the row's add button opens a dialog prefilled with the
 * string of o_2.b. An empty or malformed entry keeps the dialog open and shows a toast. The
 * prefilled value opens SppConnDebugActivity with it as uuid_string and saves a non-BLE connection
 * record for the device.
 */
package cn.elnenia.bluetoothtool.ui.search

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.elnenia.bluetoothtool.AppHost
import cn.elnenia.bluetoothtool.AppTestRunner
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.ConnectionRecord
import cn.elnenia.bluetoothtool.databinding.ScanDeviceItemBinding
import cn.elnenia.bluetoothtool.ui.connection.spp.SppConnDebugActivity
import cn.wandersnail.bluetooth.c
import cn.wandersnail.bluetooth.o_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class SearchSppDeviceActivityTest {
    /**
     * Read at construction; JUnit builds a new test instance for each test and Robolectric gives
     * each test a new application.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // The adapter is enabled before any activity is built, since the test then expects
        // discovery to begin within five seconds.
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        c.E().K(app)
    }

    @After
    fun tearDown() {
        c.E().r()
    }

    private fun rows(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    @Test
    fun foundDeviceIsListedAndAddAsksAValidUuidThenSavesTheRecord() {
        val activity = Robolectric.buildActivity(SearchSppDeviceActivity::class.java).setup().get()
        val adapter = c.E().w()
        assertTrue(AppHost.until({ adapter.isDiscovering }, 5000))
        // These broadcasts imitate the ones the system sends during discovery. The RSSI extra is
        // put as a short, which is the type the platform uses for it.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED))
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(MAC))
            .putExtra(BluetoothDevice.EXTRA_RSSI, (-60).toShort()))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Layout is forced on each poll, since the list creates row views only when it is laid
        // out.
        assertTrue(AppHost.until({ rows(list).childCount == 1 }, 5000))
        // getBinding gives null for a view without a data binding, and the !! turns that into a
        // failure.
        val row = DataBindingUtil.getBinding<ScanDeviceItemBinding>(list.getChildAt(0))!!
        assertTrue(AppHost.describe(row.root), AppHost.describe(row.root).contains(MAC))

        row.add.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val input = findEditText(dialog.window!!.decorView)!!
        assertEquals(o_2.b.toString(), input.text.toString())
        for (bad in listOf("", "not-a-uuid")) {
            input.setText(bad)
            dialog.findViewById<View>(R.id.tvPositive).performClick()
            // runFor lets the click's work finish before the dialog state and the latest toast are
            // read.
            AppHost.runFor(100)
            assertTrue(dialog.isShowing)
            assertEquals("请输入正确的UUID", ShadowToast.getTextOfLatestToast())
        }
        input.setText(o_2.b.toString())
        dialog.findViewById<View>(R.id.tvPositive).performClick()
        // The one-element array carries the intent out of the polling lambda.
        val next = arrayOfNulls<Intent>(1)
        // nextStartedActivity removes the intent it returns, so the intent is kept on the first
        // non-null read.
        assertTrue(AppHost.until({ shadowOf(activity).nextStartedActivity?.also { next[0] = it } != null }, 5000))
        assertEquals(SppConnDebugActivity::class.java.name, next[0]!!.component!!.className)
        assertEquals(o_2.b.toString(), next[0]!!.getStringExtra("uuid_string"))
        val records = DatasourceManager.getConnectionRecordDatasource(app).list()
        var saved: List<ConnectionRecord>? = null
        // observeForever needs no lifecycle owner. The saved record may arrive later, so the test
        // polls until the observed list holds a matching entry.
        records.observeForever { saved = it }
        assertTrue(AppHost.until({ saved?.any { it.deviceMac == MAC && !it.ble && it.uuid == o_2.b } == true }, 5000))
    }

    /**
     * A depth-first search that returns the first EditText in the view tree, or null when there is
     * none.
     */
    private fun findEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findEditText(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    companion object {
        private const val MAC = "00:11:22:33:44:77"
    }
}
