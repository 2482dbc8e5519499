// Stand-in for the vivo ad SDK (no ad is ever loaded here): each load reports failure.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAdPlugin {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAdPlugin(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdFailed(VivoAdError.noAd());
        }
    }

    public void loadVideoAd() {
        loadAd();
    }

    /** Nothing loaded, nothing to show. */
    public void showAd() {
    }

    public void showVideoAd(Activity activity) {
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    /** No ad, so no price. */
    public String getPriceLevel() {
        return "";
    }

    public int getPrice() {
        return -1;
    }

    public void sendWinNotification(int secondPrice) {
    }

    public void sendLossNotification(int winPrice, int lossReason, int adnType, String adId) {
    }
}
