/*
 * Options for a full-screen video ad, held as plain fields with getters and setters. The listener
 * and loading mask start null, and loadOnly and vertical start false, until a caller sets them.
 */
package org.nordaren.easyads.option;

import org.nordaren.easyads.AdListener;
import org.nordaren.easyads.LoadingMask;

public class FullVideoAdOption {
    private AdListener listener;
    /**
     * Same name and default as FeedAdOption's loadOnly flag; it stays false unless set.
     */
    private boolean loadOnly;
    private boolean vertical;
    private LoadingMask loadingMask;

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

    public LoadingMask getLoadingMask() {
        return loadingMask;
    }

    public void setLoadingMask(LoadingMask loadingMask) {
        this.loadingMask = loadingMask;
    }
}
