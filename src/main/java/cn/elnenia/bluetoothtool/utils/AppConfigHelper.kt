/*
 * Keeps the app's remote configuration (ad data plus the universal settings object) in memory,
 * restores it from MMKV, refreshes it from the server, and answers feature checks from it:
 * payment, ads, blacklist, forced update and policy links. load() must run first. Until the
 * universal settings arrive, every check returns false, null or an empty string, and isReady()
 * reports whether they have arrived. It also builds and reads personal QR payloads as AES-CBC
 * encrypted JSON.
 */
package cn.elnenia.bluetoothtool.utils

import android.util.Base64

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.resp.AdData
import cn.wandersnail.internal.api.entity.resp.AppUniversal
import cn.wandersnail.internal.api.entity.resp.LoginVO
import cn.wandersnail.internal.api.entity.resp.UserDetailInfo
import cn.wandersnail.internal.api.entity.resp.VersionInfo
import cn.wandersnail.internal.utils.AppInfoUtil
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.NativeLib
import cn.elnenia.bluetoothtool.entity.AppConfig

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.nordaren.easyads.EasyAds
import org.json.JSONObject

/**
 * APP配置帮助类
 */
object AppConfigHelper {
    /**
     * The whole AppConfig is stored here as Gson JSON. load() reads it, the refresh callbacks in
     * load() rewrite it, and it is deleted when parsing fails or the channel no longer matches.
     */
    private const val MMKV_KEY_APP_CONFIG = "app_config::config"
    private const val MMKV_KEY_AD_DATA = "app_config::ad_data"
    /**
     * Stays null until load() runs. The getters use safe calls, so before that they fall back to
     * false, null or "".
     */
    var appConfig: AppConfig? = null

    /**
     * 是否能发起支付
     * @return Boolean
     */
    fun canPay(): Boolean {
        val appUniversal = appConfig?.universal
        // Both the server flag and the API's own debug-aware check must pass. A missing universal
        // config gives false.
        return appUniversal?.canPay() == true && API.inst().canPay(MyApp.instance.isDebugMode())
    }

    /**
     * 是否能展示广告
     * @return Boolean
     */
    fun canAdShow(): Boolean {
        val appUniversal = appConfig?.universal
        // VIP users never get ads, whatever the server flag or the API check says.
        return if (!Utils.isVip() && appUniversal != null && appUniversal.canShowAd == true) {
            API.inst().canShowAd(MyApp.instance.isDebugMode())
        } else {
            false
        }
    }

    /**
     * 从服务器获取广告数据
     * @param isBackground 为true时即使超过间隔也优先使用本地缓存
     * @param callback 成功时的回调
     */
    private fun loadAdData(isBackground: Boolean, callback: (adData: AdData) -> Unit) {
        // The 30-minute refresh interval, 1,800,000 ms.
        val intervalMillis = 30 * 60 * 1000
        // MMKV returns 0 for a missing key, so on first run the interval is the full current time
        // in ms and far exceeds 30 minutes.
        val lastGetDataInterval = MyApp.getMMKV().decodeLong("last_get_ad_data_millis").run {
            System.currentTimeMillis() - this
        }
        //测试模式强制从服务器读取最新数据
        if (!(lastGetDataInterval >= intervalMillis && !isBackground || MyApp.instance.isDebugMode())) {
            //每间隔一段时间，重新从服务器读取最新数据，其它情况尝试采用缓存
            val localData = MyApp.getMMKV().decodeString(MMKV_KEY_AD_DATA, "")
            // The cache is tried only outside debug mode, and only when the interval has not yet
            // passed or isBackground is true. For example, a foreground call 10 minutes after the
            // last fetch uses the cache.
            val adData = if (localData.isNullOrEmpty()) {
                null
            } else {
                parseAdData(localData)
            }
            // An empty or unparsable cache falls through to the network request below.
            if (adData != null) {
                callback(adData)
                return
            }
        }
        API.inst().getAdData(EasyAds.getSdkName(), EasyAds.getSupportedRequestTypes(), object : RespDataCallback<AdData?> {
            override fun onResponse(success: Boolean, code: Int, msg: String, adData: AdData?) {
                //保存上次获取广告数据的时间
                MyApp.getMMKV().encode("last_get_ad_data_millis", System.currentTimeMillis())
                // The timestamp above is written even when the request fails, so a failed fetch
                // still defers the next forced refresh by 30 minutes.
                if (success && adData != null) {
                    val json = MyApp.gson.toJson(adData)
                    Logger.d("NET-API", "服务器广告数据 = $json")
                    // This JSON is what parseAdData reads on later cached calls.
                    MyApp.getMMKV().encode(MMKV_KEY_AD_DATA, json)
                    callback(adData)
                } else {
                    // On failure the callback is not invoked, so appConfig keeps its previous
                    // adData.
                    Logger.e("NET-API", "服务器广告数据获取失败：$msg")
                }
            }
        })
    }

