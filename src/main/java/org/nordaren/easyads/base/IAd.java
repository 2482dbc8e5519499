package org.nordaren.easyads.base;

/**
 * An ad that EasyAds created: shown once ready, destroyed when done with.
 */
public interface IAd {
    boolean isReady();

    void show();

    void destroy();
}
