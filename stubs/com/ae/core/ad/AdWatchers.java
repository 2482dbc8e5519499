// Stand-in for an ad SDK's init watchers (no ad is ever loaded here): every app id counts as
// normal, so listeners pass through unwrapped.
package com.ae.core.ad;

public final class AdWatchers {
    private static final AdWatchers INSTANCE = new AdWatchers();
    private static final InitWatcher WATCHER = new InitWatcher();

    private AdWatchers() {
    }

    public static AdWatchers getInstance() {
        return INSTANCE;
    }

    public InitWatcher getInitWatcher(int type) {
        return WATCHER;
    }

    public static final class InitWatcher {
        public boolean isAppIdNormal() {
            return true;
        }
    }
}
