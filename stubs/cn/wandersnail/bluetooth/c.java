// Stand-in for the maker's classic-Bluetooth library (cn.wandersnail.bluetooth), kept under the short names its
// callers use. c: the manager singleton (E). Discovery through BluetoothAdapter and the system broadcasts,
// the SPP connections (e_2) by device address and UUID, observers (h) and discovery listeners (g) told on the
// main thread.
package cn.wandersnail.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class c {
    private static volatile c instance;

    private final Map<String, e_2> connections = new LinkedHashMap<>();
    private final List<h> observers = new CopyOnWriteArrayList<>();
    private final List<g> discoveryListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private BluetoothAdapter adapter;
    private boolean initialized;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                for (h o : observers) {
                    o.onBluetoothAdapterStateChanged(state);
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = Build.VERSION.SDK_INT >= 33
                        ? intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class)
                        : intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) return;
                int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                for (g l : discoveryListeners) {
                    l.onDeviceFound(device, rssi);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                for (g l : discoveryListeners) {
                    l.onDiscoveryStart();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                for (g l : discoveryListeners) {
                    l.onDiscoveryStop();
                }
            }
        }
    };

    private c() {
    }

    public static c E() {
        if (instance == null) {
            synchronized (c.class) {
                if (instance == null) {
                    instance = new c();
                }
            }
        }
        return instance;
    }

    /** Initializes with the application's adapter and listens to the adapter and discovery broadcasts. */
    public synchronized void K(Context context) {
        if (initialized && this.context == context.getApplicationContext()) return;
        // another application is another process: what was bound to the old one is gone
        if (initialized) r();
        this.context = context.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
        initialized = true;
    }

    public boolean N() {
        return initialized;
    }

    public BluetoothAdapter w() {
        return adapter;
    }

    public boolean L() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean M() {
        try {
            return adapter != null && adapter.isDiscovering();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Starts discovery; results and start/stop come from the system broadcasts. */
    public void c0(Activity activity) {
        Context ctx = activity != null ? activity : context;
        if (!initialized || ctx == null) {
            discoveryError(2, "蓝牙未初始化");
            return;
        }
        if (!granted(ctx, Manifest.permission.ACCESS_FINE_LOCATION)) {
            discoveryError(0, "缺少定位权限");
            return;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            if (!granted(ctx, Manifest.permission.BLUETOOTH_SCAN)) {
                discoveryError(3, "缺少搜索附近设备权限");
                return;
            }
            if (!granted(ctx, Manifest.permission.BLUETOOTH_CONNECT)) {
                discoveryError(4, "缺少连接附近设备权限");
                return;
            }
        }
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && !lm.isLocationEnabled()) {
            discoveryError(1, "位置服务未开启");
            return;
        }
        if (!L()) {
            discoveryError(2, "蓝牙未开启");
            return;
        }
        boolean started;
        try {
            started = adapter.startDiscovery();
        } catch (SecurityException e) {
            started = false;
        }
        if (!started) {
            discoveryError(2, "搜索启动失败");
        }
    }

    public void d0() {
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }

    private static boolean granted(Context ctx, String permission) {
        return ctx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void discoveryError(int code, String msg) {
        post(() -> {
            for (g l : discoveryListeners) {
                l.onDiscoveryError(code, msg);
            }
        });
    }

    private static String key(String address, o_2 uuid) {
        return address + "/" + uuid.a();
    }

    /** Live connections. */
    public List<e_2> B() {
        synchronized (connections) {
            return new ArrayList<>(connections.values());
        }
    }

    /** The connection of this device and UUID, made (not yet connected) if there is none. */
    public e_2 n(BluetoothDevice device, o_2 uuid) {
        synchronized (connections) {
            String key = key(device.getAddress(), uuid);
            e_2 connection = connections.get(key);
            if (connection == null) {
                connection = new e_2(this, device, uuid);
                connections.put(key, connection);
            }
            return connection;
        }
    }

    public e_2 z(BluetoothDevice device, o_2 uuid) {
        return A(device.getAddress(), uuid);
    }

    public e_2 A(String address, o_2 uuid) {
        synchronized (connections) {
            return connections.get(key(address, uuid));
        }
    }

    /** Closes and drops the connection (state 5). */
    public void Y(String address, o_2 uuid) {
        e_2 connection;
        synchronized (connections) {
            connection = connections.remove(key(address, uuid));
        }
        if (connection != null) {
            connection.release();
        }
    }

    public void W() {
        List<e_2> list;
        synchronized (connections) {
            list = new ArrayList<>(connections.values());
            connections.clear();
        }
        for (e_2 connection : list) {
            connection.release();
        }
    }

    /** Releases everything and stops listening; safe when not initialized. */
    public synchronized void r() {
        W();
        if (initialized) {
            try {
                d0();
            } catch (SecurityException ignored) {
            }
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            initialized = false;
        }
    }

    public void U(h observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void g0(h observer) {
        observers.remove(observer);
    }

    public void i(g listener) {
        if (!discoveryListeners.contains(listener)) {
            discoveryListeners.add(listener);
        }
    }

    public void a0(g listener) {
        discoveryListeners.remove(listener);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    void notifyState(BluetoothDevice device, o_2 uuid, int state) {
        post(() -> {
            for (h o : observers) {
                o.onConnectionStateChanged(device, uuid, state);
            }
        });
    }

    void notifyWrite(BluetoothDevice device, o_2 uuid, String tag, byte[] value, boolean success) {
        post(() -> {
            for (h o : observers) {
                o.onWrite(device, uuid, tag, value, success);
            }
        });
    }

    void notifyRead(BluetoothDevice device, o_2 uuid, byte[] value) {
        post(() -> {
            for (h o : observers) {
                o.onRead(device, uuid, value);
            }
        });
    }
}
