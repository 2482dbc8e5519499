/*
 * Holds one GATT characteristic with its owning service, flags for the properties it supports, its
 * last value, and whether notification or indication is turned on.
 */
package cn.elnenia.bluetoothtool.ui.connection.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService

class BleCharacteristicItem(
    val service: BluetoothGattService,
    val characteristic: BluetoothGattCharacteristic
) {
    var propertiesString: String? = null

    var hasReadProperty = false
    var hasWriteProperty = false
    var hasWriteNoRespProperty = false
    var hasNotifyProperty = false
    var hasIndicateProperty = false
    var value: ByteArray? = null

    /**
     * True when either write mode is supported.
     */
    val writeable: Boolean
        get() = hasWriteProperty || hasWriteNoRespProperty

    var notification = false
    var indication = false
}
