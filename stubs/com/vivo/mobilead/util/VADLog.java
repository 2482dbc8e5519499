// Stand-in for the vivo ad SDK (no ad is ever loaded here): the SDK's log, written to android.util.Log.
package com.vivo.mobilead.util;

import android.util.Log;

public final class VADLog {
    private VADLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void print(Throwable e) {
        Log.w("VADLog", e);
    }
}
