package org.nordaren.easyads;

import annotations.Nullable2;

import org.nordaren.easyads.base.IAd;

public interface AdLoadListener {
    /**
     * ad is nullable, so callers should null-check it rather than rely on success alone.
     */
    void onLoadResult(@Nullable2 IAd ad, boolean success);
}
