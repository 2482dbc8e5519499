/*
 * Backs the connection screen: it exposes saved connection records, deletes or updates them on a
 * main-thread coroutine scope, and keeps a LiveData list of ActiveConnection entries whose state
 * text and color are refreshed. onCreate registers two observers, one with EasyBLE and one through
 * c.E().U. Each callback finds the matching entry, calls fillActiveConnectionState to rewrite it
 * in place, then reassigns the same list to activeConnections so observers are notified.
 * fillActiveConnectionState reads the live state from EasyBLE for BLE entries and from c.E().A for
 * the rest. onDestroy unregisters both observers and cancels the scope, so launches after it never
 * run.
 */
package cn.elnenia.bluetoothtool.ui.connection

import android.app.Application
import android.bluetooth.BluetoothDevice

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import cn.wandersnail.ble.ConnectionState
import cn.wandersnail.ble.Device
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.ble.EventObserver
import cn.wandersnail.bluetooth.c
import cn.wandersnail.bluetooth.h
import cn.wandersnail.bluetooth.o_2
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.ConnectionRecord
import cn.elnenia.bluetoothtool.entity.BleDevice
import cn.elnenia.bluetoothtool.entity.SppDevice
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import cn.elnenia.bluetoothtool.ui.debug.BtDebugUtil

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
class ConnectionViewModel(application: Application) : BaseViewModel(application) {
    private val recordsDatasource = DatasourceManager.getConnectionRecordDatasource(application)
    private val logDatasource = DatasourceManager.getDebugLogDatasource(application)
    private val cmdKeyDatasource = DatasourceManager.getCmdKeyDatasource(application)
    private val writeHistoryDatasource = DatasourceManager.getWriteHistoryDatasource(application)
    val records = recordsDatasource.list()
    /**
     * Starts as an empty list; the callbacks below only update matching entries in place and never
     * add or remove any.
     */
    val activeConnections = MutableLiveData<List<ActiveConnection>>(listOf())
    /**
     * MainScope runs on Dispatchers.Main with a SupervisorJob, so one failing launch does not
     * cancel the others.
     */
    private val mainScope = MainScope()

    fun delete(record: ConnectionRecord) {
        mainScope.launch {
            recordsDatasource.delete(record)
            // BLE records pass an empty uuid and others pass their uuid as text; the same uuid and
            // MAC pair selects the logs, write history and command keys removed below.
            val uuid = if (record.ble) "" else record.uuid.toString()
            logDatasource.deleteByDevice(uuid, record.deviceMac)
            writeHistoryDatasource.delete(uuid, record.deviceMac)
            cmdKeyDatasource.deleteByDevice(if (record.ble) "" else record.uuid.toString(), record.deviceMac)
        }
    }

    fun update(record: ConnectionRecord) {
        mainScope.launch {
            recordsDatasource.update(record)
        }
    }

    private val bleEventObserver = object : EventObserver {
        override fun onConnectionStateChanged(device: Device) {
            // Matches by MAC only, so just the first entry with that address is refreshed.
            activeConnections.value?.firstOrNull { it.deviceMac == device.address }?.apply {
                fillActiveConnectionState(this)
                // Reassigning the same list object notifies LiveData observers; changing the entry
                // alone would not.
                activeConnections.value = activeConnections.value
                // The debug connection holder for this address is dropped only after the entry has
                // been refreshed.
                if (device.connectionState == ConnectionState.RELEASED) {
                    BtDebugUtil.removeBleConnHolder(device.address)
                }
            }
        }
    }

    private val sppEventObserver = object : h {
        override fun onConnectionStateChanged(
            device: BluetoothDevice,
            wrapper: o_2,
            event: Int
        ) {
            // Matches on the MAC and on wrapper.a() compared with the entry's uuid, so entries for
            // one device with different uuids stay apart.
            activeConnections.value?.firstOrNull { it.deviceMac == device.address && it.uuid == wrapper.a() }
                ?.apply {
                    fillActiveConnectionState(this)
                    activeConnections.value = activeConnections.value
                    // Event code 5 removes the holder keyed by the MAC and the text of
                    // wrapper.a().
                    if (event == 5) {
                        BtDebugUtil.removeSppConnHolder(device.address, wrapper.a().toString())
                    }
                }
        }
    }

