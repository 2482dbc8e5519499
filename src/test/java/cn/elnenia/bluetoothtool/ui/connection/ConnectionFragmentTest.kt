/*
 * Puts ConnectionFragment into a plain themed AppCompatActivity and follows one classic (ble =
 * false) connection record through its row in the list. The row first shows the disconnected
 * state. It shows connected once the record's SPP holder connects. Finally it is deleted through
 * the row's more menu and a confirmation dialog. The test seeds a command key, a write-history
 * entry, a debug log and debug-page settings for the same MAC and uuid, and after the delete it
 * checks that each of them is gone. Before each test the adapter is enabled, the device is
 * reported bonded and the scan, connect and location permissions are granted. The holder is
 * removed afterwards.
 */
package cn.elnenia.bluetoothtool.ui.connection

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.elnenia.bluetoothtool.AppHost
import cn.elnenia.bluetoothtool.AppTestRunner
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.CmdKey
import cn.elnenia.bluetoothtool.data.entity.ConnectionRecord
import cn.elnenia.bluetoothtool.data.entity.DebugLog
import cn.elnenia.bluetoothtool.data.entity.WriteHistory
import cn.elnenia.bluetoothtool.entity.DebugPageSettings
import cn.elnenia.bluetoothtool.ui.debug.BtDebugUtil
import cn.wandersnail.bluetooth.c
import cn.wandersnail.bluetooth.o_2
import kotlinx.coroutines.runBlocking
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

@RunWith(AppTestRunner::class)
class ConnectionFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val uuid = o_2.b.toString()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        // The shadow adapter reports the device at MAC as bonded.
        shadowOf(adapter.getRemoteDevice(MAC)).setBondState(BluetoothDevice.BOND_BONDED)
        c.E().K(app)
    }

    @After
    fun tearDown() {
        // Removing the holder keeps a connection opened by the test from carrying into the next
        // test.
        BtDebugUtil.removeSppConnHolder(MAC, uuid)
        c.E().r()
    }

    private fun rows(list: RecyclerView): RecyclerView {
        // The list is measured at 1080 px wide and up to 4000 px high, then laid out, so the
        // RecyclerView creates child views for its rows. Without this pass childCount stays 0 and
        // row() finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    // other tests' records may share the database, so the row is found by its address
    private fun row(list: RecyclerView): View? = rows(list).let { l ->
        (0 until l.childCount).map { l.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvAddress).text.toString().endsWith(MAC) }
    }

    /**
     * Null while the row is not laid out or has been removed, which the polling conditions treat
     * as not yet matched.
     */
    private fun state(list: RecyclerView): String? = row(list)?.findViewById<TextView>(R.id.tvState)?.text?.toString()

    @Test
    fun sppRecordShowsLiveStateAndDeleteRemovesItsData() {
        val logs = DatasourceManager.getDebugLogDatasource(app)
        val history = DatasourceManager.getWriteHistoryDatasource(app)
        val keys = DatasourceManager.getCmdKeyDatasource(app)
        runBlocking {
            DatasourceManager.getConnectionRecordDatasource(app).add(ConnectionRecord().apply {
                deviceMac = MAC; deviceName = "Dev"; ble = false
            })
            keys.add(CmdKey().apply { this.uuid = this@ConnectionFragmentTest.uuid; deviceMac = MAC; group = "G"; name = "A"; content = "01"; charset = "HEX" })
            history.save(WriteHistory(uuid, MAC, "HEX", "01", System.currentTimeMillis()))
            logs.save(DebugLog(uuid, MAC, 1, "01", System.currentTimeMillis()))
        }
        // The final checks read the MMKV key MAC + uuid and expect null after the delete.
        BtDebugUtil.saveSppDebugPageSettings(MAC, uuid, DebugPageSettings().apply { showTimestamp = false })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // commitNow adds the fragment synchronously, so its recyclerView is in the activity's
        // views on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ConnectionFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Before anything connects, the row's state text must read 连接已断开.
        assertTrue(AppHost.until({ state(list) == "连接已断开" }, 5000))

        // The connection is opened through the holder rather than the UI, so the row has to follow
        // the holder's live state to reach 已连接.
        BtDebugUtil.getSppConnHolder(MAC, uuid).connect()
        assertTrue(AppHost.until({ state(list) == "已连接" }, 5000))

        row(list)!!.findViewById<View>(R.id.ivMore).performClick()
        // The popup's content view holds the menu ListView as its first child. Position 2 is the
        // item this test uses to reach the delete confirmation, which tvPositive then accepts.
        val menu = (shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as ListView
        menu.performItemClick(null, 2, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive).performClick()
        assertTrue(AppHost.until({ row(list) == null }, 5000))
        // The data is checked by polling because it may be removed after the row disappears. The
        // log query spans time 0 to Long.MAX_VALUE for this MAC and uuid.
        assertTrue(AppHost.until({
            runBlocking {
                logs.list(false, 0, Long.MAX_VALUE, MAC, uuid, null, null).isEmpty() &&
                        history.list(uuid, MAC).isEmpty() && keys.list(uuid, MAC).isEmpty()
            }
        }, 5000))
        assertEquals(null, MyApp.getMMKV().decodeString(MAC + uuid))
        assertEquals(null, c.E().A(MAC, o_2.b(o_2.b)))
    }

    companion object {
        /**
         * An address used by no other test here, so matching the row by the end of its address
         * text finds only this record.
         */
        private const val MAC = "00:11:22:33:44:66"
    }
}
