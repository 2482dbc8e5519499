/*
 * Wraps a splash ad that is built in createPlugin rather than in the constructor. loadAd and
 * destroy go either to the directly linked class or to a reflective plugin instance.
 */
package com.galbetec.plugin;

import android.content.Context;

import com.vivo.adloadsdk.LightApp;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.splash.pro.ProVivoSplashAdListener;
import com.vivo.mobilead.unified.splash.pro.ProVivoSplashAdPlugin;
import com.vivo.mobilead.util.VADLog;
import com.vivo.mobilead.utils.ReflectUtils;
import com.galbetec.PluginGate;

/**
 * 开屏广告请求
 */
public class SplashAdProxy {

    private static final String TAG = "c";

    private ProVivoSplashAdPlugin splashAdPlugin;
    private Object pluginInstance;

    /**
     * 销毁开屏广告
     */
    public void destroy() {
        // Before createPlugin, or after a failed plugin creation, both fields are null and destroy
        // does nothing.
        if (splashAdPlugin != null) {
            splashAdPlugin.destroy();
        } else if (pluginInstance != null) {
            try {
                ReflectUtils.invokeMethod(pluginInstance, "destroy", null, null);
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }

    public void createPlugin(Context context, ProVivoSplashAdListener adListener, AdParams adParams) {
        // The gate is read on each call and earlier fields are not cleared. If both fields end up
        // set, the direct object wins in every method.
        if (PluginGate.isEnabled()) {
            Class<?> pluginClass = LightApp.getInstance().loadPluginClass(context, "com.vivo.mobilead.unified.splash.pro.ProVivoSplashAdPlugin");
            try {
                // The constructor order here is Context, listener, AdParams, unlike the other
                // proxies, and the type array must follow that order.
                pluginInstance = ReflectUtils.newInstance(pluginClass, new Class[]{Context.class, ProVivoSplashAdListener.class, AdParams.class}, new Object[]{context, adListener, adParams});
                VADLog.d(TAG, "ProVivoSplashAdPlugin create finish");
            } catch (Throwable e) {
                VADLog.print(e);
            }
        } else {
            splashAdPlugin = new ProVivoSplashAdPlugin(context, adListener, adParams);
        }
    }

    /**
     * 请求开屏广告
     */
    public void loadAd() {
        if (splashAdPlugin != null) {
            splashAdPlugin.loadAd();
        } else if (pluginInstance != null) {
            try {
                ReflectUtils.invokeMethod(pluginInstance, "loadAd", null, null);
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }
}
