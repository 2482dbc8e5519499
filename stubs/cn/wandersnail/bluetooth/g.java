// Stand-in for the maker's classic-Bluetooth library (cn.wandersnail.bluetooth). g: discovery listener, told on
// the main thread. Error codes: 0 location permission, 1 location service off, 3 scan permission,
// 4 connect permission, 2 Bluetooth off or discovery not started.
package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface g {
    void onDeviceFound(BluetoothDevice device, int rssi);

    void onDiscoveryError(int errorCode, String errorMsg);

    void onDiscoveryStart();

    void onDiscoveryStop();
}
