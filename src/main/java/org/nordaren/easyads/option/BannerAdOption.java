/*
 * Options for a banner ad: only the listener for its callbacks, null until set.
 */
package org.nordaren.easyads.option;

import org.nordaren.easyads.AdListener;

public class BannerAdOption {
    private AdListener listener;

    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }
}
