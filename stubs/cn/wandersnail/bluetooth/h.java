// Stand-in for the maker's classic-Bluetooth library (cn.wandersnail.bluetooth). h: observer of every SPP
// connection and of the adapter, told on the main thread. Connection states: 0 disconnected, 1 connecting,
// 2 pairing, 3 paired, 4 connected, 5 released.
package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface h {
    default void onConnectionStateChanged(BluetoothDevice device, o_2 wrapper, int state) {
    }

    /** Result of a write made without its own callback. */
    default void onWrite(BluetoothDevice device, o_2 wrapper, String tag, byte[] value, boolean success) {
    }

    default void onRead(BluetoothDevice device, o_2 wrapper, byte[] value) {
    }

    default void onBluetoothAdapterStateChanged(int state) {
    }
}
