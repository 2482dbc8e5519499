// Stand-in for the maker's BLE library (cn.wandersnail.ble), written from its callers: how a write request is sent
// (bytes per GATT write, write type; 0 leaves the choice to the connection).
package cn.wandersnail.ble;

public class WriteOptions {
    final int packageSize;
    final int writeType;

    private WriteOptions(Builder builder) {
        packageSize = builder.packageSize;
        writeType = builder.writeType;
    }

    public static class Builder {
        private int packageSize;
        private int writeType;

        public Builder setPackageSize(int packageSize) {
            this.packageSize = packageSize;
            return this;
        }

        public Builder setWriteType(int writeType) {
            this.writeType = writeType;
            return this;
        }

        public WriteOptions build() {
            return new WriteOptions(this);
        }
    }
}
