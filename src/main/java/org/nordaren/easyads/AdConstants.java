/*
 * String constants shared across the ad layer: ad network names, ad format types, display names,
 * and keys for show history and timing records. Interface fields are implicitly public static
 * final.
 */
package org.nordaren.easyads;

public interface AdConstants {
    /**
     * These lowercase network names must match the literals that BdAd.getAdnCode switches on
     * ("ks", "pangle", "gdt", "sigmob"). If a value changes here, that mapping falls back to code
     * 10.
     */
    String gdtName = "gdt";
    String takuName = "taku";
    String oppoName = "oppo";
    String vivoName = "vivo";
    String pangleName = "pangle";
    String ksName = "ks";
    String baiduName = "baidu";
    String admobName = "admob";
    String mintegralName = "mintegral";
    String sigmobName = "sigmob";
    String huaweiName = "huawei";
    String beiziName = "beizi";
    String mimoName = "mimo";
    String noneName = "none";

    /**
     * Orientation is encoded in the type string, so each vertical or landscape variant is its own
     * identifier.
     */
    String rewardVerticalType = "reward_vertical";
    String rewardLandscapeType = "reward_landscape";
    String splashType = "splash";
    String feedType = "feed";
    String bannerType = "banner";
    String interstitialVerticalType = "interstitial_vertical";
    String interstitialLandscapeType = "interstitial_landscape";
    String fullVideoVerticalType = "full_video_vertical";
    String fullVideoLandscapeType = "full_video_landscape";

    String groMoreName = "GroMore";
    String takuDisplayName = "Taku";

    String showHistoryKey = "ad_show_history";
    String dailyShowTimesKey = "ad_show_daily_times";
    String firstShowTimeKey = "ad_first_show_time";
    String lastShowTimeKey = "ad_last_show_time";
}
