// Stand-in for the vivo ad SDK (no ad is ever loaded here): the SDK's init always fails.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public final class VivoAdHelper {
    private static final VivoAdHelper INSTANCE = new VivoAdHelper();

    private VivoAdHelper() {
    }

    public static VivoAdHelper from() {
        return INSTANCE;
    }

    public void applicationInit(Application application, VAdConfig config, VInitCallback callback) {
        if (callback != null) {
            callback.failed(VivoAdError.noAd());
        }
    }
}
