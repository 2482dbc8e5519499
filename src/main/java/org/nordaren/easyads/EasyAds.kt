/*
 * Single entry point that hides which ad backend is in use: init picks a provider class by the
 * data's request type, loads it by reflection and hands it the application, config and data, and
 * every show method forwards to that provider. All state lives in object fields, so init must run
 * before any show call. Until a provider is stored, each show method logs an error and reports
 * failure to the option's listener or callback, if one is set.
 */
package org.nordaren.easyads

import android.app.Application
import android.view.ViewGroup
import android.webkit.WebView

import androidx.activity.ComponentActivity

import cn.wandersnail.commons.util.ProcessUtil

import com.tencent.mmkv.MMKV

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.nordaren.easyads.base.AdProvider
import org.nordaren.easyads.base.ShowOpenOrInstallAppDialogCallback
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.option.BannerAdOption
import org.nordaren.easyads.option.FeedAdOption
import org.nordaren.easyads.option.FullVideoAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SplashAdOption

/**
 * 将所有接口都收敛到[EasyAds]中进行调用，用于屏蔽二方SDK之间的差异。
 */
object EasyAds {
    private const val SDK_NAME = "EasyAdsV3"

    /**
     * GroMore的广告提供者类路径
     */
    private const val GRO_MORE_PROVIDER_CLASS_NAME = "org.nordaren.easyads.gm.GroMoreAdProvider"

    /**
     * Taku的广告提供者类路径
     */
    private const val TAKU_PROVIDER_CLASS_NAME = "org.nordaren.easyads.taku.TakuAdProvider"

    /**
     * 当前使用的广告提供者实例，可为空
     */
    private var provider: AdProvider? = null

    /**
     * 是否已初始化
     */
    internal var initialized = false

    /**
     * 是否正在初始化
     */
    internal var initializing = false

    /**
     * 是否为调试模式
     */
    private var debugEnabled = false

    /**
     * mmkv实例
     */
    private var mmkv: MMKV? = null

    /**
     * EasyAdsLogger实例，可动态开关[EasyAdsLogger.enabled]
     */
    val logger = EasyAdsLogger()

