// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: builders of the GATT
// requests that the app sends.
package cn.wandersnail.ble;

import java.util.UUID;

import cn.wandersnail.ble.callback.WriteCharacteristicCallback;

public class RequestBuilderFactory {
    public WriteCharacteristicBuilder getWriteCharacteristicBuilder(UUID service, UUID characteristic, byte[] value) {
        return new WriteCharacteristicBuilder(service, characteristic, value);
    }

    public RequestBuilder getReadCharacteristicBuilder(UUID service, UUID characteristic) {
        return new RequestBuilder(RequestType.READ_CHARACTERISTIC, service, characteristic, false);
    }

    public RequestBuilder getSetNotificationBuilder(UUID service, UUID characteristic, boolean enable) {
        return new RequestBuilder(RequestType.SET_NOTIFICATION, service, characteristic, enable);
    }

    public RequestBuilder getSetIndicationBuilder(UUID service, UUID characteristic, boolean enable) {
        return new RequestBuilder(RequestType.SET_INDICATION, service, characteristic, enable);
    }

    public RequestBuilder getChangeMtuBuilder(int mtu) {
        return new RequestBuilder(RequestType.CHANGE_MTU, mtu);
    }

    public RequestBuilder getReadRssiBuilder() {
        return new RequestBuilder(RequestType.READ_RSSI);
    }

    public RequestBuilder getReadPhyBuilder() {
        return new RequestBuilder(RequestType.READ_PHY);
    }

    public RequestBuilder getSetPreferredPhyBuilder(int txPhy, int rxPhy, int phyOptions) {
        return new RequestBuilder(RequestType.SET_PREFERRED_PHY, txPhy, rxPhy, phyOptions);
    }

    public static class RequestBuilder {
        final RequestType type;
        final UUID service;
        final UUID characteristic;
        final boolean enable;
        final int[] ints;
        String tag;

        RequestBuilder(RequestType type, UUID service, UUID characteristic, boolean enable) {
            this.type = type;
            this.service = service;
            this.characteristic = characteristic;
            this.enable = enable;
            this.ints = new int[0];
        }

        RequestBuilder(RequestType type, int... ints) {
            this.type = type;
            this.service = null;
            this.characteristic = null;
            this.enable = false;
            this.ints = ints;
        }

        public RequestBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Request build() {
            return new Request(type, service, characteristic, tag, null, enable, ints, null, null);
        }
    }

    public static class WriteCharacteristicBuilder extends RequestBuilder {
        private final byte[] value;
        private WriteOptions writeOptions;
        private WriteCharacteristicCallback callback;

        WriteCharacteristicBuilder(UUID service, UUID characteristic, byte[] value) {
            super(RequestType.WRITE_CHARACTERISTIC, service, characteristic, false);
            this.value = value;
        }

        public WriteCharacteristicBuilder setWriteOptions(WriteOptions writeOptions) {
            this.writeOptions = writeOptions;
            return this;
        }

        public WriteCharacteristicBuilder setCallback(WriteCharacteristicCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public WriteCharacteristicBuilder setTag(String tag) {
            super.setTag(tag);
            return this;
        }

        @Override
        public Request build() {
            return new Request(type, service, characteristic, tag, value, false, ints, writeOptions, callback);
        }
    }
}
