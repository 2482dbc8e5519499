// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: BLE scan events, on the
// main thread. Error codes: 0 location permission, 1 location service off, 2 scan failed, 3 BLUETOOTH_SCAN
// permission, 4 BLUETOOTH_CONNECT permission, 5 Bluetooth off, 6 scanner not ready.
package cn.wandersnail.ble.callback;

import cn.wandersnail.ble.Device;

public interface ScanListener {
    void onScanStart();

    void onScanStop();

    void onScanResult(Device device, boolean isConnectedDevice);

    void onScanError(int errorCode, String errorMsg);
}
