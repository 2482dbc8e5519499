// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: events of the adapter, the
// connections and the requests that carry no callback of their own, on the main thread.
package cn.wandersnail.ble;

import java.util.UUID;

public interface EventObserver {
    default void onBluetoothAdapterStateChanged(int state) {
    }

    default void onConnectionStateChanged(Device device) {
    }

    /** type: 0 device not found, 1 could not connect, 2 services not discovered */
    default void onConnectTimeout(Device device, int type) {
    }

    default void onConnectionError(Device device, int status) {
    }

    default void onCharacteristicChanged(Device device, UUID service, UUID characteristic, byte[] value) {
    }

    default void onCharacteristicRead(Request request, byte[] value) {
    }

    default void onCharacteristicWrite(Request request, byte[] value) {
    }

    default void onNotificationChanged(Request request, boolean enabled) {
    }

    default void onIndicationChanged(Request request, boolean enabled) {
    }

    default void onMtuChanged(Request request, int mtu) {
    }

    default void onRssiRead(Request request, int rssi) {
    }

    default void onPhyChange(Request request, int txPhy, int rxPhy) {
    }

    /** gattStatus is -1 when the failure has no GATT status */
    default void onRequestFailed(Request request, int failType, int gattStatus, Object value) {
    }
}
