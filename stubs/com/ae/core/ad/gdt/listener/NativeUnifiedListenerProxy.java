// Stand-in for an ad SDK's GDT listener wrapper (no ad is ever loaded here): holds the wrapped
// listener and its ad position id.
package com.ae.core.ad.gdt.listener;

import com.qq.e.ads.nativ.NativeADUnifiedListener;

public class NativeUnifiedListenerProxy implements NativeADUnifiedListener {
    private final NativeADUnifiedListener listener;
    private final String posId;

    public NativeUnifiedListenerProxy(NativeADUnifiedListener listener, String posId) {
        this.listener = listener;
        this.posId = posId;
    }
}
