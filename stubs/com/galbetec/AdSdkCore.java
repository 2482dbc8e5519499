// Stand-in for an ad SDK's core (no ad is ever loaded here): it only knows how long it has existed.
package com.galbetec;

import android.app.Application;
import android.os.SystemClock;

public class AdSdkCore {
    private final long createdAt = SystemClock.elapsedRealtime();

    public AdSdkCore(Application application) {
    }

    public long getUptime() {
        return SystemClock.elapsedRealtime() - createdAt;
    }
}
