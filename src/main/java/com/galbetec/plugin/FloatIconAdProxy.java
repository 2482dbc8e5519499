/*
 * Wraps a floating-icon ad so callers use one interface whether the ad comes from a runtime-loaded
 * plugin class or from the directly linked class. The constructor picks the path once from
 * PluginGate and fills at most one of the two fields. Each later method calls the direct object if
 * it is present, otherwise calls the same-named plugin method by reflection, and otherwise does
 * nothing.
 */
package com.galbetec.plugin;

import android.app.Activity;

import com.vivo.adloadsdk.LightApp;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdPlugin;
import com.vivo.mobilead.util.VADLog;
import com.vivo.mobilead.utils.ReflectUtils;
import com.galbetec.PluginGate;

/**
 * 浮标广告请求
 */
public class FloatIconAdProxy {

    private static final String TAG = "e";

    /**
     * Set only when the gate is off at construction; every dispatch method checks it first, so it
     * wins over the plugin object.
     */
    private UnifiedVivoFloatIconAdPlugin floatIconPlugin;
    private Object pluginInstance;

    public FloatIconAdProxy(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener adListener) {
        if (PluginGate.isEnabled()) {
            Class<?> pluginClass = LightApp.getInstance().loadPluginClass(activity, "com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdPlugin");
            try {
                // If creation throws, pluginInstance stays null and every later call on this proxy
                // does nothing.
                pluginInstance = ReflectUtils.newInstance(pluginClass, new Class[]{Activity.class, AdParams.class, UnifiedVivoFloatIconAdListener.class}, new Object[]{activity, adParams, adListener});
                VADLog.d(TAG, "UnifiedVivoFloatIconAdPlugin create finish");
            } catch (Throwable e) {
                VADLog.print(e);
            }
        } else {
            floatIconPlugin = new UnifiedVivoFloatIconAdPlugin(activity, adParams, adListener);
        }
    }

    /**
     * 请求广告
     */
    public void loadAd() {
        if (floatIconPlugin != null) {
            floatIconPlugin.loadAd();
        } else if (pluginInstance != null) {
            try {
                ReflectUtils.invokeMethod(pluginInstance, "loadAd", null, null);
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }

    /**
     * 展示广告
     * @param activity activity
     */
    public void showAd(Activity activity) {
        if (floatIconPlugin != null) {
            floatIconPlugin.showAd(activity);
        } else if (pluginInstance != null) {
            try {
                // Reflective lookup matches on parameter types, so this call and the
                // three-argument one in showAdAt resolve to different plugin overloads.
                ReflectUtils.invokeMethod(pluginInstance, "showAd", new Class[]{Activity.class}, new Object[]{activity});
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }

    /**
     * 在指定位置展示广告
     * @param activity activity
     * @param fromX 浮标的x坐标
     * @param fromY 浮标的y坐标
     */
    public void showAdAt(Activity activity, int fromX, int fromY) {
        if (floatIconPlugin != null) {
            floatIconPlugin.showAd(activity, fromX, fromY);
        } else if (pluginInstance != null) {
            try {
                // The coordinates are boxed in the argument array but looked up with int.class,
                // which matches a plugin method that takes primitive ints.
                ReflectUtils.invokeMethod(pluginInstance, "showAd", new Class[]{Activity.class, int.class, int.class}, new Object[]{activity, fromX, fromY});
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }

    /**
     * 销毁浮标广告
     */
    public void destroy() {
        if (floatIconPlugin != null) {
            floatIconPlugin.destroy();
        } else if (pluginInstance != null) {
            try {
                ReflectUtils.invokeMethod(pluginInstance, "destroy", null, null);
            } catch (Exception e) {
                VADLog.print(e);
            }
        }
    }
}
