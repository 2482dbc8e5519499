/*
 * Keeps a device's name and address as plain strings; valueOf fills them from any IBTDevice, and
 * the to-methods rebuild a BLE or SPP device through an adapter.
 */
package cn.elnenia.bluetoothtool.entity

import android.bluetooth.BluetoothAdapter
import cn.elnenia.bluetoothtool.interfaces.IBTDevice

class SimpleBluetoothDevice {
    var name: String = ""
    var address: String = ""

    fun toBleDevice(adapter: BluetoothAdapter): BleDevice? {
        // Any exception while resolving the address or building the device is swallowed and
        // returns null.
        return runCatching {
            val remoteDevice = adapter.getRemoteDevice(address)
            BleDevice(remoteDevice).apply {
                // Reapplies the stored name to the newly built device.
                this.name = this@SimpleBluetoothDevice.name
            }
        }.getOrNull()
    }

    fun toSppDevice(adapter: BluetoothAdapter): SppDevice? {
        return runCatching {
            val remoteDevice = adapter.getRemoteDevice(address)
            SppDevice(remoteDevice).apply {
                this.name = this@SimpleBluetoothDevice.name
            }
        }.getOrNull()
    }

    companion object{
        fun valueOf(device: IBTDevice): SimpleBluetoothDevice {
            return SimpleBluetoothDevice().apply {
                this.name = device.name
                this.address = device.address
            }
        }
    }
}
