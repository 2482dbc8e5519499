// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: makes the Device objects
// (the app's own subclass) for the devices a scan finds; scanResult is null for a system-connected device.
package cn.wandersnail.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

public interface DeviceCreator {
    Device create(BluetoothDevice device, ScanResult scanResult);
}
