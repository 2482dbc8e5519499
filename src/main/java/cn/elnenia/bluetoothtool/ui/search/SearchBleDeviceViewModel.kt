/*
 * Runs a BLE device search screen. The lifecycle callbacks set up the shared scanner from a stored
 * scan period, register this object as an adapter-state observer and as a scan listener, and start
 * scanning. Scan results are merged into foundDevices by address. Each result's advertisement
 * bytes are parsed on a background executor into a cache keyed by address, tagged with an MD5 of
 * the raw record. Scan errors become one-shot Event values that the UI observes to request
 * permissions, Bluetooth or the location service. Connection records come from a datasource, which
 * add writes to and canAdd checks for a duplicate BLE MAC.
 */
package cn.elnenia.bluetoothtool.ui.search

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.wandersnail.ble.Device
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.ble.EventObserver
import cn.wandersnail.ble.callback.ScanListener
import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.EncryptUtils
import cn.wandersnail.commons.util.StringUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.ConnectionRecord
import cn.elnenia.bluetoothtool.entity.AdvertiseItem
import cn.elnenia.bluetoothtool.entity.BleDevice
import cn.elnenia.bluetoothtool.entity.BleScanItem
import cn.elnenia.bluetoothtool.entity.Event
import cn.elnenia.bluetoothtool.ui.BaseViewModel

