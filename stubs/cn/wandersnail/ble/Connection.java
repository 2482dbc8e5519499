// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: one GATT connection. It
// connects, discovers services and runs the requests one at a time, each started when the previous one's GATT
// callback came. All its state lives on the main thread; GATT callbacks are posted there.
package cn.wandersnail.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Build;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

public class Connection {
    /** fail types of onRequestFailed */
    private static final int FAIL_NOT_CONNECTED = 1;
    private static final int FAIL_NO_TARGET = 2;
    private static final int FAIL_NOT_STARTED = 3;
    private static final int FAIL_GATT_STATUS = 4;
    private static final int FAIL_TIMEOUT = 5;

    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long CONNECT_TIMEOUT = 10000;
    private static final long DISCOVER_TIMEOUT = 10000;
    private static final long REQUEST_TIMEOUT = 5000;
    private static final long RECONNECT_DELAY = 1000;

    private final EasyBLE ble;
    private final Device device;
    private final ConnectionConfiguration configuration;
    private final ArrayDeque<Request> queue = new ArrayDeque<>();
    private volatile BluetoothGatt gatt;
    private volatile int mtu = 23;
    private boolean released;
    // the running request, its value split into packages for a write, and the next package
    private Request current;
    private byte[][] packages;
    private int packageIndex;

    private final Runnable connectTimeout = () -> timeout(1);
    private final Runnable discoverTimeout = () -> timeout(2);
    private final Runnable requestTimeout = () -> finishFailed(FAIL_TIMEOUT, -1);
    private final Runnable discoverServices = this::discoverServices;
    private final Runnable executeNext = this::executeNext;
    private final Runnable reconnect = this::reconnect;

    Connection(EasyBLE ble, Device device, ConnectionConfiguration configuration) {
        this.ble = ble;
        this.device = device;
        this.configuration = configuration;
    }

    public Device getDevice() {
        return device;
    }

    public ConnectionState getConnectionState() {
        return device.getConnectionState();
    }

