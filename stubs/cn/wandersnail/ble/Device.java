// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: a BLE device as found by a
// scan or connected, with its latest name, RSSI, advertisement and connection state.
package cn.wandersnail.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

public class Device implements Parcelable, Comparable<Device> {
    protected final BluetoothDevice originDevice;
    private String name;
    private int rssi = -120;
    private ScanResult scanResult;
    private byte[] scanRecord;
    private volatile ConnectionState connectionState = ConnectionState.DISCONNECTED;

    public Device(BluetoothDevice originDevice) {
        this.originDevice = originDevice;
        String n = null;
        try {
            n = originDevice.getName();
        } catch (SecurityException ignored) {
            // no BLUETOOTH_CONNECT permission
        }
        name = n == null ? "" : n;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getAddress() {
        return originDevice.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    void setConnectionState(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected() {
        ConnectionState s = connectionState;
        return s == ConnectionState.CONNECTED || s == ConnectionState.SERVICE_DISCOVERING
                || s == ConnectionState.SERVICE_DISCOVERED;
    }

    public boolean isDisconnected() {
        ConnectionState s = connectionState;
        return s == ConnectionState.DISCONNECTED || s == ConnectionState.RELEASED;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The BluetoothDevice comes first; readFromParcel reads the rest after it. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(originDevice, flags);
        dest.writeString(name);
        dest.writeInt(rssi);
        dest.writeByteArray(scanRecord);
        dest.writeParcelable(scanResult, flags);
        dest.writeString(connectionState.name());
    }

    public void readFromParcel(Parcel source) {
        setName(source.readString());
        rssi = source.readInt();
        scanRecord = source.createByteArray();
        scanResult = source.readParcelable(ScanResult.class.getClassLoader());
        connectionState = ConnectionState.valueOf(source.readString());
    }

    /** One device per address: a device heard again is the same device. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Device && getAddress().equals(((Device) o).getAddress());
    }

    @Override
    public int hashCode() {
        return getAddress().hashCode();
    }

    /** Stronger signal first, then by name. */
    @Override
    public int compareTo(Device other) {
        int result = Integer.compare(other.rssi, rssi);
        return result != 0 ? result : name.compareTo(other.name);
    }
}
