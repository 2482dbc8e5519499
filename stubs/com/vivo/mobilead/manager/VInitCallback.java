// Stand-in for the vivo ad SDK (no ad is ever loaded here): the result of the SDK's init.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
