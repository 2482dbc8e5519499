// Stand-in for the vivo ad SDK (no ad is ever loaded here): told when an ad fails.
package com.vivo.mobilead.unified.vnative;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface ProVivoNativeAdListener {
    void onAdFailed(VivoAdError error);
}
