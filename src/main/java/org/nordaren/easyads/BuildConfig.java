package org.nordaren.easyads;

public final class BuildConfig {
    public static final String SDK_VERSION = "3.0.0";
}
