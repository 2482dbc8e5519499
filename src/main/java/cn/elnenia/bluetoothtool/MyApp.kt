/*
 * Application class that sets up logging, MMKV storage, the wandersnail API client and the dialog
 * style when the process starts. BLE, the ad SDK and client-id setup wait until the privacy policy
 * is agreed, which comes either from the stored flag or from onPolicyAgreed. As its own
 * ActivityLifecycleCallbacks it counts started activities to track foreground state, and after a
 * long stay in the background it relaunches the splash screen to show an ad. As the EasyAdsConfig
 * it answers the ad SDK's queries and withholds device identifiers until policyAgreed. It also
 * holds exchange rates fetched from the server for currency conversion.
 */
package cn.elnenia.bluetoothtool

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.provider.Settings
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate

import cn.wandersnail.bluetooth.c
import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ProcessUtil
import cn.wandersnail.commons.util.SystemUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.adapter.DateAdapter
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.InitResult
import cn.wandersnail.internal.api.entity.resp.AppUniversal
import cn.wandersnail.internal.api.entity.resp.CurrencyExchangeRates
import cn.wandersnail.internal.api.entity.resp.LoginVO
import cn.wandersnail.internal.utils.AppInfoUtil
import cn.wandersnail.internal.utils.SysInfoUtil
import cn.elnenia.bluetoothtool.ui.splash.SplashActivity
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.PrivacyMgr
import cn.elnenia.bluetoothtool.utils.Utils

import com.github.gzuliyujiang.dialog.DialogConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV

import java.nio.charset.Charset
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import okhttp3.ResponseBody

import org.nordaren.easyads.EasyAdsConfig
import org.nordaren.easyads.bean.GeoInfo

import retrofit2.Response

class MyApp : Application(), Application.ActivityLifecycleCallbacks, EasyAdsConfig {
    /**
     * Stays null until the API calls onInitComplete.
     */
    var apiInitResult: InitResult? = null
    var enterSplashAdShown = false
    var policyAgreed = false
    /**
     * Set only when every activity has stopped while AppHolder reports activities not all
     * finished, and never reset afterwards.
     */
    private var hadToBackground = false
    var isOnForeground = true
        private set
    /**
     * Number of activities started but not yet stopped; onActivityStarted increments it and
     * onActivityStopped decrements it.
     */
    private var foregroundCount = 0
    /**
     * Rewritten on every start and when the count reaches zero, so on return it still holds the
     * moment the app went to the background.
     */
    private var leftForegroundTime: Long = 0
    /**
     * Null means not queried yet; an empty string means the SDK returned nothing.
     */
    private var oaid: String? = null
    val executor: ExecutorService = Executors.newCachedThreadPool()

    // key：货币，value：汇率
    val curExRates: HashMap<String, Double> = HashMap()

