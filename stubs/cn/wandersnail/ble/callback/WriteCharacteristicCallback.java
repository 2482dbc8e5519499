// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: the result of one write
// request, on the main thread, in place of the observers.
package cn.wandersnail.ble.callback;

import cn.wandersnail.ble.Request;

public interface WriteCharacteristicCallback {
    void onCharacteristicWrite(Request request, byte[] value);

    void onRequestFailed(Request request, int failType, int gattStatus, Object value);
}