import java.nio.ByteBuffer

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SearchBleDeviceViewModel(application: Application) : BaseViewModel(application),
    EventObserver {

    val scanning: MutableLiveData<Boolean> = MutableLiveData(false)
    val lackLocationService: MutableLiveData<Event<Unit>> = MutableLiveData()
    val requestPermissionEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val requestEnableBluetoothEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val onScanError: MutableLiveData<Event<Unit>> = MutableLiveData()
    /**
     * Bound to the main looper, so the delayed start in doStartScan runs on the main thread.
     * onDestroy clears every callback this handler has posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    val onDeviceFound: MutableLiveData<Event<BleDevice>> = MutableLiveData()

    /**
     * onScanResult changes this list in place without setting the LiveData value again, so
     * observers learn of changes through onDeviceFound. doStartScan swaps in an empty list.
     */
    val foundDevices: MutableLiveData<ArrayList<BleDevice>> = MutableLiveData(arrayListOf())

    /**
     * Written on executor threads by parseAdvData and read by getAdvData, so every access locks
     * the map itself.
     */
    private val advDataCache: HashMap<String, BleScanItem> = HashMap()

    private val datasource = DatasourceManager.getConnectionRecordDatasource(application)

    /**
     * Set from outside this class. It only decides whether the adapter turning on restarts the
     * scan automatically.
     */
    var hasAllRequiredPermissions: Boolean = false

    val records: LiveData<List<ConnectionRecord>> = datasource.list()

    private val scanListener = object : ScanListener {

        override fun onScanError(errorCode: Int, errorMsg: String) {
            // Codes 0, 3 and 4 all lead to a permission request. Every branch resets scanning to
            // false.
            when (errorCode) {
                // 缺少权限
                0 -> {
                    requestPermissionEvent.value = Event(Unit)
                    scanning.value = false
                }

                // 缺少权限
                3, 4 -> {
                    requestPermissionEvent.value = Event(Unit)
                    scanning.value = false
                }

                // 蓝牙未开启
                5 -> {
                    requestEnableBluetoothEvent.value = Event(Unit)
                    scanning.value = false
                }

                // 定位服务未开启
                1 -> {
                    lackLocationService.value = Event(Unit)
                    scanning.value = false
                }

                // 搜索器未就绪
                6 -> {
                    ToastUtils.showShort("蓝牙搜索器未就绪，请稍后重试")
                    scanning.value = false
                }

                else -> {
                    onScanError.value = Event(Unit)
                    scanning.value = false
                }
            }
        }

        override fun onScanResult(device: Device, isConnectedDevice: Boolean) {
            // Every reported Device is treated as a BleDevice.
            device as BleDevice
            // Parsing runs off the calling thread while the list update below goes ahead at once,
            // so a name taken from the advertisement can arrive after the device is already
            // listed.
            MyApp.instance.executor.execute {
                parseAdvData(device)
            }
            val list = foundDevices.value!!
            // Matching is by address. If a known device comes back at -60 after -72, the stored
            // entry is set to -60 and an event fires with the new object. The same RSSI fires
            // nothing.
            val i = list.indexOfFirst { it.address == device.address }
            if (i != -1) {
                val old = list[i]
                if (device.getRssi() != old.getRssi()) {
                    old.setRssi(device.getRssi())
                    onDeviceFound.value = Event(device)
                }
            } else {
                list.add(device)
                onDeviceFound.value = Event(device)
            }
        }

        override fun onScanStart() {
            scanning.value = true
        }

        override fun onScanStop() {
            scanning.value = false
        }
    }

    private fun doStartScan() {
        // The scan is stopped and the list cleared before the 200 ms delayed start, so results
        // from the earlier session are dropped.
        EasyBLE.getInstance().stopScanQuietly()
        foundDevices.value = arrayListOf()
        handler.postDelayed({
            // The top activity is passed to startScan when there is one, and the plain overload is
            // used otherwise.
            val activity = AppHolder.getInstance().topActivity
            if (activity == null) {
                EasyBLE.getInstance().startScan()
            } else {
                EasyBLE.getInstance().startScan(activity)
            }
        }, 200L)
    }

    private val mainScope = MainScope()

    private fun parseAdvData(device: BleDevice) {
        val item = BleScanItem(device)
        // The scanResult's record bytes are preferred, with device.scanRecord as the fallback. If
        // neither exists, nothing is parsed or cached.
        val rawData = item.device.scanResult?.scanRecord?.bytes ?: item.device.scanRecord ?: return
        val advDataItem = synchronized(advDataCache) { advDataCache[device.address] }
        // When the MD5 of the raw record matches the cached entry for this address, the earlier
        // parse is reused and no parsing is done.
        val md5 = rawData.inputStream().use {
            EncryptUtils.getMD5Code(it)
        }
        if (advDataItem != null && md5 == advDataItem.advMd5) {
            item.advItems = advDataItem.advItems
            item.advRawData = advDataItem.advRawData
            return
        }
        var deviceName = ""
        var shortName = ""
        val bytesArrayList = arrayListOf<Byte>()
        val byteBuffer = ByteBuffer.wrap(rawData)
        val adv = arrayListOf<AdvertiseItem>()
        try {
            // 根据蓝牙协议规则遍历，每一个数据块的头字节是当前数据块的长度，然后是当前数据块的类型
            while (true) {
                if (byteBuffer.remaining() == 0) {
                    break
                }
                // The length is read as unsigned, so bytes 0x80 to 0xFF count as 128 to 255 rather
                // than as negative numbers.
                val blockLen = byteBuffer.get().toUByte()

                if (byteBuffer.remaining() == 0) {
                    break
                }

                val blockType = byteBuffer.get()

                // The length includes the type byte, so a value under 2 has no payload and ends
                // the loop. This includes the zero padding after the last block. For example, 02
                // 01 06 gives a length of 2, type 0x01 and a 1-byte value 06.
                if (blockLen < 2u) {
                    break
                }

                // A truncated last block ends the loop. The blocks already read are kept.
                if (byteBuffer.remaining() < blockLen.toInt() - 1) {
                    break
                }

                val value = ByteArray(blockLen.toInt() - 1)
                byteBuffer.get(value)

                // String(value) decodes with the platform default charset.
                if (blockType == 0x09.toByte()) {
                    // 获取到了设备名称（完整）
                    deviceName = String(value)
                } else if (blockType == 0x08.toByte()) {
                    // 获取到了设备名称（缩写）
                    shortName = String(value)
                }
                // The raw bytes are rebuilt only from complete blocks, so padding and truncated
                // tails do not appear in the hex string.
                bytesArrayList.add(blockLen.toByte())
                bytesArrayList.add(blockType)
                bytesArrayList += value.asIterable()
                adv.add(
                    AdvertiseItem(
                        blockLen.toInt(), blockType, value
                    )
                )
            }
            // A name is filled in only when the device has none, and the complete name wins over
            // the short one.
            if (device.name.isBlank()) {
                if (deviceName.isNotBlank()) {
                    device.name = deviceName
                } else if (shortName.isNotBlank()) {
                    device.name = shortName
                }
            }
            // For example, the single block 02 01 06 gives "0x020106".
            val rawDataString = "0x" + StringUtils.toHex(bytesArrayList.toByteArray(), "")
            item.advItems = adv

            item.advRawData = rawDataString
            synchronized(advDataCache) {
                advDataCache[device.address] = BleScanItem(
                    device, adv, rawDataString, md5
                )
            }
        } catch (e: Exception) {

        }

    }

    fun add(device: BleDevice, success: () -> Unit) {
        val connectionRecord = ConnectionRecord().apply {
            this.deviceMac = device.address
            this.deviceName = device.name
            this.ble = true
        }
        // Runs in mainScope, so the success callback and the toast run on the main thread.
        // onDestroy cancels the scope, so an add still pending then may never report back.
        mainScope.launch {
            if (datasource.add(connectionRecord)) {
                success.invoke()
            } else {
                ToastUtils.showShort("添加失败")
            }
        }
    }

    fun canAdd(address: String): Boolean {
        // Returns true while the records have not loaded yet and the value is still null.
        return records.value?.none {
            it.ble && it.deviceMac == address
        } ?: true
    }

    fun getAdvData(address: String): BleScanItem? {
        return synchronized(advDataCache) { advDataCache[address] }
    }

    override fun onBluetoothAdapterStateChanged(state: Int) {
        if (BluetoothAdapter.STATE_ON == state) {
            if (hasAllRequiredPermissions) {
                startScan()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // These settings change the shared EasyBLE instance. The scan period is read from MMKV key
        // "scan_period" and defaults to 12000 ms.
        EasyBLE.getInstance().scanConfiguration.also {
            it.isAcceptSysConnectedDevice = true
            val time = MyApp.getMMKV().decodeInt("scan_period", 12000)
            it.scanPeriodMillis = time
            it.scanSettings = android.bluetooth.le.ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        }
        // This registration and the listener below are undone in onDestroy.
        EasyBLE.getInstance().registerObserver(this)
        EasyBLE.getInstance().addScanListener(scanListener)
        startScan()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EasyBLE.getInstance().unregisterObserver(this)
        EasyBLE.getInstance().removeScanListener(scanListener)
        // Drops a delayed start still pending, so a scan cannot begin after destruction.
        handler.removeCallbacksAndMessages(null)
        stopScan()
        scanning.value = false
        try {
            mainScope.cancel()
        } catch (e: Exception) {

        }
    }

    override fun onPause(owner: LifecycleOwner) {
        stopScan()
    }

    /**
     * The scan restarts only if scanning still reads true after the stop in onPause.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (scanning.value == true) {
            doStartScan()
        }
    }

    /**
     * Returns true when a start was scheduled. It returns false when the library is not
     * initialized or Bluetooth is off, and only the Bluetooth-off case shows a toast.
     */
    fun startScan(): Boolean {
        if (EasyBLE.getInstance().isInitialized) {
            if (EasyBLE.getInstance().isBluetoothOn) {
                doStartScan()
                return true
            } else {
                ToastUtils.showShort("手机蓝牙未开启，请先开启蓝牙")
            }
        }
        return false
    }

    fun stopScan() {
        if (EasyBLE.getInstance().isInitialized) {
            EasyBLE.getInstance().stopScan()
        }
    }
}
