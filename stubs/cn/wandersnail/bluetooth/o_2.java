// Stand-in for the maker's classic-Bluetooth library (cn.wandersnail.bluetooth), kept under the short names its
// callers use. o_2: the service UUID of an SPP connection, compared by value; static b is the standard SPP UUID.
package cn.wandersnail.bluetooth;

import java.util.Objects;
import java.util.UUID;

public final class o_2 {
    /** Serial Port Profile */
    public static final UUID b = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final UUID uuid;

    private o_2(UUID uuid) {
        this.uuid = Objects.requireNonNull(uuid);
    }

    public static o_2 b(UUID uuid) {
        return new o_2(uuid);
    }

    public UUID a() {
        return uuid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof o_2 && ((o_2) o).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return uuid.toString();
    }
}
