package cn.elnenia.bluetoothtool.interfaces;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device as the lists and records show it, whether found by a BLE scan or by classic discovery.
 */
public interface IBTDevice {
    BluetoothDevice getOrigin();

    String getName();

    void setName(String name);

    String getAddress();

    int getRSSI();

    boolean isBonded();

    boolean isConnected();
}
