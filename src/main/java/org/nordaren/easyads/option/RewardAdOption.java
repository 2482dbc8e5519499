/*
 * Carries the settings for a rewarded ad request as plain fields with getters and setters: the
 * listener for its events, a loading mask, and the forceShow and ignoreLimit flags, which start
 * false.
 */
package org.nordaren.easyads.option;

import org.nordaren.easyads.AdListener;
import org.nordaren.easyads.LoadingMask;

public class RewardAdOption {
    /**
     * A {@link org.nordaren.easyads.RewardAdListener}.
     */
    private AdListener listener;
    /**
     * Optional; the getter returns null until setLoadingMask is called, so callers must allow for
     * no mask.
     */
    private LoadingMask loadingMask;
    /**
     * Show as soon as loaded.
     */
    private boolean forceShow;
    /**
     * Show even past the interval and daily limits of the ad type.
     */
    private boolean ignoreLimit;

    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public LoadingMask getLoadingMask() {
        return loadingMask;
    }

    public void setLoadingMask(LoadingMask loadingMask) {
        this.loadingMask = loadingMask;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    public boolean getIgnoreLimit() {
        return ignoreLimit;
    }

    public void setIgnoreLimit(boolean ignoreLimit) {
        this.ignoreLimit = ignoreLimit;
    }
}
