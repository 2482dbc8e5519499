// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: the kinds of GATT request.
package cn.wandersnail.ble;

public enum RequestType {
    WRITE_CHARACTERISTIC,
    READ_CHARACTERISTIC,
    READ_DESCRIPTOR,
    SET_NOTIFICATION,
    SET_INDICATION,
    CHANGE_MTU,
    READ_RSSI,
    READ_PHY,
    SET_PREFERRED_PHY
}
