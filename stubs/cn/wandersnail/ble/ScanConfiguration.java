// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: scan settings, read at each
// scan start.
package cn.wandersnail.ble;

import android.bluetooth.le.ScanSettings;

public class ScanConfiguration {
    private boolean acceptSysConnectedDevice;
    private int scanPeriodMillis = 10000;
    private ScanSettings scanSettings;

    public boolean isAcceptSysConnectedDevice() {
        return acceptSysConnectedDevice;
    }

    public void setAcceptSysConnectedDevice(boolean acceptSysConnectedDevice) {
        this.acceptSysConnectedDevice = acceptSysConnectedDevice;
    }

    public int getScanPeriodMillis() {
        return scanPeriodMillis;
    }

    public void setScanPeriodMillis(int scanPeriodMillis) {
        this.scanPeriodMillis = scanPeriodMillis;
    }

    public ScanSettings getScanSettings() {
        return scanSettings;
    }

    public void setScanSettings(ScanSettings scanSettings) {
        this.scanSettings = scanSettings;
    }
}