    /**
     * Writes state text, color and device into conn in place without posting to activeConnections,
     * so callers must reassign the list to notify observers.
     */
    fun fillActiveConnectionState(conn: ActiveConnection) {
        if (conn.ble) {
            val bleConn = EasyBLE.getInstance().getConnection(conn.deviceMac)
            // When no connection is known for the MAC, the entry is shown as disconnected.
            if (bleConn == null) {
                conn.state = "连接已断开"
                conn.stateTextColor = getApplication<Application>().getColor(R.color.error)
            } else {
                when (bleConn.connectionState) {
                    ConnectionState.DISCONNECTED, ConnectionState.RELEASED -> {
                        conn.state = "连接已断开"
                        conn.stateTextColor = getApplication<Application>().getColor(R.color.error)
                    }

                    ConnectionState.CONNECTED -> {
                        conn.state = "已连接，等待发现服务"
                        conn.stateTextColor = getApplication<Application>().getColor(R.color.textColor)
                    }

                    ConnectionState.SERVICE_DISCOVERING -> {
                        conn.state = "已连接，正在发现服务…"
                        conn.stateTextColor = getApplication<Application>().getColor(R.color.textColor)
                    }

                    ConnectionState.SERVICE_DISCOVERED -> {
                        conn.state = "已连接，已发现服务"
                        conn.stateTextColor = getApplication<Application>().getColor(R.color.success)
                    }

                    else -> {
                        // Any state not listed above lands here and shows an in-progress text in
                        // the normal color.
                        conn.state = "连接中…"
                        conn.stateTextColor = getApplication<Application>().getColor(R.color.textColor)
                    }
                }
                // The device is refreshed only when a connection exists; on null the previous
                // device is kept.
                conn.device = bleConn.device as BleDevice
            }
        } else {
            // Non-BLE entries are looked up by MAC and the uuid passed through o_2.b; a null
            // result is shown as disconnected.
            val socket = c.E().A(
                conn.deviceMac,
                o_2.b(conn.uuid)
            )
            if (socket == null) {
                conn.state = "连接已断开"
                conn.stateTextColor = getApplication<Application>().getColor(R.color.error)
            } else {
                // Numeric connection state codes reported by the SPP library
                when (socket.e()) {
                    // Codes 0 and 5 both give the disconnected text; 4 is the only code in this
                    // branch shown in the success color.
                    0 -> {
                        conn.state = "连接已断开"
                        conn.stateTextColor = getApplication<Application>().getColor(R.color.error)
                    }

                    2 -> {
                        conn.state = "配对中…"
                        conn.stateTextColor = getApplication<Application>().getColor(R.color.textColor)
                    }

                    3 -> {
                        conn.state = "已配对"
                        conn.stateTextColor = getApplication<Application>().getColor(R.color.textColor)
                    }

                    4 -> {
                        conn.state = "已连接"
                        conn.stateTextColor = getApplication<Application>().getColor(R.color.success)
                    }

                    5 -> {
                        conn.state = "连接已断开"
                        conn.stateTextColor = getApplication<Application>().getColor(R.color.error)
                    }

                    else -> {
                        conn.state = "连接中…"
                        conn.stateTextColor = getApplication<Application>().getColor(R.color.textColor)
                    }
                }
                // A new SppDevice wrapping socket.d() is built on every refresh.
                conn.device = SppDevice(socket.d())
            }
        }
    }

    /**
     * Registration here is paired with removal in onDestroy, so state callbacks reach this model
     * only between those two lifecycle events.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EasyBLE.getInstance().registerObserver(bleEventObserver)
        c.E().U(sppEventObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EasyBLE.getInstance().unregisterObserver(bleEventObserver)
        c.E().g0(sppEventObserver)
        // Cancelling the scope also cancels any delete or update launches that are still pending.
        try {
            mainScope.cancel()
        } catch (e: Exception) {
        }
    }
}
