// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: the BLE manager. It scans
// with BluetoothLeScanner, keeps one Connection per address and hands every event to the observers and scan
// listeners on the main thread.
package cn.wandersnail.ble;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.wandersnail.ble.callback.ScanListener;

public class EasyBLE {
    private static final String TAG = "EasyBLE";
    private static EasyBLE instance;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final List<EventObserver> observers = new CopyOnWriteArrayList<>();
    private final List<ScanListener> scanListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    private final ScanConfiguration scanConfiguration = new ScanConfiguration();
    private DeviceCreator deviceCreator = (device, scanResult) -> new Device(device);
    Application application;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private BroadcastReceiver stateReceiver;
    boolean logEnabled;
    private BluetoothLeScanner scanner;
    private boolean scanning;
    private final Runnable scanTimeout = this::stopScan;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            runOnMain(() -> handleScanResult(result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            runOnMain(() -> {
                for (ScanResult result : results) {
                    handleScanResult(result);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            runOnMain(() -> {
                if (!scanning) return;
                scanning = false;
                mainHandler.removeCallbacks(scanTimeout);
                for (ScanListener l : scanListeners) {
                    l.onScanError(2, "scan failed, error code " + errorCode);
                }
            });
        }
    };

    private EasyBLE() {
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    /** The one instance; before build() it makes plain Device objects and is not initialized. */
    public static synchronized EasyBLE getInstance() {
        if (instance == null) {
            instance = new EasyBLE();
        }
        return instance;
    }

    public synchronized void initialize(Application application) {
        if (this.application == application) return;
        // another application is another process: what was bound to the old one is gone
        if (this.application != null) destroy();
        this.application = application;
        bluetoothManager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
                    // the scanner stops with the adapter
                    if (scanning) {
                        scanning = false;
                        mainHandler.removeCallbacks(scanTimeout);
                        for (ScanListener l : scanListeners) l.onScanStop();
                    }
                }
                for (EventObserver o : observers) o.onBluetoothAdapterStateChanged(state);
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(stateReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            application.registerReceiver(stateReceiver, filter);
        }
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public boolean isInitialized() {
        return application != null;
    }

    public boolean isBluetoothOn() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public ScanConfiguration getScanConfiguration() {
        return scanConfiguration;
    }

    public void registerObserver(EventObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void unregisterObserver(EventObserver observer) {
        observers.remove(observer);
    }

    public void addScanListener(ScanListener listener) {
        if (!scanListeners.contains(listener)) scanListeners.add(listener);
    }

    public void removeScanListener(ScanListener listener) {
        scanListeners.remove(listener);
    }

    public void startScan() {
        runOnMain(() -> doStartScan(application));
    }

    public void startScan(Activity activity) {
        runOnMain(() -> doStartScan(activity));
    }

    private void doStartScan(Context context) {
        if (application == null || scanning) return;
        if (bluetoothAdapter == null) {
            scanError(5, "Bluetooth is not available");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                scanError(0, "missing permission " + Manifest.permission.ACCESS_FINE_LOCATION);
                return;
            }
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null && !lm.isLocationEnabled()) {
                scanError(1, "location service is off");
                return;
            }
        } else {
            if (!granted(context, Manifest.permission.BLUETOOTH_SCAN)) {
                scanError(3, "missing permission " + Manifest.permission.BLUETOOTH_SCAN);
                return;
            }
            if (!granted(context, Manifest.permission.BLUETOOTH_CONNECT)) {
                scanError(4, "missing permission " + Manifest.permission.BLUETOOTH_CONNECT);
                return;
            }
        }
        if (!bluetoothAdapter.isEnabled()) {
            scanError(5, "Bluetooth is off");
            return;
        }
        BluetoothLeScanner s = bluetoothAdapter.getBluetoothLeScanner();
        if (s == null) {
            scanError(6, "scanner not ready");
            return;
        }
        ScanSettings settings = scanConfiguration.getScanSettings();
        if (settings == null) settings = new ScanSettings.Builder().build();
        try {
            s.startScan(null, settings, scanCallback);
        } catch (IllegalStateException e) {
            // the adapter went off meanwhile
            scanError(2, "scan failed: " + e.getMessage());
            return;
        }
        scanner = s;
        scanning = true;
        log("scan started");
        for (ScanListener l : scanListeners) l.onScanStart();
        if (scanConfiguration.isAcceptSysConnectedDevice()) {
            for (BluetoothDevice d : new ArrayList<>(bluetoothManager.getConnectedDevices(BluetoothProfile.GATT))) {
                Device device = deviceCreator.create(d, null);
                for (ScanListener l : scanListeners) l.onScanResult(device, true);
            }
        }
        mainHandler.postDelayed(scanTimeout, scanConfiguration.getScanPeriodMillis());
    }

    private void handleScanResult(ScanResult result) {
        if (!scanning) return;
        Device device = deviceCreator.create(result.getDevice(), result);
        device.setRssi(result.getRssi());
        device.setScanResult(result);
        if (result.getScanRecord() != null) {
            device.setScanRecord(result.getScanRecord().getBytes());
            String name = result.getScanRecord().getDeviceName();
            if (device.getName().isEmpty() && name != null) device.setName(name);
        }
        for (ScanListener l : scanListeners) l.onScanResult(device, false);
    }

    private void scanError(int code, String msg) {
        log("scan error " + code + ": " + msg);
        for (ScanListener l : scanListeners) l.onScanError(code, msg);
    }

    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void stopScan() {
        runOnMain(() -> {
            if (stopScanning()) {
                for (ScanListener l : scanListeners) l.onScanStop();
            }
        });
    }

    /** Stops scanning without telling the scan listeners. */
    public void stopScanQuietly() {
        runOnMain(this::stopScanning);
    }

    private boolean stopScanning() {
        mainHandler.removeCallbacks(scanTimeout);
        if (!scanning) return false;
        scanning = false;
        try {
            scanner.stopScan(scanCallback);
        } catch (IllegalStateException ignored) {
            // the adapter is off, and the scan with it
        }
        log("scan stopped");
        return true;
    }

    /** Keeps the given Device instance; an address already connected gets its existing Connection. */
    public synchronized Connection connect(Device device, ConnectionConfiguration configuration) {
        Connection connection = connections.get(device.getAddress());
        if (connection != null) {
            connection.reconnect();
            return connection;
        }
        connection = new Connection(this, device, configuration);
        connections.put(device.getAddress(), connection);
        connection.reconnect();
        return connection;
    }

    public Connection getConnection(String address) {
        return address == null ? null : connections.get(address);
    }

    public synchronized void releaseConnection(String address) {
        Connection connection = address == null ? null : connections.remove(address);
        if (connection != null) connection.release();
    }

    public synchronized void releaseAllConnections() {
        for (String address : new ArrayList<>(connections.keySet())) {
            releaseConnection(address);
        }
    }

    /** Releases everything and forgets the application; safe when never initialized. */
    public synchronized void destroy() {
        releaseAllConnections();
        if (application == null) return;
        stopScanQuietly();
        try {
            application.unregisterReceiver(stateReceiver);
        } catch (IllegalArgumentException gone) {
            // the application it was registered with has ended
        }
        stateReceiver = null;
        application = null;
        bluetoothAdapter = null;
        bluetoothManager = null;
    }

    void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    void log(String msg) {
        if (logEnabled) Log.d(TAG, msg);
    }

    public static class Builder {
        private DeviceCreator deviceCreator;

        public Builder setDeviceCreator(DeviceCreator deviceCreator) {
            this.deviceCreator = deviceCreator;
            return this;
        }

        public EasyBLE build() {
            EasyBLE ble = getInstance();
            if (deviceCreator != null) ble.deviceCreator = deviceCreator;
            return ble;
        }
    }
}
