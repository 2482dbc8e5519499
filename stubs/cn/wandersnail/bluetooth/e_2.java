// Stand-in for the maker's classic-Bluetooth library (cn.wandersnail.bluetooth), kept under the short names its
// callers use. e_2: one SPP connection (an RFCOMM socket to a device and service UUID). b pairs if needed and
// connects on a worker thread; k queues writes for a writer thread; a reader thread reports received bytes.
// States: 0 disconnected, 1 connecting, 2 pairing, 3 paired, 4 connected, 5 released.
package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class e_2 {
    /** Result of one write given to k. */
    public interface WriteCallback {
        void onResult(BluetoothDevice device, String tag, byte[] value, boolean success);
    }

    private static final long BOND_TIMEOUT_MS = 30000;

    private final c manager;
    private final BluetoothDevice device;
    private final o_2 uuid;
    // bounded, so a write loop waits for the socket instead of filling memory
    private final LinkedBlockingQueue<Write> queue = new LinkedBlockingQueue<>(32);
    private volatile int state;
    // guarded by this: each connect or close starts a new session, so late results of an old one are dropped
    private int session;
    private boolean connecting;
    private BluetoothSocket socket;
    private InputStream input;
    private OutputStream output;
    private Thread reader;
    private Thread writer;

    e_2(c manager, BluetoothDevice device, o_2 uuid) {
        this.manager = manager;
        this.device = device;
        this.uuid = uuid;
    }

    public BluetoothDevice d() {
        return device;
    }

    public int e() {
        return state;
    }

    public boolean f() {
        return state == 4;
    }

    public boolean g() {
        return state == 5;
    }

    /** Connects, pairing first when the device isn't bonded. */
    public void b(d_2 callback) {
        final int s;
        synchronized (this) {
            if (state == 5) {
                c.post(() -> callback.onFail("连接已释放", null));
                return;
            }
            if (connecting || state == 4) return;
            connecting = true;
            s = ++session;
        }
        new Thread(() -> connect(s, callback), "spp-connect").start();
    }

    private void connect(int s, d_2 callback) {
        BluetoothSocket sock = null;
        try {
            BluetoothAdapter adapter = manager.w();
            if (adapter != null) {
                try {
                    adapter.cancelDiscovery();
                } catch (SecurityException ignored) {
                }
            }
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                if (!setState(s, 2)) return;
                if (!device.createBond()) throw new IOException("配对失败");
                if (!awaitBond(s)) return;
                if (!setState(s, 3)) return;
            }
            if (!setState(s, 1)) return;
            sock = device.createRfcommSocketToServiceRecord(uuid.a());
            synchronized (this) {
                if (s != session) {
                    closeQuietly(sock);
                    return;
                }
                socket = sock;
            }
            sock.connect();
            InputStream in = sock.getInputStream();
            OutputStream out = sock.getOutputStream();
            synchronized (this) {
                if (s != session) return; // closed while connecting
                connecting = false;
                input = in;
                output = out;
                queue.clear();
                reader = new Thread(() -> readLoop(s, in), "spp-read");
                writer = new Thread(() -> writeLoop(s, out), "spp-write");
                reader.start();
                writer.start();
                changeState(4);
            }
            c.post(callback::onSuccess);
        } catch (IOException | RuntimeException e) {
            synchronized (this) {
                if (s != session) return;
                closeLocked();
                changeState(0);
            }
            String msg = e.getMessage() == null ? "连接失败" : "连接失败：" + e.getMessage();
            c.post(() -> callback.onFail(msg, e));
        }
    }

    /** Waits until the bond is made; false when it fails, times out or the session ends. */
    private boolean awaitBond(int s) throws IOException {
        long deadline = System.currentTimeMillis() + BOND_TIMEOUT_MS;
        boolean bonding = false;
        while (true) {
            if (!alive(s)) return false;
            int bond = device.getBondState();
            if (bond == BluetoothDevice.BOND_BONDED) return true;
            if (bond == BluetoothDevice.BOND_BONDING) {
                bonding = true;
            } else if (bonding) {
                throw new IOException("配对失败");
            }
            if (System.currentTimeMillis() > deadline) throw new IOException("配对超时");
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IOException("配对中断");
            }
        }
    }

    private synchronized boolean setState(int s, int newState) {
        if (s != session) return false;
        changeState(newState);
        return true;
    }

    // under the lock, so observers are told in the order the states change
    private void changeState(int newState) {
        if (state == newState) return;
        state = newState;
        manager.notifyState(device, uuid, newState);
    }

    private void readLoop(int s, InputStream in) {
        byte[] buf = new byte[1024];
        try {
            int len;
            while ((len = in.read(buf)) >= 0) {
                if (len > 0) {
                    manager.notifyRead(device, uuid, Arrays.copyOf(buf, len));
                }
            }
        } catch (IOException ignored) {
        }
        synchronized (this) {
            if (s != session) return; // closed by us
            closeLocked();
            changeState(0);
        }
    }

    private synchronized boolean alive(int s) {
        return s == session;
    }

    private void writeLoop(int s, OutputStream out) {
        while (alive(s)) {
            Write w;
            try {
                w = queue.poll(500, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (w == null) continue;
            boolean success;
            try {
                out.write(w.data);
                out.flush();
                success = true;
            } catch (IOException e) {
                success = false;
            }
            report(w, success);
        }
    }

    private void report(Write w, boolean success) {
        if (w.callback != null) {
            w.callback.onResult(device, w.tag, w.data, success);
        } else {
            manager.notifyWrite(device, uuid, w.tag, w.data, success);
        }
    }

    /**
     * Queues data for the socket and returns; waits only while the queue is full. The result goes to the
     * callback when one is given, else to the observers.
     */
    public void k(String tag, byte[] data, WriteCallback callback) {
        Write w = new Write(tag, data, callback);
        if (state != 4) {
            report(w, false);
            return;
        }
        try {
            queue.put(w);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            report(w, false);
        }
    }

    /** Drops the queued writes not yet sent. */
    public void a() {
        queue.clear();
    }

    /** Disconnects; the connection can connect again later. */
    public synchronized void c() {
        if (state == 5) return;
        closeLocked();
        changeState(0);
    }

    synchronized void release() {
        closeLocked();
        changeState(5);
    }

    private void closeLocked() {
        session++;
        connecting = false;
        queue.clear();
        if (reader != null) reader.interrupt();
        if (writer != null) writer.interrupt();
        reader = null;
        writer = null;
        closeQuietly(input);
        closeQuietly(output);
        if (socket != null) closeQuietly(socket);
        input = null;
        output = null;
        socket = null;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private static final class Write {
        final String tag;
        final byte[] data;
        final WriteCallback callback;

        Write(String tag, byte[] data, WriteCallback callback) {
            this.tag = tag;
            this.data = data;
            this.callback = callback;
        }
    }
}
