// Stand-in for the vivo ad SDK (no ad is ever loaded here): there is no report service, so nothing is reported.
package com.vivo.mobilead.util;

public final class ReportUtil {
    private ReportUtil() {
    }

    public static void reportGdtAdRequest(String cloudId, int adType) {
    }
}
