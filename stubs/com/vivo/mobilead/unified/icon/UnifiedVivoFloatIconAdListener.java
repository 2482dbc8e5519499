// Stand-in for the vivo ad SDK (no ad is ever loaded here): told when an ad fails.
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconAdListener {
    void onAdFailed(VivoAdError error);
}