    companion object {
        // Assigned first thing in onCreate; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var instance: MyApp
            private set

        /**
         * 全局json转换对象
         */
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapter(Date::class.java, DateAdapter())
            .create()

        /**
         * mmkv实例
         */
        fun getMMKV(): MMKV {
            // MMKV.initialize in onCreate must have run before the first call; multi-process mode
            // lets other processes of the app share the default store.
            return MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Assigned before any SDK init so callbacks triggered during init can already reach
        // MyApp.instance.
        instance = this
        // 先设置，后续初始化
        AppInfoUtil.setAppBuildConfigClass(BuildConfig::class.java)
        // 初始化全局上下文
        AppHolder.initialize(this)
        if (isLogEnabled()) Logger.setPrintLevel(62)
        MMKV.initialize(this)
        // decodeLong yields 0 for a missing key, so a fresh install starts unagreed until
        // onPolicyAgreed stores a positive timestamp.
        policyAgreed = getMMKV().decodeLong("privacy_policy_shown_time") > 0
        // The callback reads policyAgreed through this@MyApp on each query, so the API sees the
        // change made later by onPolicyAgreed.
        Logger.d("MyApplication", "api初始化结果：" + API.inst().initialize(this, "YOUR_API_APP_KEY", object :
            API.InitCallback {
            override fun policyAgreed(): Boolean {
                return this@MyApp.policyAgreed
            }

            override fun isDebugMode(): Boolean {
                return this@MyApp.isDebugMode()
            }

            override fun logEnabled(): Boolean {
                return this@MyApp.isLogEnabled()
            }

            override fun appInitDataFiltering(): MutableSet<String?> {
                return mutableSetOf(
                    "ipGeoInfo",
                    "baiduCloudApp",
                    "mobTechApp",
                    "shareUrl"
                )
            }

            override fun getMMKV(): MMKV {
                return MyApp.getMMKV()
            }

            // Stores the result before AppConfigHelper.load runs, so the config loader can read
            // apiInitResult.
            override fun onInitComplete(result: InitResult) {
                apiInitResult = result
                AppConfigHelper.load()
                Logger.d("NET-API", "初始化结果: $result")
            }
        }))
        // 注册Activity生命周期监听
        registerActivityLifecycleCallbacks(this)
        // 初始化弹窗
        initPickerDialog()
        // 初始化同意政策后可完成的事
        initPolicyRequire()

        // 非主进程中为WebView设置不同的数据目录后缀
        val processName = ProcessUtil.getProcessName(this)
        // WebView does not allow processes to share one data directory, so each non-main process
        // gets its own name as suffix; this must happen before that process touches any WebView.
        if (processName != null && packageName != processName) {
            WebView.setDataDirectorySuffix(processName)
        }
    }

    private fun initPickerDialog() {
        DialogConfig.setDialogStyle(1)
    }

    /**
     * Persists the current time as the flag that onCreate reads on the next launch, then runs the
     * deferred setup right away.
     */
    fun onPolicyAgreed() {
        policyAgreed = true
        getMMKV().encode("privacy_policy_shown_time", System.currentTimeMillis())
        initPolicyRequire()
    }

    /**
     * Called from onCreate and again from onPolicyAgreed; while the policy is unagreed it does
     * nothing.
     */
    private fun initPolicyRequire() {
        if (policyAgreed) {
            AppHolder.initialize(this)
            Utils.initBle(this)
            c.E().K(this)
            SysInfoUtil.getClientId(this)
            AppConfigHelper.initEasyAds()
            API.inst().onPolicyAgreed()
        }
    }

    override fun isDebugMode(): Boolean {
        return SystemUtils.isRunInDebug(this)
    }

    override fun isLogEnabled(): Boolean {
        return SystemUtils.isRunInDebug(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * The check runs before the count is incremented, so the first activity started after a
     * background stay still sees isOnForeground false. Example: the app left at t and returns at t
     * + 3,700,000 ms with ads allowed, a background stay recorded and no SplashActivity alive, so
     * SplashActivity starts with show_ad_only.
     */
    override fun onActivityStarted(activity: Activity) {
        if (canShowAd() && !isOnForeground && System.currentTimeMillis() - leftForegroundTime > 3600000 &&
            hadToBackground && AppHolder.getInstance().getActivity(SplashActivity::class.java.name) == null
        ) {
            Utils.startActivity(activity, Intent(this, SplashActivity::class.java).apply {
                putExtra("show_ad_only", true)
            })
        }
        leftForegroundTime = System.currentTimeMillis()
        // Only the 0 to 1 transition marks the app as foreground; activities started within the
        // app only raise the count.
        if (++foregroundCount == 1) {
            isOnForeground = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Reaching zero treats the app as backgrounded; hadToBackground is set only when AppHolder
        // says not all activities finished, so leaving by finishing every activity does not arm
        // the splash relaunch.
        if (--foregroundCount <= 0) {
            if (!AppHolder.getInstance().isAllFinished) {
                hadToBackground = true
            }
            isOnForeground = false
            leftForegroundTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun canShowAd(): Boolean {
        return AppConfigHelper.canAdShow()
    }

    override fun canInit(): Boolean {
        // VIP users let the ad SDK initialize even when ads are not shown.
        return Utils.isVip() || canShowAd()
    }

    override fun canReadLocation(): Boolean {
        return Utils.isLongTermUser(7200000L)
    }

    override fun getLocation(): GeoInfo? {
        return null
    }

    override fun canReadAppList(): Boolean {
        // Reading the app list needs policy agreement plus either ads being allowed or a long-term
        // user.
        return if (!policyAgreed) {
            false
        } else canShowAd() || Utils.isLongTermUser(7200000L)
    }

    override fun getInstallPackageInfoList(): MutableList<PackageInfo>? {
        return null
    }

    override fun isPersonalAdsEnabled(): Boolean {
        return Utils.isLongTermUser(7200000L) || PrivacyMgr.isPersonalAdsEnabled
    }

    override fun isProgrammaticAdsEnabled(): Boolean {
        return Utils.isLongTermUser(7200000L) || PrivacyMgr.isProgrammaticAdsEnabled
    }

    override fun opensdkVer(): String? {
        return "6.8.40"
    }

    override fun channel(): String {
        return AppInfoUtil.getChannel()
    }

    override fun shakable(): Boolean {
        return false
    }

    /**
     * GroMore 本地配置（gromore_config_[appId].json）
     */
    override fun getGroMoreLocalConfig(appId: String, sdkVersion: String): String? {
        // For appId "123" this opens assets/gromore_config_123.json and decodes it with the
        // default charset; any failure, such as a missing asset, logs a warning and yields null.
        return try {
            val inputStream = assets.open("gromore_config_" + appId + ".json")
            inputStream.use { input ->
                String(input.readBytes(), Charset.defaultCharset())
            }
        } catch (t: Throwable) {
            Logger.w("MyApplication", "缺少相应版本的GroMore本地配置")
            null
        }
    }

    override fun isWxInstalled(): Boolean {
        return AppInfoUtil.isWXInstalled(this)
    }

    override fun getWxAppId(): String? {
        // Returns the appKey of the first cached open-platform entry whose platform is exactly
        // "WeiXin"; null when nothing is cached or no entry matches.
        val appUniversal = API.cache().get(AppUniversal::class.java)
        if (appUniversal != null) {
            appUniversal.openPlatformApps?.find {
                it.platform == "WeiXin"
            }?.let {
                return it.appKey
            }
        }
        return null
    }

    override fun getWxOpenId(): String? {
        // Matches the bound account whose identityType is exactly "weixin" and returns its
        // identifier.
        val loginVO = API.cache().get(LoginVO::class.java)
        if (loginVO != null) {
            loginVO.boundAccounts?.find {
                it.identityType == "weixin"
            }?.let {
                return it.identifier
            }
        }
        return null
    }

    override fun getMacAddress(): String? {
        return null
    }

    override fun canReadMacAddress(): Boolean {
        return false
    }

    @SuppressLint("HardwareIds")
    override fun getAndroidId(): String? {
        // No Android ID is read before the policy is agreed.
        return if (!policyAgreed) null else Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    override fun canUseAndroidId(): Boolean {
        return policyAgreed && (canShowAd() || Utils.isLongTermUser(7200000L))
    }

    override fun supportMultiProcess(): Boolean {
        return false
    }

    override fun canInstallPackage(): Boolean {
        return packageManager.canRequestPackageInstalls()
    }

    override fun canUseStorage(): Boolean {
        return false
    }

    /**
     * Resolution order: SDK value, then the OAID stored in SharedPreferences, then the stored
     * clientId. Once oaid is non-null the SDK is not asked again. An empty result reruns the
     * fallbacks on each call, and if both are null the empty string is returned.
     */
    override fun getOaid(): String? {
        if (!policyAgreed) return null
        if (oaid == null) {
            oaid = SysInfoUtil.getOaid(this) ?: ""
        }
        if (oaid == "") {
            // sdk内没获取到oaid的话，尝试从SharedPreferences取oaid或clientId
            val temp = SysInfoUtil.getOaidFromSharedPreferences(this)
            if (temp != null) {
                oaid = temp
            } else {
                val client = SysInfoUtil.getClientIdFromSharedPreferences(this)
                if (client != null) {
                    oaid = client
                }
            }
        }
        Logger.d("MyApplication", "OAID = $oaid")
        return oaid
    }

    /**
     * 联网获取各个货币之间的汇率
     */
    fun getCurrencyExRateFromServer() {
        // A response whose data or conversionRates is null leaves the previous rates untouched;
        // otherwise the map is replaced as a whole.
        API.inst().getCurrencyExchangeRates(object : RespDataCallback<CurrencyExchangeRates?> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: CurrencyExchangeRates?) {
                if (data == null || data.conversionRates == null) {
                    return
                }
                val rates: Map<String, Double>? = data.conversionRates
                Logger.d("MyApp", "货币汇率获取成功，size = " + rates!!.size)
                curExRates.clear()
                curExRates.putAll(rates)
            }

            override fun onOriginResponse(response: Response<ResponseBody>) {
                super.onOriginResponse(response)
            }
        })
    }

    /**
     * 根据货币的key查询汇率
     * @param from 源货币
     * @param to 目标货币
     */
    override fun getCurrencyExRate(from: String, to: String): Double? {
        // An unknown currency on either side gives null; rates stay empty until
        // getCurrencyExRateFromServer succeeds.
        val fromRate = curExRates.get(from) ?: return null
        val toRate = curExRates.get(to) ?: return null
        // Both rates are relative to a common base. With from rate 2.0 and to rate 7.0, one unit
        // of the source currency equals 3.5 units of the target.
        return toRate / fromRate // fromRate源货币 = toRate目标货币
    }
}
