// Stand-in for an ad SDK's GDT listener wrapper (no ad is ever loaded here): holds the wrapped
// listener and its ad position id.
package com.ae.core.ad.gdt.listener;

import com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener;

public class NativeExpressListenerProxy implements NativeExpressADListener {
    private final NativeExpressADListener listener;
    private final String posId;

    public NativeExpressListenerProxy(NativeExpressADListener listener, String posId) {
        this.listener = listener;
        this.posId = posId;
    }
}