    public int getMtu() {
        return mtu;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public ConnectionConfiguration getConnectionConfiguration() {
        return configuration;
    }

    /** Connects again unless connected or connecting. */
    public void reconnect() {
        ble.runOnMain(() -> {
            if (released || gatt != null) return;
            ble.mainHandler.removeCallbacks(reconnect);
            ble.mainHandler.removeCallbacks(connectTimeout);
            setState(ConnectionState.CONNECTING);
            gatt = device.originDevice.connectGatt(ble.application, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            ble.mainHandler.postDelayed(connectTimeout, CONNECT_TIMEOUT);
        });
    }

    /** Disconnects, keeping this object for a later reconnect(). */
    public void disconnect() {
        ble.runOnMain(() -> {
            if (released) return;
            closeGatt(ConnectionState.DISCONNECTED);
        });
    }

    void release() {
        ble.runOnMain(() -> {
            if (released) return;
            released = true;
            closeGatt(ConnectionState.RELEASED);
        });
    }

    /** Queues the request; thread-safe. */
    public void execute(Request request) {
        request.device = device;
        synchronized (queue) {
            queue.add(request);
        }
        ble.mainHandler.post(executeNext);
    }

    /** Drops the queued requests of that type that have not started. */
    public void clearRequestQueueByType(RequestType type) {
        synchronized (queue) {
            Iterator<Request> it = queue.iterator();
            while (it.hasNext()) {
                if (it.next().type == type) it.remove();
            }
        }
    }

    private void setState(ConnectionState state) {
        device.setConnectionState(state);
        ble.log(device.getAddress() + " " + state);
        for (EventObserver o : ble.observers) o.onConnectionStateChanged(device);
    }

    private void timeout(int type) {
        for (EventObserver o : ble.observers) o.onConnectTimeout(device, type);
        lost();
    }

    /** The link is gone: close the GATT, tell, and connect again if so configured. */
    private void lost() {
        closeGatt(ConnectionState.DISCONNECTED);
        if (configuration.autoReconnect && !released) {
            ble.mainHandler.postDelayed(reconnect, RECONNECT_DELAY);
        }
    }

    private void closeGatt(ConnectionState state) {
        ble.mainHandler.removeCallbacks(connectTimeout);
        ble.mainHandler.removeCallbacks(discoverTimeout);
        ble.mainHandler.removeCallbacks(discoverServices);
        ble.mainHandler.removeCallbacks(reconnect);
        BluetoothGatt g = gatt;
        gatt = null;
        if (g != null) {
            g.disconnect();
            g.close();
        }
        mtu = 23;
        setState(state);
        if (current != null) finishFailed(FAIL_NOT_CONNECTED, -1);
        failQueued();
    }

    private void discoverServices() {
        if (gatt == null || device.getConnectionState() != ConnectionState.CONNECTED) return;
        setState(ConnectionState.SERVICE_DISCOVERING);
        if (gatt.discoverServices()) {
            ble.mainHandler.postDelayed(discoverTimeout, DISCOVER_TIMEOUT);
        } else {
            timeout(2);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            post(g, () -> {
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    if (device.getConnectionState() != ConnectionState.CONNECTING) return;
                    ble.mainHandler.removeCallbacks(connectTimeout);
                    setState(ConnectionState.CONNECTED);
                    ble.mainHandler.postDelayed(discoverServices, configuration.discoverServicesDelayMillis);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        for (EventObserver o : ble.observers) o.onConnectionError(device, status);
                    }
                    lost();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            post(g, () -> {
                if (device.getConnectionState() != ConnectionState.SERVICE_DISCOVERING) return;
                ble.mainHandler.removeCallbacks(discoverTimeout);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    setState(ConnectionState.SERVICE_DISCOVERED);
                    executeNext();
                } else {
                    timeout(2);
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            post(g, () -> {
                if (isCurrent(RequestType.READ_CHARACTERISTIC, c)) {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        finishFailed(FAIL_GATT_STATUS, status);
                    } else {
                        Request r = finish();
                        for (EventObserver o : ble.observers) o.onCharacteristicRead(r, value);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // before Android 13; from 13 on the form with the value is called
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                byte[] v = c.getValue();
                onCharacteristicRead(g, c, v == null ? new byte[0] : v.clone(), status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            post(g, () -> {
                if (!isCurrent(RequestType.WRITE_CHARACTERISTIC, c)) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    finishFailed(FAIL_GATT_STATUS, status);
                } else if (packageIndex < packages.length) {
                    writeNextPackage();
                } else {
                    Request r = finish();
                    if (r.callback != null) {
                        r.callback.onCharacteristicWrite(r, r.value);
                    } else {
                        for (EventObserver o : ble.observers) o.onCharacteristicWrite(r, r.value);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            post(g, () -> {
                UUID service = c.getService() == null ? null : c.getService().getUuid();
                for (EventObserver o : ble.observers) o.onCharacteristicChanged(device, service, c.getUuid(), value);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                byte[] v = c.getValue();
                onCharacteristicChanged(g, c, v == null ? new byte[0] : v.clone());
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            post(g, () -> {
                Request r = current;
                if (r == null || !CCC.equals(d.getUuid())
                        || (r.type != RequestType.SET_NOTIFICATION && r.type != RequestType.SET_INDICATION)
                        || !matches(r, d.getCharacteristic())) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    finishFailed(FAIL_GATT_STATUS, status);
                    return;
                }
                finish();
                for (EventObserver o : ble.observers) {
                    if (r.type == RequestType.SET_NOTIFICATION) {
                        o.onNotificationChanged(r, r.enable);
                    } else {
                        o.onIndicationChanged(r, r.enable);
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            post(g, () -> {
                if (status == BluetoothGatt.GATT_SUCCESS) mtu = newMtu;
                if (current == null || current.type != RequestType.CHANGE_MTU) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    finishFailed(FAIL_GATT_STATUS, status);
                } else {
                    Request r = finish();
                    for (EventObserver o : ble.observers) o.onMtuChanged(r, newMtu);
                }
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            post(g, () -> {
                if (current == null || current.type != RequestType.READ_RSSI) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    finishFailed(FAIL_GATT_STATUS, status);
                } else {
                    device.setRssi(rssi);
                    Request r = finish();
                    for (EventObserver o : ble.observers) o.onRssiRead(r, rssi);
                }
            });
        }

        @Override
        public void onPhyRead(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            post(g, () -> phyDone(RequestType.READ_PHY, txPhy, rxPhy, status));
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            post(g, () -> phyDone(RequestType.SET_PREFERRED_PHY, txPhy, rxPhy, status));
        }
    };

    /** Runs a GATT callback on the main thread, unless it comes from a GATT this connection has closed. */
    private void post(BluetoothGatt g, Runnable r) {
        ble.mainHandler.post(() -> {
            if (g == gatt && !released) r.run();
        });
    }

    private void phyDone(RequestType type, int txPhy, int rxPhy, int status) {
        if (current == null || current.type != type) return;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            finishFailed(FAIL_GATT_STATUS, status);
        } else {
            Request r = finish();
            for (EventObserver o : ble.observers) o.onPhyChange(r, txPhy, rxPhy);
        }
    }

    private boolean isCurrent(RequestType type, BluetoothGattCharacteristic c) {
        return current != null && current.type == type && matches(current, c);
    }

    private static boolean matches(Request r, BluetoothGattCharacteristic c) {
        return c != null && c.getUuid().equals(r.characteristic)
                && (c.getService() == null || c.getService().getUuid().equals(r.service));
    }

    private void executeNext() {
        if (current != null || gatt == null || device.getConnectionState() != ConnectionState.SERVICE_DISCOVERED) {
            if (gatt == null) failQueued();
            return;
        }
        Request r;
        synchronized (queue) {
            r = queue.poll();
        }
        if (r == null) return;
        current = r;
        ble.mainHandler.postDelayed(requestTimeout, REQUEST_TIMEOUT);
        int failType = start(r);
        if (failType != 0) finishFailed(failType, -1);
    }

    /** Starts the GATT operation of the current request; 0, or the fail type when it could not. */
    private int start(Request r) {
        BluetoothGatt g = gatt;
        switch (r.type) {
            case CHANGE_MTU:
                return started(g.requestMtu(r.ints[0]));
            case READ_RSSI:
                return started(g.readRemoteRssi());
            case READ_PHY:
                g.readPhy();
                return 0;
            case SET_PREFERRED_PHY:
                g.setPreferredPhy(r.ints[0], r.ints[1], r.ints[2]);
                return 0;
            default:
                break;
        }
        BluetoothGattService service = g.getService(r.service);
        BluetoothGattCharacteristic c = service == null ? null : service.getCharacteristic(r.characteristic);
        if (c == null) return FAIL_NO_TARGET;
        switch (r.type) {
            case READ_CHARACTERISTIC:
                return started(g.readCharacteristic(c));
            case WRITE_CHARACTERISTIC:
                return started(startWrite(c));
            case SET_NOTIFICATION:
            case SET_INDICATION:
                BluetoothGattDescriptor d = c.getDescriptor(CCC);
                if (d == null) return FAIL_NO_TARGET;
                if (!g.setCharacteristicNotification(c, r.enable)) return FAIL_NOT_STARTED;
                byte[] v = !r.enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                        : r.type == RequestType.SET_NOTIFICATION ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return started(g.writeDescriptor(d, v) == BluetoothStatusCodes.SUCCESS);
                }
                d.setValue(v);
                return started(g.writeDescriptor(d));
            default:
                return FAIL_NOT_STARTED;
        }
    }

    private static int started(boolean started) {
        return started ? 0 : FAIL_NOT_STARTED;
    }

    private BluetoothGattCharacteristic writeTarget;
    private int writeType;

    private boolean startWrite(BluetoothGattCharacteristic c) {
        Request r = current;
        byte[] value = r.value == null ? new byte[0] : r.value;
        int size = r.writeOptions != null && r.writeOptions.packageSize > 0 ? r.writeOptions.packageSize : mtu - 3;
        int count = Math.max(1, (value.length + size - 1) / size);
        packages = new byte[count][];
        for (int i = 0; i < count; i++) {
            packages[i] = Arrays.copyOfRange(value, i * size, Math.min(value.length, (i + 1) * size));
        }
        packageIndex = 0;
        writeTarget = c;
        if (r.writeOptions != null && r.writeOptions.writeType > 0) {
            writeType = r.writeOptions.writeType;
        } else if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
            writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        } else {
            writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        }
        return writePackage();
    }

    private void writeNextPackage() {
        ble.mainHandler.removeCallbacks(requestTimeout);
        ble.mainHandler.postDelayed(requestTimeout, REQUEST_TIMEOUT);
        if (!writePackage()) finishFailed(FAIL_NOT_STARTED, -1);
    }

    private boolean writePackage() {
        byte[] p = packages[packageIndex++];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return gatt.writeCharacteristic(writeTarget, p, writeType) == BluetoothStatusCodes.SUCCESS;
        }
        writeTarget.setWriteType(writeType);
        writeTarget.setValue(p);
        return gatt.writeCharacteristic(writeTarget);
    }

    /** Ends the current request and schedules the next one. */
    private Request finish() {
        Request r = current;
        current = null;
        packages = null;
        writeTarget = null;
        ble.mainHandler.removeCallbacks(requestTimeout);
        ble.mainHandler.post(executeNext);
        return r;
    }

    private void finishFailed(int failType, int gattStatus) {
        if (current == null) return;
        fail(finish(), failType, gattStatus);
    }

    private void failQueued() {
        while (true) {
            Request r;
            synchronized (queue) {
                r = queue.poll();
            }
            if (r == null) return;
            fail(r, FAIL_NOT_CONNECTED, -1);
        }
    }

    private void fail(Request r, int failType, int gattStatus) {
        Object value = r.value != null ? r.value : r.type == RequestType.SET_NOTIFICATION
                || r.type == RequestType.SET_INDICATION ? (Object) r.enable : null;
        if (r.callback != null) {
            r.callback.onRequestFailed(r, failType, gattStatus, value);
        } else {
            for (EventObserver o : ble.observers) o.onRequestFailed(r, failType, gattStatus, value);
        }
    }
}
