/*
 * Runs a device search screen. onCreate registers discoveryListener and this object with c.E(),
 * then startScan clears foundDevices, adds matching bonded devices and starts the search after 200
 * ms. Devices are deduplicated by address, and each new device or signal change raises an
 * onDeviceFound event. A stop well before the configured period restarts the search, and an error
 * ends it with a permission, location or generic event.
 */
package cn.elnenia.bluetoothtool.ui.search

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.wandersnail.bluetooth.c
import cn.wandersnail.bluetooth.g
import cn.wandersnail.bluetooth.h
import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.ConnectionRecord
import cn.elnenia.bluetoothtool.entity.Event
import cn.elnenia.bluetoothtool.entity.SppDevice
import cn.elnenia.bluetoothtool.ui.BaseViewModel

import java.util.UUID

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
class SearchSppDeviceViewModel(application: Application) : BaseViewModel(application),
    h {
    /**
     * Holds the search start in ms. A value of 0 turns off the auto-retry in onDiscoveryStop.
     */
    private var startScanTime = 0L
    val scanning = MutableLiveData(false)
    val lackLocationService = MutableLiveData<Event<Unit>>()
    val requestPermissionEvent = MutableLiveData<Event<Unit>>()
    val onScanError = MutableLiveData<Event<Unit>>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 扫描到了新设备
     */
    val onDeviceFound = MutableLiveData<Event<SppDevice>>()
    val foundDevices = MutableLiveData(arrayListOf<SppDevice>())
    private val datasource = DatasourceManager.getConnectionRecordDatasource(application)
    val records: LiveData<List<ConnectionRecord>> = datasource.list()
    var hasAllRequiredPermissions = false

    private val mainScope = MainScope()
    private var scanPeriod = 12000
    private val discoveryListener = object : g {
        @SuppressLint("MissingPermission")
        override fun onDeviceFound(device: BluetoothDevice, rssi: Int) {
            device.fetchUuidsWithSdp()
            val sppDevice = SppDevice(device, rssi)
            val index = foundDevices.value!!.indexOfFirst { it.address == sppDevice.address }
            if (index != -1) {
                //已存在，更新信号值
                val oldDevice = foundDevices.value!![index]
                if (oldDevice.rssi != rssi) {
                    oldDevice.rssi = rssi
                    // The event carries the new SppDevice, not the stored entry. If rssi has not
                    // changed, no event is raised.
                    onDeviceFound.value = Event(sppDevice)
                }
            } else {
                // The list is changed in place without reassigning the value, so observers learn
                // of additions only through onDeviceFound.
                foundDevices.value!!.add(sppDevice)
                onDeviceFound.value = Event(sppDevice)
            }
        }

        override fun onDiscoveryError(errorCode: Int, errorMsg: String) {
            // Zeroing the start time means a later onDiscoveryStop will not retry.
            startScanTime = 0L
            scanning.value = false
            // Codes 0, 3 and 4 ask for permissions, code 1 reports missing location service, and
            // any other code raises a generic error.
            when (errorCode) {
                0 -> {
                    requestPermissionEvent.value = Event(Unit)
                }
                1 -> {
                    lackLocationService.value = Event(Unit)
                }
                3, 4 -> {
                    requestPermissionEvent.value = Event(Unit)
                }
                else -> {
                    onScanError.value = Event(Unit)
                }
            }
        }

        override fun onDiscoveryStart() {
            Logger.d("SearchSppDeviceViewModel", "搜索开始")
            scanning.value = true
        }

        override fun onDiscoveryStop() {
            Logger.d("SearchSppDeviceViewModel", "搜索结束")
            // Only a timed search retries. With scanPeriod 12000, a stop after 5000 ms gives 7000
            // < 12000, so the search restarts in 200 ms. A stop after 10500 ms gives 12500, so
            // scanning ends. Retries keep startScanTime, so elapsed time counts from the first
            // start.
            if (startScanTime > 0 && System.currentTimeMillis() - startScanTime + 2000 < scanPeriod) {
                //实际搜索时长小于配置时间，是异常停止，自动重试
                handler.postDelayed({
                    c.E().c0(AppHolder.getInstance().topActivity)
                }, 200)
            } else {
                scanning.value = false
            }
        }
    }

    private fun doStartScan() {
        if (c.E().M()) {
            try {
                c.E().d0()
            } catch (e: Exception) {
            }
        }
        foundDevices.value = arrayListOf()
        //将已建立连接的设备也显示到列表中，只是信号强度是极小值
        try {
            c.E().w()?.bondedDevices?.forEach {
                if (c.E()
                        .B()
                        .indexOfFirst { connection ->
                            connection.d().address == it.address
                        } != -1
                ) {
                    // Routing these through the listener gives them the same address dedup and
                    // event as scanned devices.
                    discoveryListener.onDeviceFound(it, -120)
                }
            }
        } catch (e: Throwable) {
            Logger.e("SearchSppDeviceViewModel", "没有android.permission.BLUETOOTH_CONNECT权限")
        }
        // Timing starts before the 200 ms delay, so that delay counts toward elapsed time.
        startScanTime = System.currentTimeMillis()
        scanPeriod = MyApp.getMMKV().decodeInt("scan_period", 12000)
        handler.postDelayed({
            c.E().c0(AppHolder.getInstance().topActivity)
        }, 200)
    }

    fun add(device: SppDevice, uuid: UUID, success: () -> Unit) {
        val record = ConnectionRecord()
        record.deviceMac = device.address
        record.deviceName = device.name
        record.uuid = uuid
        record.ble = false
        mainScope.launch {
            // This runs on MainScope, so success and the failure toast both happen on the main
            // thread.
            if (datasource.add(record)) {
                success()
            } else {
                ToastUtils.showShort("添加失败")
            }
        }
    }

    fun canAdd(address: String, uuid: UUID): Boolean {
        // Before records have loaded, any pair counts as addable.
        val records = records.value ?: return true
        // A pair is a duplicate only if a non-BLE record has the same MAC and the same UUID.
        return !records.any { it.deviceMac == address && it.uuid == uuid && !it.ble }
    }

    override fun onBluetoothAdapterStateChanged(state: Int) {
        // The search restarts only when the adapter turns on and the caller has set
        // hasAllRequiredPermissions.
        if (BluetoothAdapter.STATE_ON == state && hasAllRequiredPermissions) {
            startScan()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        c.E().i(discoveryListener)
        c.E().U(this)
        startScan()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        c.E().a0(discoveryListener)
        // Drops any pending delayed start or retry so that none fires after destruction.
        handler.removeCallbacksAndMessages(null)
        c.E().g0(this)
        stopScan()
        scanning.value = false
        try {
            // Cancelling keeps pending add coroutines from calling success afterwards.
            mainScope.cancel()
        } catch (e: Exception) {
        }
    }

    fun startScan(): Boolean {
        // Returns true only when both checks pass. If c.E().L() fails, a toast asks to turn
        // Bluetooth on.
        if (c.E().N()) {
            if (c.E().L()) {
                doStartScan()
                return true
            } else {
                ToastUtils.showShort("手机蓝牙未开启，请先开启蓝牙")
            }
        }
        return false
    }

    fun stopScan() {
        // Zeroing first marks the stop as intended, so onDiscoveryStop ends scanning instead of
        // retrying.
        startScanTime = 0L
        if (c.E().N()) {
            try {
                c.E().d0()
            } catch (e: Exception) {
            }
        }
    }
}
