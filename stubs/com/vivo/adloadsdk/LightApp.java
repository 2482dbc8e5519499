// Stand-in for the vivo ad SDK (no ad is ever loaded here): the ad plugin loader. No plugin is ever downloaded, so none is ready and no plugin class
// loads.
package com.vivo.adloadsdk;

import android.app.Application;
import android.content.Context;

import com.vivo.adloadsdk.activity.PluginApplication;
import com.vivo.adloadsdk.datareporter.b;
import com.vivo.adloadsdk.manager.entity.f;

public final class LightApp {
    private static final LightApp INSTANCE = new LightApp();

    private LightApp() {
    }

    public static LightApp getInstance() {
        return INSTANCE;
    }

    public void setOpenSafetyCheck(boolean open) {
    }

    public void init(Application application, b reporter) {
    }

    public f getReadyPlugin() {
        return null;
    }

    public PluginApplication getApplication(String pluginName) {
        return null;
    }

    public Class<?> loadPluginClass(Context context, String className) {
        return null;
    }
}
