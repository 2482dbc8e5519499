// Stand-in for the vivo ad SDK (no ad is ever loaded here): each load reports failure.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAdPlugin {
    private final UnifiedVivoFloatIconAdListener listener;

    public UnifiedVivoFloatIconAdPlugin(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdFailed(VivoAdError.noAd());
        }
    }

    /** Nothing loaded, nothing to show. */
    public void showAd(Activity activity) {
    }

    public void showAd(Activity activity, int x, int y) {
    }

    public void destroy() {
    }
}
