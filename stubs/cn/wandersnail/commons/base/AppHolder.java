// Replacement for the maker's cn.wandersnail.commons AppHolder (not available): keeps the application
// context and tracks the app's activities through ActivityLifecycleCallbacks.
package cn.wandersnail.commons.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AppHolder implements Application.ActivityLifecycleCallbacks {
    private static final AppHolder INSTANCE = new AppHolder();
    private Application application;
    // oldest first; a resumed activity moves to the end
    private final List<Activity> activities = new ArrayList<>();

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static synchronized void initialize(Application application) {
        if (INSTANCE.application != application) {
            // a new application is a new process: the activities held are another's
            application.registerActivityLifecycleCallbacks(INSTANCE);
            INSTANCE.activities.clear();
        }
        INSTANCE.application = application;
    }

    public Context getContext() {
        return application;
    }

    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    public synchronized Activity getActivity(String className) {
        for (Activity a : activities) {
            if (a.getClass().getName().equals(className) && !a.isDestroyed()) return a;
        }
        return null;
    }

    public synchronized boolean isAllFinished() {
        for (Activity a : activities) {
            if (!a.isFinishing()) return false;
        }
        return true;
    }

    public void finishAll() {
        List<Activity> list;
        synchronized (this) {
            list = new ArrayList<>(activities);
        }
        for (Activity a : list) {
            if (!a.isFinishing()) a.finish();
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        if (activities.remove(activity)) activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
