/*
 * Sits between app code and the ad classes from com.qq.e. It checks the init watcher fetched from
 * AdWatchers with key 2. When that watcher reports the app id is not normal, get wraps a listener
 * of a known type in a matching proxy bound to the placement id. In the same case, reqStat reports
 * an ad request with a fixed type code for the ad object. When the app id is normal, neither
 * method changes anything.
 */
package com.ae.i.k.g;

import com.ae.core.ad.AdWatchers;
import com.ae.core.ad.gdt.listener.NativeExpressListenerProxy;
import com.ae.core.ad.gdt.listener.RewardVideoListenerProxy;
import com.ae.core.ad.gdt.listener.SplashListenerProxy;
import com.ae.core.ad.gdt.listener.BannerListenerProxy;
import com.ae.core.ad.gdt.listener.InterstitialListenerProxy;
import com.ae.core.ad.gdt.listener.NativeUnifiedListenerProxy;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.vivo.mobilead.util.ReportUtil;

public class GDTAdProxy {
    public static <T> T get(T listener, String posId) {
        // A null listener stays null and no proxy is created.
        if (listener == null) {
            return null;
        }
        if (!AdWatchers.getInstance().getInitWatcher(2).isAppIdNormal()) {
            // The checks run in this order and the first matching interface wins, so a listener
            // implementing several of them is wrapped only for the first one.
            if (listener instanceof SplashADListener) {
                return (T) new SplashListenerProxy((SplashADListener) listener, posId);
            }
            if (listener instanceof NativeExpressAD.NativeExpressADListener) {
                return (T) new NativeExpressListenerProxy((NativeExpressAD.NativeExpressADListener) listener, posId);
            }
            if (listener instanceof UnifiedBannerADListener) {
                return (T) new BannerListenerProxy((UnifiedBannerADListener) listener, posId);
            }
            if (listener instanceof RewardVideoADListener) {
                return (T) new RewardVideoListenerProxy((RewardVideoADListener) listener, posId);
            }
            if (listener instanceof UnifiedInterstitialADListener) {
                return (T) new InterstitialListenerProxy((UnifiedInterstitialADListener) listener, posId);
            }
            if (listener instanceof NativeADUnifiedListener) {
                return (T) new NativeUnifiedListenerProxy((NativeADUnifiedListener) listener, posId);
            }
        }
        // Listeners of other types, and every listener when the app id is normal, are returned
        // unchanged; the unchecked casts need each proxy to also be assignable to the caller's
        // type T.
        return listener;
    }

    public static void reqStat(Object obj, String cloudId) {
        // Nothing is reported for a null object, for a normal app id, or for ad classes not listed
        // below.
        if (obj != null && !AdWatchers.getInstance().getInitWatcher(2).isAppIdNormal()) {
            if (obj instanceof UnifiedBannerView) {
                // Each ad class maps to its own fixed code passed to reportGdtAdRequest, and the
                // else-if chain sends at most one report per call.
                ReportUtil.reportGdtAdRequest(cloudId, 12);
            } else if (obj instanceof UnifiedInterstitialAD) {
                ReportUtil.reportGdtAdRequest(cloudId, 13);
            } else if (obj instanceof NativeExpressAD) {
                ReportUtil.reportGdtAdRequest(cloudId, 10);
            } else if (obj instanceof RewardVideoAD) {
                ReportUtil.reportGdtAdRequest(cloudId, 8);
            } else if (obj instanceof SplashAD) {
                ReportUtil.reportGdtAdRequest(cloudId, 7);
            } else if (obj instanceof NativeUnifiedAD) {
                ReportUtil.reportGdtAdRequest(cloudId, 1);
            }
        }
    }
}
