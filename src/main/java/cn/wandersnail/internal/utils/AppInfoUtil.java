/*
 * Reports the app's package name, version, channel and name. Values come from public static fields
 * of a BuildConfig class, which setAppBuildConfigClass must register first. Before that, or when a
 * field is missing or can't be read, strings fall back to empty and the version code to 0. The
 * Context overloads for version ask the package manager first and fall back to those fields.
 */
package cn.wandersnail.internal.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;

import cn.wandersnail.internal.api.API;

/**
 * The app's identity: BuildConfig values read by reflection, with the package manager where a context is given.
 */
public final class AppInfoUtil {
    private static Class<?> buildConfigClass;

    private AppInfoUtil() {
    }

    public static void setAppBuildConfigClass(Class<?> cls) {
        buildConfigClass = cls;
    }

    private static Object field(String name) {
        if (buildConfigClass == null) {
            return null;
        }
        try {
            // getField finds only public fields, including inherited ones. get(null) works because
            // the fields are static.
            Field f = buildConfigClass.getField(name);
            return f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String stringField(String name) {
        Object v = field(name);
        return v == null ? "" : v.toString();
    }

    public static String getPackageName() {
        return stringField("APPLICATION_ID");
    }

    public static int getVersionCode() {
        Object v = field("VERSION_CODE");
        // Only a boxed Integer counts; a field of any other type also gives 0.
        return v instanceof Integer ? (Integer) v : 0;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // getLongVersionCode needs API 28. The cast to int keeps the low 32 bits of the long
        // version code.
        return info == null ? getVersionCode() : (int) info.getLongVersionCode();
    }

    public static String getVersionName() {
        return stringField("VERSION_NAME");
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? getVersionName() : info.versionName;
    }

    public static String getChannel() {
        return stringField("APP_CHANNEL");
    }

    public static String getChannel(Context context) {
        // The context is ignored; the channel always comes from the BuildConfig field.
        return getChannel();
    }

    public static String getChannelCode() {
        return stringField("APP_CHANNEL_CODE");
    }

    public static CharSequence getAppName() {
        Context context = API.inst().getApplication();
        // Returns an empty label instead of failing when the API instance holds no application.
        return context == null ? "" : getAppName(context);
    }

    public static CharSequence getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }

    public static boolean isWXInstalled(Context context) {
        try {
            // Checks presence by package name; NameNotFoundException is taken to mean the app is
            // not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
