package cn.elnenia.bluetoothtool.ui.connection.spp

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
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
        c.E().r()
    }

    @Test
    fun writesAndReceivesOverTheSocket() {
        val socket = shadowOf(device.createRfcommSocketToServiceRecord(o_2.b))
        val intent = Intent(app, SppConnDebugActivity::class.java)
            .putExtra("device", SppDevice(device)).putExtra("uuid_string", uuid)
        val activity = Robolectric.buildActivity(SppConnDebugActivity::class.java, intent).setup().get()
        val holder = BtDebugUtil.getSppConnHolder(MAC, uuid)
        assertTrue(AppHost.until({ activity.viewModel.connected.value == true }, 5000))

        activity.viewModel.writeValue.value = "01 02 0A"
        activity.findViewById<TextView>(R.id.tvWrite).performClick()
        val sink = socket.outputStreamSink
        assertTrue(AppHost.until({ sink.available() >= 3 }, 5000))
        val sent = ByteArray(3)
        sink.read(sent)
        assertArrayEquals(byteArrayOf(1, 2, 0x0A), sent)

        socket.inputStreamFeeder.write("OK".toByteArray())
        socket.inputStreamFeeder.flush()
        assertTrue(AppHost.until({ activity.findViewById<TextView>(R.id.tvReceiveCount).text.toString() == "2字节" }, 5000))
        assertEquals("成功3字节", activity.findViewById<TextView>(R.id.tvSuccessCount).text.toString())
        val logs = holder.getReadLogs().map { it.content }
        assertTrue(logs.toString(), logs.containsAll(listOf("连接成功", "01 02 0A", "4F 4B")))
    }

    companion object {
        private const val MAC = "00:11:22:33:44:55"
    }
}
