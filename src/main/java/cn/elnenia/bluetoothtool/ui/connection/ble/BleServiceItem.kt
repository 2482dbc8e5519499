/*
 * Pairs a GATT service with its characteristic items.
 */
package cn.elnenia.bluetoothtool.ui.connection.ble

import android.bluetooth.BluetoothGattService

class BleServiceItem(val service: BluetoothGattService, val characteristics: List<BleCharacteristicItem>) {

}
