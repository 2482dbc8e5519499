/*
 * Wraps an interstitial ad, including its video variant and bidding notifications, behind one
 * interface. The ad object comes either from a runtime-loaded plugin class or from the directly
 * linked class. The constructor reads PluginGate once and sets either the direct object or the
 * reflective class and instance, so a proxy keeps its path even if the gate changes later. Every
 * method prefers the direct object, then forwards to the plugin instance by method name and
 * parameter types, and otherwise does nothing or returns a default.
 */
package com.galbetec.plugin;

import android.app.Activity;

import com.vivo.adloadsdk.LightApp;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdPlugin;
import com.vivo.mobilead.util.VADLog;
import com.vivo.mobilead.utils.ReflectUtils;
import com.galbetec.PluginGate;

import java.lang.reflect.Constructor;

/**
 * 插屏广告请求
 */
public class InterstitialAdProxy {

    private static final String TAG = "f";

    private UnifiedVivoInterstitialAdPlugin interstitialPlugin;

    /**
     * Set together with pluginInstance; the dispatch methods need both to be non-null before
     * calling into the plugin.
     */
    private Class pluginClass;
    private Object pluginInstance;

    public InterstitialAdProxy(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener adListener) {
        if (PluginGate.isEnabled()) {
            // A null class makes getConstructor throw a NullPointerException, which the Throwable
            // catch absorbs, leaving pluginInstance null.
            pluginClass = LightApp.getInstance().loadPluginClass(activity, "com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdPlugin");
            try {
                Constructor<?> constructor = pluginClass.getConstructor(Activity.class, AdParams.class, UnifiedVivoInterstitialAdListener.class);
                pluginInstance = constructor.newInstance(activity, adParams, adListener);
                VADLog.d(TAG, "UnifiedVivoBannerAdPlugin create finish");
            } catch (Throwable e) {
                VADLog.print(e);
            }
        } else {
            interstitialPlugin = new UnifiedVivoInterstitialAdPlugin(activity, adParams, adListener);
        }
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        if (interstitialPlugin != null) {
            interstitialPlugin.loadAd();
        } else if (pluginClass != null && pluginInstance != null) {
            try {
                ReflectUtils.invokeMethod(pluginInstance, "loadAd", null, null);
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }

    /**
     * 展示插屏广告
     */
    public void showAd() {
        if (interstitialPlugin != null) {
            interstitialPlugin.showAd();
        } else if (pluginClass != null && pluginInstance != null) {
            try {
                ReflectUtils.invokeMethod(pluginInstance, "showAd", null, null);
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }

    /**
     * 加载插屏视频广告
     */
    public void loadVideoAd() {
        if (interstitialPlugin != null) {
            interstitialPlugin.loadVideoAd();
        } else if (pluginClass != null && pluginInstance != null) {
            try {
                ReflectUtils.invokeMethod(pluginInstance, "loadVideoAd", null, null);
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }

    /**
     * 展示插屏视频广告
     * @param activity 当前展示的activity
     */
    public void showVideoAd(Activity activity) {
        if (interstitialPlugin != null) {
            interstitialPlugin.showVideoAd(activity);
        } else if (pluginClass != null && pluginInstance != null) {
            try {
                ReflectUtils.invokeMethod(pluginInstance, "showVideoAd", new Class[]{Activity.class}, new Object[]{activity});
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }

    /**
     * 设置视频的播放控制监听器
     */
    public void setMediaListener(MediaListener mediaListener) {
        if (interstitialPlugin != null) {
            interstitialPlugin.setMediaListener(mediaListener);
        } else if (pluginClass != null && pluginInstance != null) {
            try {
                ReflectUtils.invokeMethod(pluginInstance, "setMediaListener", new Class[]{MediaListener.class}, new Object[]{mediaListener});
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }

    public String getPriceLevel() {
        // Returns "" when there is no usable instance or the reflective call throws an Exception.
        // Otherwise the reflected result is cast and returned as it is, so a null from the plugin
        // is passed through.
        if (interstitialPlugin != null) {
            return interstitialPlugin.getPriceLevel();
        }
        if (pluginClass != null && pluginInstance != null) {
            try {
                return (String) ReflectUtils.invokeMethod(pluginInstance, "getPriceLevel", null, null);
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
        return "";
    }

    /**
     * 返回当前广告价格，获取失败时返回-1001
     */
    public int getPrice() {
        if (interstitialPlugin != null) {
            return interstitialPlugin.getPrice();
        }
        if (pluginClass != null && pluginInstance != null) {
            try {
                // The cast unboxes the returned object. A null result throws NullPointerException
                // and a non-Integer throws ClassCastException; the Throwable handler catches both,
                // so the method falls through to -1001.
                return (int) ReflectUtils.invokeMethod(pluginInstance, "getPrice", null, null);
            } catch (Throwable e) {
                VADLog.print(e);
            }
        }
        return -1001;
    }

    /**
     * 竞价胜出通知
     *
     * @param secondPrice 第二名的竞价
     */
    public void sendWinNotification(int secondPrice) {
        if (interstitialPlugin != null) {
            interstitialPlugin.sendWinNotification(secondPrice);
        } else if (pluginClass != null && pluginInstance != null) {
            try {
                // The parameter type must match the plugin's signature exactly, so int.class is
                // used rather than Integer.class.
                ReflectUtils.invokeMethod(pluginInstance, "sendWinNotification", new Class[]{int.class}, new Object[]{secondPrice});
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }

    /**
     * 竞价失败通知
     */
    public void sendLossNotification(int winPrice, int lossReason, int adlnXYDataType, String adId) {
        if (interstitialPlugin != null) {
            interstitialPlugin.sendLossNotification(winPrice, lossReason, adlnXYDataType, adId);
        } else if (pluginClass != null && pluginInstance != null) {
            try {
                // The type array lists the four parameters in the same order as the direct call;
                // the lookup finds the plugin method only if that order matches.
                ReflectUtils.invokeMethod(pluginInstance, "sendLossNotification", new Class[]{int.class, int.class, int.class, String.class}, new Object[]{winPrice, lossReason, adlnXYDataType, adId});
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }
}
