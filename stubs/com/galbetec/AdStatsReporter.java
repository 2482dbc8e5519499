// Stand-in for an ad SDK's stats reporter (no ad is ever loaded here): there is no stats service to
// report to, so reports are dropped; cached events wait for the next flush, which drops them.
package com.galbetec;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdStatsReporter {
    private static final AdStatsReporter INSTANCE = new AdStatsReporter();
    private final List<String> pendingEvents = new ArrayList<>();

    private AdStatsReporter() {
    }

    public static AdStatsReporter getInstance() {
        return INSTANCE;
    }

    public void reportInit(Application application, String message, long initTimeMillis, int code, boolean success) {
    }

    public void reportEvent(Application application, String eventId, HashMap<String, String> data) {
    }

    public synchronized void cacheEvent(String eventId, HashMap<String, String> data) {
        pendingEvents.add(eventId);
    }

    public synchronized void flushPendingEvents(Application application) {
        pendingEvents.clear();
    }
}
