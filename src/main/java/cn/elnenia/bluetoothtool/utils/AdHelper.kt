/*
 * Wraps EasyAds with checks for configured code ids and with show calls that degrade when the SDK
 * is not ready. Each has* method asks whether a code id key exists. For orientation-specific
 * formats, either the vertical or the landscape key is enough. Each show* method forwards to
 * EasyAds when isReady is true. Otherwise it first reports failure to the caller, then asks
 * AppConfigHelper to initialize EasyAds so a later call can succeed, and finally logs an error.
 * The failed request itself is never retried.
 */
package cn.elnenia.bluetoothtool.utils

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.option.BannerAdOption
import org.nordaren.easyads.option.FeedAdOption
import org.nordaren.easyads.option.FullVideoAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SplashAdOption

object AdHelper {
    /**
     * 判断配置中是否存在【横幅广告】
     */
    fun hasBanner(): Boolean {
        return EasyAds.isCodeIdExists("banner")
    }

    /**
     * 判断配置中是否存在【信息流广告】
     */
    fun hasFeed(): Boolean {
        return EasyAds.isCodeIdExists("feed")
    }

    /**
     * 判断配置中是否存在【全屏插屏视频广告】
     */
    fun hasFullVideo(): Boolean {
        // This returns true if either orientation is configured and does not say which one, so the
        // caller must still pick a variant that exists.
        return EasyAds.isCodeIdExists("full_video_vertical")
                || EasyAds.isCodeIdExists("full_video_landscape")
    }

    /**
     * 判断配置中是否存在【插屏广告】
     */
    fun hasInterstitial(): Boolean {
        return EasyAds.isCodeIdExists("interstitial_vertical")
                || EasyAds.isCodeIdExists("interstitial_landscape")
    }

    /**
     * 判断配置中是否存在【激励视频广告】
     */
    fun hasReward(): Boolean {
        return EasyAds.isCodeIdExists("reward_vertical")
                || EasyAds.isCodeIdExists("reward_landscape")
    }

    /**
     * 判断配置中是否存在【开屏广告】
     */
    fun hasSplash(): Boolean {
        return EasyAds.isCodeIdExists("splash")
    }

    /**
     * 显示【横幅广告】
     */
    fun showBanner(activity: ComponentActivity, container: ViewGroup, option: BannerAdOption) {
        if (EasyAds.isReady()) {
            EasyAds.showBanner(activity, container, option)
        } else {
            // The safe call means an option without a listener gets no failure notice at all. A
            // null error is passed because no SDK error exists here.
            option.listener?.onLoadFail(null)
            // Initialization is started only after the caller has been told of the failure, so the
            // current show attempt stays failed.
            AppConfigHelper.initEasyAds()
            EasyAds.logger.e("横幅不支持显示，EasyAds未初始化")
        }
    }

    /**
     * 显示【信息流广告】
     */
    fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedAdOption) {
        if (EasyAds.isReady()) {
            // The indicator text is set only on the ready path, before showFeed, so the ad is
            // rendered with that label.
            option.setAdIndicatorContent("第三方广告，非本APP内容")
            EasyAds.showFeed(activity, container, option)
        } else {
            option.listener?.onLoadFail(null)
            AppConfigHelper.initEasyAds()
            EasyAds.logger.e("信息流不支持显示，EasyAds未初始化")
        }
    }

    /**
     * 显示【全屏插屏视频广告】
     */
    fun showFullVideo(activity: ComponentActivity, option: FullVideoAdOption) {
        if (EasyAds.isReady()) {
            EasyAds.showFullVideo(activity, option)
        } else {
            option.listener?.onLoadFail(null)
            AppConfigHelper.initEasyAds()
            EasyAds.logger.e("插屏不支持显示，EasyAds未初始化")
        }
    }

    /**
     * 显示【插屏广告】
     */
    fun showInterstitial(activity: ComponentActivity, option: InterstitialAdOption) {
        if (EasyAds.isReady()) {
            EasyAds.showInterstitial(activity, option)
        } else {
            option.listener?.onLoadFail(null)
            AppConfigHelper.initEasyAds()
            EasyAds.logger.e("插屏不支持显示，EasyAds未初始化")
        }
    }

    /**
     * 显示【激励视频广告】
     */
    fun showReward(activity: ComponentActivity, option: RewardAdOption) {
        if (EasyAds.isReady()) {
            EasyAds.showReward(activity, option)
        } else {
            option.listener?.onLoadFail(null)
            AppConfigHelper.initEasyAds()
            EasyAds.logger.e("激励视频不支持显示，EasyAds未初始化")
        }
    }

    /**
     * 显示【开屏广告】
     */
    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption) {
        if (EasyAds.isReady()) {
            EasyAds.showSplash(activity, container, option)
        } else {
            // Splash reports through onFinish(false) rather than a listener, and it does so at
            // once, so the caller can move past the splash screen without waiting.
            option.onFinish.invoke(false)
            AppConfigHelper.initEasyAds()
            EasyAds.logger.e("开屏不支持显示，EasyAds未初始化")
        }
    }
}
