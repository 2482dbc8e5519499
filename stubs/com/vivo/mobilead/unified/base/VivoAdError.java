// Stand-in for the vivo ad SDK (no ad is ever loaded here): why an ad or the SDK failed.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The one error this stand-in gives. */
    public static VivoAdError noAd() {
        return new VivoAdError(-1, "no ad SDK here");
    }
}
