// Stand-in for the vivo ad SDK (no ad is ever loaded here): each load reports failure.
package com.vivo.mobilead.unified.vnative;

import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class ProVivoNativeAdPlugin {
    private final ProVivoNativeAdListener listener;

    public ProVivoNativeAdPlugin(Context context, AdParams params, ProVivoNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdFailed(VivoAdError.noAd());
        }
    }
}
