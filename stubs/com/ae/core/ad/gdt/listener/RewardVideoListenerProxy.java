// Stand-in for an ad SDK's GDT listener wrapper (no ad is ever loaded here): holds the wrapped
// listener and its ad position id.
package com.ae.core.ad.gdt.listener;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;

public class RewardVideoListenerProxy implements RewardVideoADListener {
    private final RewardVideoADListener listener;
    private final String posId;

    public RewardVideoListenerProxy(RewardVideoADListener listener, String posId) {
        this.listener = listener;
        this.posId = posId;
    }
}
