// Stand-in for the vivo ad SDK (no ad is ever loaded here): passes the init result on to the wrapped callback, catching what it throws.
package com.vivo.mobilead.utils;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VADLog;

public class SafeVInitCallback implements VInitCallback {
    private final VInitCallback callback;

    public SafeVInitCallback(VInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void suceess() {
        try {
            if (callback != null) {
                callback.suceess();
            }
        } catch (Throwable e) {
            VADLog.print(e);
        }
    }

    @Override
    public void failed(VivoAdError error) {
        try {
            if (callback != null) {
                callback.failed(error);
            }
        } catch (Throwable e) {
            VADLog.print(e);
        }
    }
}
