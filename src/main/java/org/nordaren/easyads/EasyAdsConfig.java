/*
 * Host-supplied configuration that the ad layer reads. It gives boolean permission and behaviour
 * switches, device and account identifiers, a channel, currency rates and location. Most getters
 * are nullable, so callers must handle absent values.
 */
package org.nordaren.easyads;

import android.content.pm.PackageInfo;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.nordaren.easyads.bean.GeoInfo;

public interface EasyAdsConfig {
    boolean canInstallPackage();

    boolean canReadAppList();

    boolean canReadLocation();

    boolean canReadMacAddress();

    boolean canInit();

    boolean canShowAd();

    boolean canUseAndroidId();

    boolean canUseStorage();

    boolean isDebugMode();

    boolean isLogEnabled();

    boolean isPersonalAdsEnabled();

    boolean isProgrammaticAdsEnabled();

    boolean supportMultiProcess();

    boolean shakable();

    @Nullable
    String getGroMoreLocalConfig(@NonNull String adnName, @NonNull String adnInitConfig);

    @Nullable
    List<PackageInfo> getInstallPackageInfoList();

    @Nullable
    String getAndroidId();

    @Nullable
    String getMacAddress();

    @Nullable
    String getOaid();

    @Nullable
    String getWxAppId();

    @Nullable
    String getWxOpenId();

    /**
     * Marked non-null, unlike most getters here, so implementations must always return a channel
     * string.
     */
    @NonNull
    String channel();

    /**
     * A null return means no rate is available, so callers need a fallback before converting
     * amounts.
     */
    @Nullable
    Double getCurrencyExRate(@NonNull String baseCurrencyCode, @NonNull String targetCurrencyCode);

    @Nullable
    GeoInfo getLocation();

    /**
     * The return type is boxed and nullable, so callers must handle null as well as true and
     * false.
     */
    @Nullable
    Boolean isWxInstalled();

    @Nullable
    String opensdkVer();
}
