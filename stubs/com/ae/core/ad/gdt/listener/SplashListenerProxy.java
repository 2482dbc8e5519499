// Stand-in for an ad SDK's GDT listener wrapper (no ad is ever loaded here): holds the wrapped
// listener and its ad position id.
package com.ae.core.ad.gdt.listener;

import com.qq.e.ads.splash.SplashADListener;

public class SplashListenerProxy implements SplashADListener {
    private final SplashADListener listener;
    private final String posId;

    public SplashListenerProxy(SplashADListener listener, String posId) {
        this.listener = listener;
        this.posId = posId;
    }
}
