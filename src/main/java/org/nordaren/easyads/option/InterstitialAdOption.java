/*
 * Holds the settings for an interstitial ad request: a listener for its events and two flags,
 * loadOnly and vertical, each with a plain getter and setter; the fields start null or false.
 */
package org.nordaren.easyads.option;

import org.nordaren.easyads.AdListener;

public class InterstitialAdOption {
    private AdListener listener;
    private boolean loadOnly;
    private boolean vertical;

    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean getLoadOnly() {
        return loadOnly;
    }

    public void setLoadOnly(boolean loadOnly) {
        this.loadOnly = loadOnly;
    }

    public boolean getVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
