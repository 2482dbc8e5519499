/*
 * Wraps a native template ad. loadAd goes to the directly linked class or, when PluginGate was on
 * at construction, to an instance of the same class name from the plugin.
 */
package com.galbetec.plugin;

import android.app.Activity;

import com.vivo.adloadsdk.LightApp;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdPlugin;
import com.vivo.mobilead.util.VADLog;
import com.vivo.mobilead.utils.ReflectUtils;
import com.galbetec.PluginGate;

import java.lang.reflect.Constructor;

/**
 * 原生模板广告请求
 */
public class NativeExpressAdProxy {

    private static final String TAG = "g";

    private UnifiedVivoNativeExpressAdPlugin nativeExpressPlugin;

    private Class pluginClass;
    private Object pluginInstance;

    public NativeExpressAdProxy(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener adListener) {
        if (PluginGate.isEnabled()) {
            // A null class here leads to a NullPointerException at getConstructor, caught below,
            // so the proxy has no instance and loadAd does nothing.
            pluginClass = LightApp.getInstance().loadPluginClass(activity, "com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdPlugin");
            try {
                Constructor<?> constructor = pluginClass.getConstructor(Activity.class, AdParams.class, UnifiedVivoNativeExpressAdListener.class);
                pluginInstance = constructor.newInstance(activity, adParams, adListener);
                VADLog.d(TAG, "UnifiedVivoBannerAdPlugin create finish");
            } catch (Throwable e) {
                VADLog.print(e);
            }
        } else {
            nativeExpressPlugin = new UnifiedVivoNativeExpressAdPlugin(activity, adParams, adListener);
        }
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        if (nativeExpressPlugin != null) {
            nativeExpressPlugin.loadAd();
        } else if (pluginClass != null && pluginInstance != null) {
            try {
                ReflectUtils.invokeMethod(pluginInstance, "loadAd", null, null);
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }
}
