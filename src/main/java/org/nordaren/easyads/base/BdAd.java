package org.nordaren.easyads.base;

import androidx.annotation.Nullable;

public interface BdAd {

    // Maps an ADN name to its numeric code; unknown or null names map to 10.
    default int getAdnCode(@Nullable  String adnName) {
        if (adnName == null)
            return 10;
        // Matching is case-sensitive, so "Pangle" or "GDT" fall through to 10.
        switch (adnName) {
            case "ks":
                return 3;
            case "pangle":
                return 1;
            case "gdt":
                return 2;
            case "sigmob":
                return 4;
        }

        return 10;
    }
}
