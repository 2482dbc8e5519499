// Stand-in for the vivo ad SDK (no ad is ever loaded here): each load reports failure.
package com.vivo.mobilead.unified.splash.pro;

import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class ProVivoSplashAdPlugin {
    private final ProVivoSplashAdListener listener;

    public ProVivoSplashAdPlugin(Context context, ProVivoSplashAdListener listener, AdParams params) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdFailed(VivoAdError.noAd());
        }
    }

    public void destroy() {
    }
}
