package org.nordaren.easyads

import android.content.pm.PackageInfo

import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.GeoInfo

/**
 * 广告个性化设置
 */
interface CustomAdConfig {
    /**
     * 是否可以初始化。
     */
    fun canInit(): Boolean?

    /**
     * 是否可以获取Mac地址
     *
     * true：允许
     * false：不允许
     */
    fun canReadMacAddress(): Boolean? = null
    /**
     * Like the other switches here, this returns null unless overridden, so an implementation
     * overrides only the answers it has.
     */
    fun canUseStorage(): Boolean? = null

    /**
     * 是否可以获取AndroidId
     *
     * true：允许
     * false：不允许
     */
    fun canUseAndroidId(): Boolean? = null

    /**
     * 设备是否安装了微信
     */
    fun isWxInstalled(): Boolean? = null

    /**
     * 是否可以获取手机应用列表
     *
     * true：允许
     * false：不允许
     */
    fun canReadAppList(): Boolean? = null
    /**
     * Null unless overridden. The location value itself comes from getLocation, which is a
     * separate hook and also defaults to null.
     */
    fun canReadLocation(): Boolean? = null

    /**
     * 获取GroMore本地配置
     * @param appId 广告appId
     * @param sdkVersion 广告sdk版本
     */
    fun getGroMoreLocalConfig(appId: String, sdkVersion: String): String? = null
    /**
     * 是否支持在非主进程中初始化
     */
    fun supportMultiProcess(): Boolean? = null

    /**
     * 是否可以安装应用
     */
    fun canInstallPackage(): Boolean? = null

    /**
     * 广告数据
     */
    fun getAdData(): EasyAdsData? = null

    /**
     * 是否允许摇一摇
     */
    fun shakable(): Boolean? = null

    /**
     * 微信开发者appId
     */
    fun getWxAppId(): String? = null

    /**
     * 地理位置信息
     */
    fun getLocation(): GeoInfo? = null

    /**
     * 获取手机应用安装列表
     */
    fun getInstallPackageInfoList(): List<PackageInfo?>? = null

    /**
     * 自定义Mac地址
     */
    fun getMacAddress(): String? = null

    /**
     * 自定义imei
     */
    fun getImei(): String? = null

    /**
     * 自定义AndroidId
     */
    fun getAndroidId(): String? = null

    /**
     * 自定义oaid
     */
    fun getOaid(): String? = null

    /**
     * 微信开发者OpenSdk版本
     */
    fun opensdkVer(): String? = null

    /**
     * 微信开发者openID
     */
    fun getWxOpenId(): String? = null

    /**
     * 获取货币汇率
     *
     * @param from 来源货币
     * @param to 结果货币
     * @return 汇率值
     */
    fun getCurrencyExRate(from: String, to: String): Double? = null

    /**
     * 是否允许使用个性化广告
     */
    fun isPersonalAdsEnabled(): Boolean? = null

    /**
     * 是否允许展示程序化广告
     */
    fun isProgrammaticAdsEnabled(): Boolean? = null

    /**
     * 是否可展示广告
     */
    fun canShowAd(): Boolean? = null
}
