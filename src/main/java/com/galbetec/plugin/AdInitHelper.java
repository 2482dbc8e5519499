/*
 * Runs the ad SDK's one-time global startup, either through a plugin class loaded at runtime or
 * directly when PluginGate is off. init2 prepares the plugin loader first, then starts
 * initialization with a wrapped callback. On a failure along the plugin path, fallbackInit
 * switches the gate off and initializes directly. The initialized flag is shared with the loader's
 * event callback, which caches events until success and then flushes them. createCore lazily
 * builds one shared core from the application that init2 stored.
 */
package com.galbetec.plugin;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.adloadsdk.LightApp;
import com.vivo.adloadsdk.activity.PluginApplication;
import com.vivo.adloadsdk.manager.entity.f;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdHelper;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VADLog;
import com.vivo.mobilead.utils.ReflectUtils;
import com.vivo.mobilead.utils.SafeVInitCallback;
import com.galbetec.AdSdkCore;
import com.galbetec.AdStatsReporter;
import com.galbetec.PluginGate;

import java.util.HashMap;

/**
 * 广告sdk全局初始化
 */
public class AdInitHelper {

    /**
     * Created by createCore under double-checked locking; volatile, so the unlocked null check
     * sees a fully built object.
     */
    private volatile AdSdkCore core; // sdk核心
    private Application application;

    /**
     * Written in the wrapped init callbacks and read by init2 and by the loader's event callback;
     * volatile keeps those reads current across threads.
     */
    private volatile boolean initialized; // 是否初始化成功
    private long initTimeMillis;

    public static AdInitHelper getInstance() {
        return SingletonHolder.instance;
    }

    public void init2(Application application, final VAdConfig config, String testServer, boolean agreePrivacy, final VInitCallback callback) {
        // A repeat call after success does no work and only signals success again. A call after a
        // failure finds initialized false and runs the whole sequence again.
        if (initialized) {
            if (callback != null) {
                try {
                    callback.suceess();
                } catch (Throwable ignore) {}
            }
            return;
        }
        this.application = application;
        initTimeMillis = System.currentTimeMillis();
        // Runs before any initialization, so the event callback is registered and any ready plugin
        // application is attached before init starts.
        initLightApp(application);
        final Application finalApplication = application;
        final VInitCallback finalCallback = callback;
        // On failure while the gate is still on, init retries once directly through this same
        // wrapper. fallbackInit turns the gate off, so a second failure goes straight to the
        // caller and cannot loop.
        VInitCallback wrapCallback = new SafeVInitCallback(finalCallback) {
            @Override
            public void failed(VivoAdError error) {
                initialized = false;
                if (PluginGate.isEnabled()) {
                    fallbackInit(finalApplication, config, this, -1, "init plugin error");
                } else {
                    super.failed(error);
                }
            }

            @Override
            public void suceess() {
                super.suceess();
                // Set after the caller's success callback and before the flush, so events arriving
                // from now on are reported directly instead of cached.
                initialized = true;
                AdStatsReporter.getInstance().reportInit(finalApplication, "", initTimeMillis, 1, initialized);
                // 补报sdk初始化过程中的事件
                AdStatsReporter.getInstance().flushPendingEvents(finalApplication);
            }
        };
        if (!PluginGate.isEnabled()) { // 没有预加载插件，直接初始化
            VivoAdHelper.from().applicationInit(application, config, wrapCallback);
        } else { // 使用预加载的插件初始化
            try {
                Class<?> loadPluginClass = LightApp.getInstance().loadPluginClass(application, "com.vivo.mobilead.manager.GalbeTecManagerPlugin");
                if (loadPluginClass == null) {
                    PluginGate.setEnabled(false);
                    fallbackInit(application, config, wrapCallback, -1, "loadPluginClass com.vivo.mobilead.manager.GalbeTecManagerPlugin error");
                    return;
                }
                // getInstance is static and takes no arguments, so it is invoked with a null
                // receiver.
                Object instance = loadPluginClass.getMethod("getInstance").invoke(null);
                if (instance == null) {
                    VADLog.e("AdInitHelper", "Failed to get plugin instance");
                    fallbackInit(application, config, wrapCallback, -1, "Plugin instance is null");
                    return;
                }
                // useTestServer is called only for a non-empty string. Privacy consent is set
                // before init, so it is in place when the plugin starts.
                if (!TextUtils.isEmpty(testServer)) {
                    ReflectUtils.invokeMethod(instance, "useTestServer", new Class[]{String.class}, new Object[]{testServer});
                }
                ReflectUtils.invokeMethod(instance, "setAgreePrivacyStrategy", new Class[]{boolean.class}, new Object[]{agreePrivacy});
                ReflectUtils.invokeMethod(instance, "init", new Class[]{Application.class, VAdConfig.class, VInitCallback.class}, new Object[]{application, config, wrapCallback});
            } catch (Exception e) {
                VADLog.print(e);
                fallbackInit(application, config, wrapCallback, -1, e.getMessage());
            }
        }
    }

    private void fallbackInit(Application application, VAdConfig config, VInitCallback callback, int errorCode, String errorMsg) {
        PluginGate.setEnabled(false);
        VivoAdHelper.from().applicationInit(application, config, callback);
        // Reports the plugin-path failure with the given code and message. The direct init's own
        // outcome is reported later by the wrapped callback.
        AdStatsReporter.getInstance().reportInit(application, errorMsg, initTimeMillis, errorCode, true);
    }

    private void initLightApp(final Application application) {
        LightApp.getInstance().setOpenSafetyCheck(true);
        LightApp.getInstance().init(application, new com.vivo.adloadsdk.datareporter.b() {
            @Override
            public void a(String eventId, HashMap<String, String> data) {
                VADLog.d("App", eventId + "  " + data);
                // Only event id "243" reaches the stats reporter; every other event is only
                // logged.
                if (TextUtils.equals(eventId, "243")) {
                    if (initialized) { // 已初始化，直接上报数据
                        AdStatsReporter.getInstance().reportEvent(application, eventId, data);
                    } else { // 还未初始化，先缓存事件，在sdk初始化成功后补发
                        AdStatsReporter.getInstance().cacheEvent(eventId, data);
                    }
                }
            }
        });
        // Attaches the plugin's application to the host only when the loader has a ready plugin
        // and an application object for it; otherwise nothing is attached.
        f readyPlugin = LightApp.getInstance().getReadyPlugin();
        if (readyPlugin != null) {
            PluginApplication pluginApplication = LightApp.getInstance().getApplication(readyPlugin.a);
            if (pluginApplication != null) {
                PluginGate.attachPluginApplication(application, pluginApplication);
            }
        }
    }

    public Application getApplication2() {
        return application;
    }

    /**
     * 获取sdk核心的时长，核心未创建时返回0
     */
    public long getCoreUptime() {
        return core != null ? core.getUptime() : 0;
    }

    /**
     * 初始化sdk核心
     */
    public void createCore() {
        // The outer check skips the lock once the core exists, and the inner check stops two
        // racing threads from both creating one. The core takes the application stored by init2,
        // which is null if init2 has not run.
        if (core == null) {
            synchronized (this) {
                if (core == null) {
                    core = new AdSdkCore(application);
                }
            }
        }
        // Runs on every call, not only on first creation, so PluginGate is handed the same core
        // each time.
        PluginGate.setCore(core);
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that happen once.
     */
    private static class SingletonHolder {
        private static final AdInitHelper instance = new AdInitHelper();
    }
}