    /**
     * 线程池
     */
    val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * 根据给定的广告SDK类路径创建实例
     */
    private fun newProvider(classPath: String): AdProvider? {
        // Loads the class by name and calls its no-argument constructor; if the class is not
        // bundled, cannot be built or is not an AdProvider, the Throwable is swallowed and null is
        // returned.
        return try {
            Class.forName(classPath).newInstance() as AdProvider
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * 获取当前的广告提供者实例
     */
    fun getAdProvider() = provider

    /**
     * 获取BuildConfig中对应字段的值
     */
    fun getBuildFieldValue(fieldName: String) = try {
        // Reads a public static field of BuildConfig by reflection, where the null receiver
        // selects the static value; a missing field, an access error or a null value all yield "",
        // so getSdkVersion returns "" if SDK_VERSION is absent.
        BuildConfig::class.java.getField(fieldName)[null]?.toString() ?: ""
    } catch (_: Throwable) {
        ""
    }

    fun getMMKV(): MMKV {
        // Before init stores an instance, each call falls back to the default multi-process MMKV.
        return mmkv ?: MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }

    /**
     * 获取SDK名称
     */
    fun getSdkName() = SDK_NAME

    /**
     * 获取SDK版本号
     */
    fun getSdkVersion() = getBuildFieldValue("SDK_VERSION")

    /**
     * 获取支持的请求类型，有哪些adn的sdk就会返回哪些请求类型
     */
    fun getSupportedRequestTypes(): List<String> {
        // Builds fresh provider instances only to read their types, apart from the active
        // provider; types from TAKU_PROVIDER_CLASS_NAME come first, and the list is empty when
        // neither class loads.
        val types = mutableListOf<String>()
        newProvider(TAKU_PROVIDER_CLASS_NAME)?.let {
            types.addAll(it.supportedRequestTypes)
        }
        newProvider(GRO_MORE_PROVIDER_CLASS_NAME)?.let {
            types.addAll(it.supportedRequestTypes)
        }
        return types
    }

    /**
     * 初始化EasyAds
     */
    fun init(application: Application, mmkv: MMKV, config: EasyAdsConfig, data: EasyAdsData) {
        // Only this check runs under the lock; a call that gets past it sets mmkv, logging and
        // debug mode even if canInit or the process check below then stops initialization.
        synchronized(this) {
            // 正在初始化或已初始化时不再重复初始化
            if (initializing || initialized) {
                return
            }
        }
        this.mmkv = mmkv
        logger.enabled = config.isLogEnabled
        debugEnabled = config.isDebugMode
        if (!config.canInit()) {
            logger.w("EasyAds初始化失败，不支持初始化")
            return
        }
        // 非主进程中为WebView设置数据目录后缀
        val currProcessName = ProcessUtil.getProcessName(application)
        // Android needs a distinct WebView data directory suffix in each non-main process. It is
        // set at once, before that process can create a WebView.
        if (currProcessName != null && application.packageName != currProcessName) {
            WebView.setDataDirectorySuffix(currProcessName)
        }
        // Example: package "com.app" in process "com.app:push" gets the suffix above, then stops
        // here unless multi-process is supported; a null process name skips the suffix but still
        // stops here, since it never equals the package name.
        if (application.packageName != currProcessName && !config.supportMultiProcess()) {
            return
        }

        // Set only after all early returns, so a call that stopped above leaves both flags false
        // and a later init call can try again.
        initializing = true
        // Matching is exact and case-sensitive; any other request type, or a class that fails to
        // load, leaves provider null.
        val provider = when (data.requestType) {
            "GroMore" -> newProvider(GRO_MORE_PROVIDER_CLASS_NAME)
            "Taku" -> newProvider(TAKU_PROVIDER_CLASS_NAME)
            else -> null
        }
        if (provider != null) {
            logger.d("EasyAds开始初始化，方式 = ${provider.javaClass.simpleName}")
            provider.initialize(application, config, data, InitCallback())
        } else {
            // With no provider, initialization is marked finished, so isReady reports true, later
            // init calls return at once and each show method takes its null-provider branch.
            initialized = true
            initializing = false
            logger.e("EasyAds初始化失败，广告提供者实例化失败，请求方式：${data.requestType}")
        }
        // Stored only after initialize is called, so during that call getAdProvider and the show
        // methods still see the previous value, which is null on a first run.
        this.provider = provider
    }

    /**
     * 判断指定的ADN的SDK是否存在（例如腾讯优量汇）
     */
    fun isADNSdkExists(adnName: String) = provider?.isADNSdkExists(adnName) ?: false

    /**
     * 是否存在使用了指定类型广告的pid
     */
    fun isCodeIdExists(type: String) = provider?.isCodeIdExists(type) ?: false

    /**
     * 是否是debug环境
     */
    fun isDebugMode(): Boolean {
        return debugEnabled
    }

    /**
     * 广告提供者实例是否已准备就绪
     */
    fun isReady() = initialized

    /**
     * 展示横幅广告
     */
    fun showBanner(activity: ComponentActivity, container: ViewGroup, option: BannerAdOption) {
        // Each show method follows this pattern: with no provider, the listener's load failure
        // gets a null ad, the error is logged and nothing is forwarded.
        val adProvider = provider ?: run {
            option.listener?.let { listener ->
                listener.onLoadFail(null)
            }
            logger.e("无可用的广告提供者，provider = null")
            return
        }
        adProvider.showBanner(activity, container, option)
    }

    /**
     * 展示信息流广告
     */
    fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedAdOption) {
        val adProvider = provider ?: run {
            option.listener?.let { listener ->
                listener.onLoadFail(null)
            }
            logger.e("无可用的广告提供者，provider = null")
            return
        }
        adProvider.showFeed(activity, container, option)
    }

    /**
     * 展示全屏视频广告
     */
    fun showFullVideo(activity: ComponentActivity, option: FullVideoAdOption) {
        val adProvider = provider ?: run {
            option.listener?.let { listener ->
                listener.onLoadFail(null)
            }
            logger.e("无可用的广告提供者，provider = null")
            return
        }
        adProvider.showFullVideo(activity, option)
    }

    /**
     * 展示插屏广告
     */
    fun showInterstitial(activity: ComponentActivity, option: InterstitialAdOption) {
        val adProvider = provider ?: run {
            option.listener?.let { listener ->
                listener.onLoadFail(null)
            }
            logger.e("无可用的广告提供者，provider = null")
            return
        }
        adProvider.showInterstitial(activity, option)
    }

    /**
     * 展示打开APP或安装APP的弹窗
     */
    fun showOpenOrInstallAppDialog(
        activity: ComponentActivity,
        callback: ShowOpenOrInstallAppDialogCallback
    ) {
        val adProvider = provider ?: run {
            // With no provider the callback receives false.
            callback.onClick(false)
            logger.e("无可用的广告提供者，provider = null")
            return
        }
        adProvider.showOpenOrInstallAppDialog(activity, callback)
    }

    /**
     * 激励视频广告
     */
    fun showReward(activity: ComponentActivity, option: RewardAdOption) {
        val adProvider = provider ?: run {
            // The listener is cast to RewardAdListener before its load failure is reported.
            option.listener?.let { listener ->
                (listener as RewardAdListener).onLoadFail(null)
            }
            logger.e("无可用的广告提供者，provider = null")
            return
        }
        adProvider.showReward(activity, option)
    }

    /**
     * 展示开屏广告
     */
    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption) {
        val adProvider = provider ?: run {
            // onFinish(false) runs before the listener hears of the load failure.
            option.onFinish(false)
            option.listener?.let { listener ->
                listener.onLoadFail(null)
            }
            logger.e("无可用的广告提供者，provider = null")
            return
        }
        adProvider.showSplash(activity, container, option)
    }

}
