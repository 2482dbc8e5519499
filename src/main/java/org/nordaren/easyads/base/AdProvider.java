package org.nordaren.easyads.base;

import android.app.Application;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import java.util.List;

import annotations.NonNull2;

import org.nordaren.easyads.EasyAdsConfig;
import org.nordaren.easyads.InitCallback;
import org.nordaren.easyads.bean.EasyAdsData;
import org.nordaren.easyads.option.BannerAdOption;
import org.nordaren.easyads.option.FeedAdOption;
import org.nordaren.easyads.option.FullVideoAdOption;
import org.nordaren.easyads.option.InterstitialAdOption;
import org.nordaren.easyads.option.RewardAdOption;
import org.nordaren.easyads.option.SplashAdOption;

public interface AdProvider {

    boolean isInitialized();
    /**
     * codeId and adnName are declared non-null; pass a real string, not null.
     */
    boolean isCodeIdExists(@NonNull2 String codeId);
    boolean isADNSdkExists(@NonNull2 String adnName);
    /**
     * This is separate from isInitialized, so an initialization that has finished can still report
     * failure.
     */
    boolean isInitSuccess();
    @NonNull2
    List<String> getSupportedRequestTypes();
    /**
     * Declared non-null, so an unknown adnName must still yield a string rather than null.
     */
    @NonNull2
    String getADNSdkVersion(@NonNull2 String adnName);

    void initialize(@NonNull2 Application application, @NonNull2 EasyAdsConfig easyAdsConfig, @NonNull2 EasyAdsData easyAdsData, @NonNull2 InitCallback initCallback);
    /**
     * Splash, feed and banner render into the given container. Reward, interstitial and full-video
     * take only the activity and option.
     */
    void showSplash(@NonNull2 ComponentActivity componentActivity, @NonNull2 ViewGroup adViewContainer, @NonNull2 SplashAdOption splashAdOption);
    void showReward(@NonNull2 ComponentActivity componentActivity, @NonNull2 RewardAdOption rewardAdOption);
    void showInterstitial(@NonNull2 ComponentActivity componentActivity, @NonNull2 InterstitialAdOption interstitialAdOption);
    void showFullVideo(@NonNull2 ComponentActivity componentActivity, @NonNull2 FullVideoAdOption fullVideoAdOption);
    void showFeed(@NonNull2 ComponentActivity componentActivity, @NonNull2 ViewGroup adViewContainer, @NonNull2 FeedAdOption feedAdOption);

    void showBanner(@NonNull2 ComponentActivity componentActivity, @NonNull2 ViewGroup adViewContainer, @NonNull2 BannerAdOption bannerAdOption);

    void showOpenOrInstallAppDialog(@NonNull2 ComponentActivity componentActivity, @NonNull2 ShowOpenOrInstallAppDialogCallback onResult);
}
