// Stand-in for an ad SDK's GDT listener wrapper (no ad is ever loaded here): holds the wrapped
// listener and its ad position id.
package com.ae.core.ad.gdt.listener;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

public class InterstitialListenerProxy implements UnifiedInterstitialADListener {
    private final UnifiedInterstitialADListener listener;
    private final String posId;

    public InterstitialListenerProxy(UnifiedInterstitialADListener listener, String posId) {
        this.listener = listener;
        this.posId = posId;
    }
}
