/*
 * Wraps a native ad. loadAd goes to the directly linked ad class, or, when PluginGate is on at
 * construction, to an instance of the same class name loaded from the plugin.
 */
package com.galbetec.plugin;

import android.content.Context;

import com.vivo.adloadsdk.LightApp;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.vnative.ProVivoNativeAdListener;
import com.vivo.mobilead.unified.vnative.ProVivoNativeAdPlugin;
import com.vivo.mobilead.util.VADLog;
import com.vivo.mobilead.utils.ReflectUtils;
import com.galbetec.PluginGate;

/**
 * NativeAd广告请求
 */
public class NativeAdProxy {

    private static final String TAG = "b";

    private ProVivoNativeAdPlugin nativeAdPlugin;

    /**
     * Set together with pluginInstance on the plugin path; loadAd checks both.
     */
    private Class pluginClass;
    private Object pluginInstance;

    public NativeAdProxy(Context context, AdParams adParams, ProVivoNativeAdListener adListener) {
        if (PluginGate.isEnabled()) {
            pluginClass = LightApp.getInstance().loadPluginClass(context, "com.vivo.mobilead.unified.vnative.ProVivoNativeAdPlugin");
            try {
                // The plugin constructor is looked up with Context, AdParams and the listener type
                // in that order. If the lookup or the call throws, the instance stays null and
                // loadAd does nothing.
                pluginInstance = pluginClass.getConstructor(Context.class, AdParams.class, ProVivoNativeAdListener.class).newInstance(context, adParams, adListener);
                VADLog.d(TAG, "ProVivoNativeAdPlugin create finish");
            } catch (Throwable e) {
                VADLog.print(e);
            }
        } else {
            nativeAdPlugin = new ProVivoNativeAdPlugin(context, adParams, adListener);
        }
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        if (nativeAdPlugin != null) {
            nativeAdPlugin.loadAd();
        } else if (pluginClass != null && pluginInstance != null) {
            try {
                ReflectUtils.invokeMethod(pluginInstance, "loadAd", null, null);
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }
}
