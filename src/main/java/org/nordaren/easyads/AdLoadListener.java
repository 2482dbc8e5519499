/*
 * Callback receiving a load outcome together with a nullable ad instance.
 */
package org.nordaren.easyads;

import androidx.annotation.Nullable;

import org.nordaren.easyads.base.IAd;

public interface AdLoadListener {
    void onLoadResult(@Nullable IAd ad, boolean success);
}
