// Replacement for Android_CN_OAID's DeviceID: no vendor OAID service exists here, so every request
// reports the device as unsupported, as the library does on such devices.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID unsupported on this device"));
    }
}
