/*
 * Keeps one connection holder per BLE device and one per SPP device-and-UUID pair in process-wide
 * maps, so later callers reuse the same holder until it is removed and destroyed. Device names and
 * debug-page settings are stored in the app's MMKV store under keys built from the MAC address,
 * with the UUID added for SPP. Settings are saved as Gson JSON. Reading settings gives defaults
 * when nothing is stored, the value is blank, or the JSON fails to parse. A BLE characteristic's
 * property bits are turned into a readable label and a set of boolean flags on the item.
 */
package cn.elnenia.bluetoothtool.ui.debug

import android.bluetooth.BluetoothGattCharacteristic
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.entity.BleDebugPageSettings
import cn.elnenia.bluetoothtool.entity.DebugPageSettings
import cn.elnenia.bluetoothtool.ui.connection.ble.BleCharacteristicItem
import cn.elnenia.bluetoothtool.ui.connection.ble.BleConnHolder
import cn.elnenia.bluetoothtool.ui.connection.spp.SppConnHolder
import java.util.concurrent.ConcurrentHashMap

/**
 * 管理蓝牙设备连接持有者、调试界面设置及设备名称
 */
object BtDebugUtil {
    /**
     * Holders are keyed by MAC address and live here until removeBleConnHolder is called for that
     * MAC.
     */
    private val bleConnHolders = ConcurrentHashMap<String, BleConnHolder>()
    /**
     * The key is the MAC and the UUID joined with no separator.
     */
    private val sppConnHolders = ConcurrentHashMap<String, SppConnHolder>()

    /**
     * 获取保存的设备名称
     */
    fun getDeviceName(ble: Boolean, deviceMac: String): String {
        // Names for the two transports are kept apart by the "nble" and "nspp" prefixes. A missing
        // name gives an empty string.
        return MyApp.getMMKV().decodeString("${if (ble) "nble" else "nspp"}${deviceMac}") ?: ""
    }

    /**
     * 保存设备名称，key是前缀加蓝牙mac
     */
    fun saveDeviceName(ble: Boolean, deviceMac: String, name: String) {
        MyApp.getMMKV().encode("${if (ble) "nble" else "nspp"}${deviceMac}", name)
    }

    /**
     * 根据设备mac获取BleConnHolder，没有就创建
     */
    fun getBleConnHolder(deviceMac: String): BleConnHolder {
        // A reused holder has newCreate set to false. A new holder is initialised exactly once,
        // before it is stored.
        var holder = bleConnHolders[deviceMac]
        if (holder != null) {
            holder.newCreate = false
        } else {
            holder = BleConnHolder(deviceMac)
            holder.init()
            bleConnHolders[deviceMac] = holder
        }
        return holder
    }

    /**
     * 销毁指定的BleConnHolder，释放资源
     */
    fun removeBleConnHolder(deviceMac: String) {
        // The holder is destroyed only if it was present. Removing an unknown MAC does nothing.
        bleConnHolders.remove(deviceMac)?.destroy()
    }

    /**
     * 根据设备mac和Uuid获取SppConnHolder，没有就创建
     */
    fun getSppConnHolder(deviceMac: String, uuid: String): SppConnHolder {
        // This must match the key built in removeSppConnHolder, or the holder would never be found
        // for removal.
        var holder = sppConnHolders[deviceMac + uuid]
        if (holder != null) {
            holder.newCreate = false
        } else {
            holder = SppConnHolder(deviceMac, uuid)
            holder.init()
            sppConnHolders[deviceMac + uuid] = holder
        }
        return holder
    }

    /**
     * 销毁指定的SppConnHolder，释放资源
     */
    fun removeSppConnHolder(deviceMac: String, uuid: String) {
        sppConnHolders.remove(deviceMac + uuid)?.destroy()
    }

    /**
     * 获取BLE调试界面设置
     */
    fun getBleDebugPageSettings(deviceMac: String): BleDebugPageSettings {
        // BLE settings use the "ble_" prefix plus the MAC.
        val setting = MyApp.getMMKV().decodeString("ble_${deviceMac}")
        return if (setting.isNullOrBlank()) {
            BleDebugPageSettings()
        } else {
            try {
                MyApp.gson.fromJson(setting, BleDebugPageSettings::class.java)
            } catch (e: Exception) {
                BleDebugPageSettings()
            }
        }
    }

    /**
     * 删除Ble调试界面设置
     */
    fun deleteBleDebugPageSettings(deviceMac: String) {
        MyApp.getMMKV().remove("ble_${deviceMac}")
    }

    /**
     * 保存Ble调试界面设置
     */
    fun saveBleDebugPageSettings(deviceMac: String, settings: BleDebugPageSettings) {
        MyApp.getMMKV().encode("ble_${deviceMac}", MyApp.gson.toJson(settings))
    }

    /**
     * 获取Spp调试界面设置
     */
    fun getSppDebugPageSettings(deviceMac: String, uuid: String): DebugPageSettings {
        // SPP settings use the MAC followed by the UUID, with no prefix.
        val setting = MyApp.getMMKV().decodeString("${deviceMac}${uuid}")
        return if (setting.isNullOrBlank()) {
            DebugPageSettings()
        } else {
            try {
                MyApp.gson.fromJson(setting, DebugPageSettings::class.java)
            } catch (e: Exception) {
                DebugPageSettings()
            }
        }
    }

    /**
     * 删除Spp调试界面设置
     */
    fun deleteSppDebugPageSettings(deviceMac: String, uuid: String) {
        MyApp.getMMKV().remove("${deviceMac}${uuid}")
    }

    /**
     * 保存Spp调试界面设置
     */
    fun saveSppDebugPageSettings(deviceMac: String, uuid: String, settings: DebugPageSettings) {
        MyApp.getMMKV().encode("${deviceMac}${uuid}", MyApp.gson.toJson(settings))
    }

    /**
     * 填充特征的属性描述
     */
    fun fillBleCharacteristicProperties(item: BleCharacteristicItem) {
        val sb = StringBuilder()
        // The ps and ns arrays are parallel, so each property bit at an index gets the label at
        // the same index.
        val ps = arrayOf(
            BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PROPERTY_INDICATE,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
        )
        val ns = arrayOf("写", "指示", "通知", "读", "无应答写")
        // Labels follow the array order, not the bit order. For example, properties READ|NOTIFY
        // produce "通知, 读".
        ps.forEachIndexed { index, value ->
            if (item.characteristic.properties and value != 0) {
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(ns[index])
                if (value == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                    // Flags are only ever set to true here and never cleared, so an item with
                    // earlier true flags keeps them.
                    item.hasNotifyProperty = true
                }
                if (value == BluetoothGattCharacteristic.PROPERTY_INDICATE) {
                    item.hasIndicateProperty = true
                }
                if (value == BluetoothGattCharacteristic.PROPERTY_WRITE) {
                    item.hasWriteProperty = true
                }
                if (value == BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) {
                    item.hasWriteNoRespProperty = true
                }
                if (value == BluetoothGattCharacteristic.PROPERTY_READ) {
                    item.hasReadProperty = true
                }
            }
        }
        // The string is empty when none of the five bits are set.
        item.propertiesString = sb.toString()
    }
}
