package org.nordaren.easyads.base;

import annotations.NonNull2;

import org.nordaren.easyads.InitCallback;

public interface AdnAdapter {
    @NonNull2
    String getSDKVersion();
    /**
     * This takes the owning provider and reports its outcome through initCallback.
     */
    void init(@NonNull2 AdProvider adProvider, @NonNull2 InitCallback initCallback);
}
