/*
 * Contract for an ad backend. It is initialized with the application, the host's EasyAdsConfig, ad
 * data and an InitCallback. It then reports its state and what it supports, and shows each ad
 * format in a given activity.
 */
package org.nordaren.easyads.base;

import android.app.Application;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import java.util.List;

import androidx.annotation.NonNull;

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
     * Lets callers check that a code ID and a network SDK are available before requesting an ad.
     */
    boolean isCodeIdExists(@NonNull String codeId);
    boolean isADNSdkExists(@NonNull String adnName);
    boolean isInitSuccess();
    @NonNull
    List<String> getSupportedRequestTypes();
    @NonNull
    String getADNSdkVersion(@NonNull String adnName);

    /**
     * Results are delivered through initCallback rather than a return value. AdnAdapter.init also
     * receives this provider, so adapters can query it.
     */
    void initialize(@NonNull Application application, @NonNull EasyAdsConfig easyAdsConfig, @NonNull EasyAdsData easyAdsData, @NonNull InitCallback initCallback);
    /**
     * Splash, feed and banner ads render into a caller-supplied container. Reward, interstitial
     * and full-video ads take only the activity.
     */
    void showSplash(@NonNull ComponentActivity componentActivity, @NonNull ViewGroup adViewContainer, @NonNull SplashAdOption splashAdOption);
    void showReward(@NonNull ComponentActivity componentActivity, @NonNull RewardAdOption rewardAdOption);
    void showInterstitial(@NonNull ComponentActivity componentActivity, @NonNull InterstitialAdOption interstitialAdOption);
    void showFullVideo(@NonNull ComponentActivity componentActivity, @NonNull FullVideoAdOption fullVideoAdOption);
    void showFeed(@NonNull ComponentActivity componentActivity, @NonNull ViewGroup adViewContainer, @NonNull FeedAdOption feedAdOption);

    void showBanner(@NonNull ComponentActivity componentActivity, @NonNull ViewGroup adViewContainer, @NonNull BannerAdOption bannerAdOption);

    void showOpenOrInstallAppDialog(@NonNull ComponentActivity componentActivity, @NonNull ShowOpenOrInstallAppDialogCallback onResult);
}
