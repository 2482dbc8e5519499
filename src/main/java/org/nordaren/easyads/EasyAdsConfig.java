package org.nordaren.easyads;

import android.content.pm.PackageInfo;

import java.util.List;

import annotations.NonNull2;
import annotations.Nullable2;

import org.nordaren.easyads.bean.GeoInfo;

/**
 * Host-side switches and data sources; getters marked nullable may return null and need a
 * fallback.
 */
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

    @Nullable2
    String getGroMoreLocalConfig(@NonNull2 String adnName, @NonNull2 String adnInitConfig);

    @Nullable2
    List<PackageInfo> getInstallPackageInfoList();

    @Nullable2
    String getAndroidId();

    @Nullable2
    String getMacAddress();

    @Nullable2
    String getOaid();

    @Nullable2
    String getWxAppId();

    @Nullable2
    String getWxOpenId();

    /**
     * The only string getter declared non-null, so implementations must always supply a channel.
     */
    @NonNull2
    String channel();

    /**
     * Nullable, so a missing rate for the currency pair has to be handled by the caller.
     */
    @Nullable2
    Double getCurrencyExRate(@NonNull2 String baseCurrencyCode, @NonNull2 String targetCurrencyCode);

    @Nullable2
    GeoInfo getLocation();

    /**
     * A boxed Boolean allows null as a third state beside true and false.
     */
    @Nullable2
    Boolean isWxInstalled();

    @Nullable2
    String opensdkVer();
}
