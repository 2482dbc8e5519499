// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: one GATT request, built by
// RequestBuilderFactory and run by Connection.execute.
package cn.wandersnail.ble;

import java.util.UUID;

import cn.wandersnail.ble.callback.WriteCharacteristicCallback;

public class Request {
    final RequestType type;
    final UUID service;
    final UUID characteristic;
    final String tag;
    final byte[] value;
    final boolean enable;
    final int[] ints;
    final WriteOptions writeOptions;
    final WriteCharacteristicCallback callback;
    volatile Device device;

    Request(RequestType type, UUID service, UUID characteristic, String tag, byte[] value, boolean enable, int[] ints,
            WriteOptions writeOptions, WriteCharacteristicCallback callback) {
        this.type = type;
        this.service = service;
        this.characteristic = characteristic;
        this.tag = tag;
        this.value = value;
        this.enable = enable;
        this.ints = ints;
        this.writeOptions = writeOptions;
        this.callback = callback;
    }

    public Device getDevice() {
        return device;
    }

    public RequestType getType() {
        return type;
    }

    public UUID getService() {
        return service;
    }

    public UUID getCharacteristic() {
        return characteristic;
    }

    /** No request of this library names a descriptor, so it is null. */
    public UUID getDescriptor() {
        return null;
    }

    public String getTag() {
        return tag;
    }
}
