// Stand-in for an ad SDK's GDT listener wrapper (no ad is ever loaded here): holds the wrapped
// listener and its ad position id.
package com.ae.core.ad.gdt.listener;

import com.qq.e.ads.banner2.UnifiedBannerADListener;

public class BannerListenerProxy implements UnifiedBannerADListener {
    private final UnifiedBannerADListener listener;
    private final String posId;

    public BannerListenerProxy(UnifiedBannerADListener listener, String posId) {
        this.listener = listener;
        this.posId = posId;
    }
}
