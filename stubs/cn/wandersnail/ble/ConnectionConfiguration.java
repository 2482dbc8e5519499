// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: settings of one Connection,
// read live by it.
package cn.wandersnail.ble;

public class ConnectionConfiguration {
    volatile boolean autoReconnect = true;
    volatile int discoverServicesDelayMillis = 500;
    // Stored only: a disconnection is learnt from the GATT callback.
    boolean useReadRemoteRssiToDetectDisconnection;

    public ConnectionConfiguration setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
        return this;
    }

    public ConnectionConfiguration setDiscoverServicesDelayMillis(int millis) {
        this.discoverServicesDelayMillis = millis;
        return this;
    }

    public ConnectionConfiguration setUseReadRemoteRssiToDetectDisconnection(boolean use) {
        this.useReadRemoteRssiToDetectDisconnection = use;
        return this;
    }
}
