/*
 * Per-network adapter that reports its SDK version and initializes against an AdProvider through
 * an InitCallback.
 */
package org.nordaren.easyads.base;

import androidx.annotation.NonNull;

import org.nordaren.easyads.InitCallback;

public interface AdnAdapter {
    @NonNull
    String getSDKVersion();
    void init(@NonNull AdProvider adProvider, @NonNull InitCallback initCallback);
}
