// Stand-in for an ad SDK's plugin gate (no ad is ever loaded here): no ad plugin is preloaded, so
// the gate starts closed.
package com.galbetec;

import android.app.Application;

import com.vivo.adloadsdk.activity.PluginApplication;

public final class PluginGate {
    private static volatile boolean enabled;
    private static volatile AdSdkCore core;

    private PluginGate() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void attachPluginApplication(Application application, PluginApplication pluginApplication) {
    }

    public static void setCore(AdSdkCore sdkCore) {
        core = sdkCore;
    }
}
