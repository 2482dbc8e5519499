// Replacement for the maker's cn.wandersnail.commons Logger (not available): android.util.Log behind a
// level mask (V=2, D=4, I=8, W=16, E=32); nothing is printed by default.
package cn.wandersnail.commons.util;

import android.util.Log;

public class Logger {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 4;
    public static final int INFO = 8;
    public static final int WARN = 16;
    public static final int ERROR = 32;
    private static volatile int printLevel = 0;

    public static void setPrintLevel(int mask) {
        printLevel = mask;
    }

    private static boolean on(int level) {
        return (printLevel & level) != 0;
    }

    public static void d(String tag, String msg) {
        if (on(DEBUG)) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (on(INFO)) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (on(WARN)) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (on(ERROR)) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        if (on(ERROR)) Log.e(tag, String.valueOf(msg), t);
    }
}