    /**
     * 获取APP通用配置
     * @param isBackground 为true时即使超过间隔也优先使用缓存
     * @param callback 成功时的回调
     */
    private fun loadAppUniversal(isBackground: Boolean, callback: (universal: AppUniversal) -> Unit) {
        val intervalMillis = 30 * 60 * 1000
        val lastGetDataInterval = MyApp.getMMKV().decodeLong("last_get_app_universal_millis").run {
            System.currentTimeMillis() - this
        }
        //测试模式强制从服务器读取最新数据
        val canGetFromCache = !(lastGetDataInterval >= intervalMillis && !isBackground || MyApp.instance.isDebugMode())
        // The inverted cache flag is passed as the query's first argument, which is true when the
        // interval has passed in a foreground call or when in debug mode.
        API.inst().queryInitData(!canGetFromCache, object : RespDataCallback<AppUniversal?> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: AppUniversal?) {
                if (data != null) {
                    // The timer is reset only after a non-cache request, so cached answers do not
                    // postpone the next real refresh.
                    if (!canGetFromCache) {
                        MyApp.getMMKV().encode("last_get_app_universal_millis", System.currentTimeMillis())
                    }
                    // This runs whenever data is non-null, even if success is false.
                    callback(data)
                    val json = MyApp.gson.toJson(data)
                    Logger.d("NET-API", "服务器App配置 = $json")
                } else {
                    Logger.e("NET-API", "服务器App配置获取失败：$msg")
                }
            }
        })
    }

    /**
     * Any malformed JSON yields null instead of an exception, so loadAdData goes to the server.
     */
    private fun parseAdData(json: String): AdData? {
        return try {
            val obj = MyApp.gson.fromJson(json, AdData::class.java)
            Logger.d("NET-API", "解析服务器广告数据 = ${MyApp.gson.toJson(obj)}")
            obj
        } catch (th: Throwable) {
            Logger.e("NET-API", "服务器广告数据解析失败：${th.message ?: th.javaClass.simpleName}")
            null
        }
    }

    /**
     * 是否已经被列入黑名单(用户or客户端)
     * @return Boolean
     */
    fun isBlacklist(): Boolean {
        return isBlacklistUser() || isBlacklistClient()
    }

    /**
     * 检测客户端是否为黑名单
     * @return Boolean
     */
    fun isBlacklistClient(): Boolean {
        val appUniversal = appConfig?.universal
        return appUniversal?.blacklistClient == true
    }

    /**
     * 检查用户是否已经被列入黑名单
     * @return Boolean
     */
    fun isBlacklistUser(): Boolean {
        // Missing login info counts as not blacklisted.
        return Utils.getLoginVO()?.blacklistUser == true
    }

    /**
     * 用户个人信息收集清单链接
     */
    fun getPersonalInfoCollectionListUrl(): String? {
        return appConfig?.universal?.personalInfoCollectionListUrl
    }

    /**
     * 最新版本
     * @return VersionInfo?
     */
    fun getNewestApkInfo(): VersionInfo? {
        return appConfig?.universal?.latestVerInfo
    }

    /**
     * 隐私政策链接
     * @return String
     */
    fun getPolicyUrl(): String {
        // Unlike the other link getters, this returns "" rather than null when there is no config.
        return appConfig?.universal?.policyUrl ?: ""
    }

    /**
     * 第三方SDK列表链接
     */
    fun getSdkListUrl(): String? {
        return appConfig?.universal?.sdkListUrl
    }

    /**
     * 用户服务协议链接
     * @return String?
     */
    fun getUserAgreementUrl(): String? {
        return appConfig?.universal?.agreementUrl
    }

    /**
     * VIP服务协议链接
     * @return String?
     */
    fun getVipServiceAgreementUrl(): String? {
        return appConfig?.universal?.vipAgreementUrl
    }

    /**
     * 从服务器加载APP配置
     */
    fun load() {
        //从本地获取上次保存的配置
        val localConfig = MyApp.getMMKV().decodeString(MMKV_KEY_APP_CONFIG)
        // Called without a default, decodeString gives null when nothing was ever saved.
        if (localConfig == null) {
            //没有保存过配置，说明首次加载
            appConfig = AppConfig()
        } else {
            try {
                //解析本地保存的APP配置
                appConfig = MyApp.gson.fromJson(localConfig, AppConfig::class.java)
                // Saved config is kept when it has no universal part yet or its channel equals the
                // current app channel. Otherwise it is discarded below.
                if (appConfig!!.universal.let { it == null || it.channel == AppInfoUtil.getChannel() }) {
                    if (appConfig!!.adData == null) {
                        // These background loads may be served from the cache and only fill the
                        // in-memory config. Saving to MMKV happens in the foreground callbacks
                        // further down.
                        loadAdData(true) {
                            appConfig?.adData = it
                        }
                    }
                    if (appConfig!!.universal == null) {
                        loadAppUniversal(true) {
                            appConfig?.universal = it
                        }
                    }
                } else {
                    //APP渠道与APP配置不匹配，将清空APP配置
                    MyApp.getMMKV().remove("last_get_app_universal_millis")
                    // Dropping the timestamp above makes the next universal fetch count as expired
                    // and hit the server.
                    MyApp.getMMKV().removeValueForKey(MMKV_KEY_APP_CONFIG)
                    appConfig = AppConfig()
                    Logger.e("AppConfig", "配置加载失败：已保存配置与当前APP渠道不一致")
                }
            } catch (th: Exception) {
                //解析本地APP配置失败则清空解析失败的配置，并创建新的配置对象
                if (appConfig == null) {
                    // If parsing succeeded but a later step threw, the parsed object is kept. A
                    // new one is created only when nothing was parsed.
                    appConfig = AppConfig()
                }
                MyApp.getMMKV().removeValueForKey(MMKV_KEY_APP_CONFIG)
                Logger.e("AppConfig", "配置加载失败：${th.message ?: th.javaClass.name}")
            }
        }
        // Ads start with whatever adData is present now, from the cache or the background load.
        // The server result below does not call initEasyAds again.
        initEasyAds()
        //从服务器读取最新广告数据
        loadAdData(false) {
            // Each refresh saves the whole config, so this write also persists the current
            // universal value, and vice versa.
            appConfig?.adData = it
            appConfig?.let {
                //保存App配置
                MyApp.getMMKV().encode(MMKV_KEY_APP_CONFIG, MyApp.gson.toJson(it))
            }
        }

        //从服务器读取APP通用配置
        loadAppUniversal(false) {
            appConfig?.universal = it
            appConfig?.let {
                //保存App配置
                MyApp.getMMKV().encode(MMKV_KEY_APP_CONFIG, MyApp.gson.toJson(it))
            }
        }
        if (!API.inst().isLoginRequired()) {
            API.inst().getUserInfo(true, null)
        }
    }

    /**
     * 从应用商店是否有新版本
     */
    fun marketHasNew(): Boolean {
        val appUniversal = appConfig?.universal
        // With versionOnMarket 120 and local code 118 this is true. A null versionOnMarket gives
        // false.
        return appUniversal?.versionOnMarket?.let { it > AppInfoUtil.getVersionCode(MyApp.instance) } == true
    }

    /**
     * Ui界面正常逻辑等待配置加载完成
     */
    fun isReady(): Boolean {
        return appConfig?.universal != null
    }

    /**
     * 是否需要强制更新APP
     * @return Boolean
     */
    fun needForceUpdateApp(): Boolean {
        val appUniversal = appConfig?.universal
        if (appUniversal != null) {
            val minVersion = appUniversal.minVersion ?: 0
            val versionOnMarket = appUniversal.versionOnMarket ?: 0
            val appUpdateInfo = appUniversal.latestVerInfo
            val serverVersionCode = appUpdateInfo?.versionCode ?: 0L
            val localVersionCode = AppInfoUtil.getVersionCode(MyApp.instance)
            // With local 100, latest 105 and force true, the result is true. With minVersion 102
            // and market 103 it is also true. With minVersion 102 and market null (taken as 0), it
            // is false, so the minimum version forces an update only when the market already holds
            // a newer build.
            return localVersionCode < serverVersionCode && appUpdateInfo?.force == true || minVersion > localVersionCode && versionOnMarket > localVersionCode
        }
        return false
    }

    /**
     * 初始化易广告
     */
    fun initEasyAds() {
        val app = MyApp.instance
        val serverAdData = appConfig?.adData
        // Ads are initialised only after the user has agreed to the policy and ad data exists.
        if (serverAdData != null && app.policyAgreed) {
            val adData = AdUtil.toEasyAdsData(serverAdData)
            EasyAds.init(app, MyApp.getMMKV(), app, adData)
            app.isDebugMode()
        }
    }

    /**
     * 生成个人二维码：导出JSON使用AES-CBC加密
     * @return String?
     */
    fun generatePersonalQrCode(): String? {
        // Returns null when no UserDetailInfo is cached or encryption throws.
        return API.cache().get(UserDetailInfo::class.java)?.let {
            val map = HashMap<String, Any>()
            map["uid"] = it.id
            if (it.nickname.isNullOrBlank()) {
                val loginVO = API.cache().get(LoginVO::class.java)
                //找出当前登录的账号的身份
                val bindItem = loginVO?.boundAccounts?.firstOrNull { it2 -> it2.currentLogin == true }
                if (bindItem?.identityType == "email" || bindItem?.identityType == "username") {
                    bindItem.identifier?.let { account -> map["nn"] = account }
                }
            } else {
                map["nn"] = it.nickname
            }
            if (!it.figureUrl.isNullOrBlank()) {
                map["fu"] = it.figureUrl!!
            }
            try {
                // Key and IV come Base64-encoded from NativeLib, and the same pair is loaded in
                // parsePersonalQrCode, so only that method's counterpart can read the output.
                val iv = Base64.decode(NativeLib.INSTANCE.getAppAesIv(), Base64.NO_WRAP)
                val ivParameterSpec = IvParameterSpec(iv)
                val keySpec = SecretKeySpec(Base64.decode(NativeLib.INSTANCE.getAppAesKey(), Base64.NO_WRAP), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)
                val data = cipher.doFinal(MyApp.gson.toJson(map).toByteArray(Charsets.UTF_8))
                // The output is NO_WRAP Base64, the form parsePersonalQrCode decodes.
                Base64.encodeToString(data, Base64.NO_WRAP)
            } catch (th: Throwable) {
                null
            }
        }
    }

    /**
     * Reverses generatePersonalQrCode. Any Base64, padding, decryption or JSON error returns null
     * instead of throwing.
     */
    fun parsePersonalQrCode(input: String): JSONObject? {
        return try {
            val iv = Base64.decode(NativeLib.INSTANCE.getAppAesIv(), Base64.NO_WRAP)
            val ivParameterSpec = IvParameterSpec(iv)
            val keySpec = SecretKeySpec(Base64.decode(NativeLib.INSTANCE.getAppAesKey(), Base64.NO_WRAP), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec)
            JSONObject(String(cipher.doFinal(Base64.decode(input, Base64.NO_WRAP)), Charsets.UTF_8))
        } catch (th: Throwable) {
            null
        }
    }

}
