/*
 * Runs the launch screen. Depending on intent extras, it finishes at once, shows only a splash ad,
 * or makes entry to MainActivity wait on policy consent, a network-time check and remote config.
 * Background executor tasks poll shared state (isSystemTimeAccurate, MyApp.instance.apiInitResult,
 * AppConfigHelper readiness) in 100 ms steps, then switch to the UI thread to show a failure
 * dialog or carry on. On success, showAd waits for the ad SDK, shows the splash ad and navigates
 * when it finishes. Each failure path sets killProcess before finishing, so onDestroy ends the
 * whole process.
 */
package cn.elnenia.bluetoothtool.ui.splash

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View

import cn.wandersnail.commons.util.NetworkUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.entity.InitResult
import cn.wandersnail.internal.utils.AppInfoUtil
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.databinding.SplashActivityBinding
import cn.elnenia.bluetoothtool.ui.ViewBindingActivity
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.ui.dialog.PolicyDialog
import cn.elnenia.bluetoothtool.ui.main.MainActivity
import cn.elnenia.bluetoothtool.utils.AdHelper
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.Utils

import kotlin.math.abs
import kotlin.system.exitProcess

import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.SimpleAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.SplashAdOption

class SplashActivity : ViewBindingActivity<SplashActivityBinding>() {
    /**
     * Set only by failure-dialog buttons. onDestroy checks it after teardown to call
     * exitProcess(0).
     */
    private var killProcess = false
    /**
     * Null means the network-time callback has not answered yet. waitForGetConfig polls it only
     * when policy is already agreed, and false leads to the clock dialog.
     */
    private var isSystemTimeAccurate: Boolean? = null
    /**
     * Kept from either splash path so onDestroy can destroy the ad.
     */
    var splashAd: IAd? = null
    override fun getBackView(): View? {
        return null
    }

    override fun getViewBindingClass(): Class<SplashActivityBinding> {
        return SplashActivityBinding::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyFullScreen()
        binding.appName = AppInfoUtil.getAppName(this)
        // With launch_only the activity closes before any ad, check or navigation.
        if (intent.getBooleanExtra("launch_only", false)) {
            finish()
            return
        }
        val displaySize = UiUtils.getRealScreenResolution(this)
        // With show_ad_only a splash ad fills the real screen height, and the activity just
        // finishes afterwards, with no config checks and no navigation.
        if (intent.getBooleanExtra("show_ad_only", false)) {
            AdHelper.showSplash(
                this,
                binding.container,
                SplashAdOption().apply {
                    height = displaySize[1]
                    onFinish = { finish() }
                    listener = object : SimpleAdListener() {
                        override fun onCreate(ad: IAd) {
                            splashAd = ad
                        }
                    }
                }
            )
        } else {
            // Reset here because showAd sets it true only when the ad's onFinish reports true.
            MyApp.instance.enterSplashAdShown = false
            if (MyApp.instance.policyAgreed) {
                // The system clock may differ from network time by at most 3 minutes
                API.inst().getNetworkTime {
                    // For example, a network time 200 000 ms away from the device clock gives 200
                    // 000 ≥ 180 000, so false. It is written from the callback and read by the
                    // polling worker.
                    isSystemTimeAccurate = abs(it - System.currentTimeMillis()) < 3 * 60 * 1000
                }
                waitForGetConfig { showAd() }
            } else {
                // Without prior consent no network-time request is made, so isSystemTimeAccurate
                // stays null and the clock dialog cannot appear on this path.
                val dialog = PolicyDialog(this)
                dialog.listener = {
                    if (it) {
                        MyApp.instance.onPolicyAgreed()
                        showAd()
                    } else {
                        finish()
                    }
                }
                // The policy dialog appears only after the config checks pass. Agreeing then calls
                // showAd directly.
                waitForGetConfig {
                    dialog.show()
                }
            }
        }
    }

    private fun navigate() {
        Utils.startActivity(this, Intent(this, MainActivity::class.java))
        // Finishing keeps the splash screen out of the back stack under MainActivity.
        finish()
    }

    private fun showAd() {
        MyApp.instance.getCurrencyExRateFromServer()
        MyApp.instance.executor.execute {
            val t = System.currentTimeMillis()
            // Wait up to 8 seconds for the ad SDK to become ready
            while (MyApp.instance.canShowAd() && !EasyAds.isReady() && System.currentTimeMillis() - t < 8000) {
                try {
                    Thread.sleep(100)
                } catch (ignore: Throwable) {
                }
                AppConfigHelper.initEasyAds()
            }
            // AdHelper.showSplash works on views, so it must run on the UI thread.
            runOnUiThread {
                AdHelper.showSplash(
                    this,
                    binding.container,
                    SplashAdOption().apply {
                        height = UiUtils.getRealScreenResolution(this@SplashActivity)[1]
                        // navigate runs whether or not the ad reported success.
                        onFinish = {
                            if (it) {
                                MyApp.instance.enterSplashAdShown = true
                            }
                            navigate()
                        }
                        listener = object : SimpleAdListener() {
                            override fun onCreate(ad: IAd) {
                                splashAd = ad
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Blocks while [waitFunction] returns true, for at most 10 seconds, running [actionFunction] on each poll.
     */
    private fun wait(waitFunction: () -> Boolean, actionFunction: Runnable? = null) {
        val t = System.currentTimeMillis()
        // On timeout the method returns normally, so callers must re-check the condition. For
        // example, a waitFunction still true after 10 000 ms simply returns.
        while (waitFunction() && System.currentTimeMillis() - t < 10000) {
            try {
                Thread.sleep(100)
            } catch (ignore: Throwable) {
            }
            // The action runs after each sleep, never before the first check.
            actionFunction?.run()
        }
    }

    private fun waitForGetConfig(function: () -> Unit) {
        // Runs on the executor because wait blocks with Thread.sleep. Up to three waits of 10 s
        // each allow roughly 30 s before a decision.
        MyApp.instance.executor.execute {
            if (MyApp.instance.policyAgreed) {
                wait({ isSystemTimeAccurate == null })
            }
            wait({ MyApp.instance.apiInitResult == null })
            // The result is read once, so later changes to apiInitResult do not affect this
            // decision.
            val apiInitResult = MyApp.instance.apiInitResult
            // When init did not succeed, the condition is false at once and the config wait is
            // skipped.
            wait({ !AppConfigHelper.isReady() && apiInitResult == InitResult.SUCCESS })
            runOnUiThread {
                // Cases are tried in order: offline with init not SUCCESS, then clock off, then
                // proceed, then a generic failure dialog.
                if (!NetworkUtils.isNetworkAvailable(this) && apiInitResult != InitResult.SUCCESS) {
                    MyAlertDialog(this)
                        .setTitle("初始化失败")
                        .setMessage("网络不可用，请检查您的网络设置")
                        .setDismissOnAction(false)
                        .setPositiveButton("前往设置") {
                            Utils.goSysNetworkSetting(this)
                        }
                        .setNegativeButton("退出应用") {
                            it.dismiss()
                            killProcess = true
                            finish()
                        }
                        .setCancelable(false)
                        .show()
                } else if (isSystemTimeAccurate == false) {
                    MyAlertDialog(this)
                        .setTitle("初始化失败")
                        .setMessage("系统时间与实际时间相差过大，为保障网络传输安全，请同步系统时间后重试。")
                        .setPositiveButton("前往同步") {
                            // The date settings screen opens, and the process is then ended
                            // through onDestroy.
                            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                            killProcess = true
                            finish()
                        }
                        .setCancelable(false)
                        .show()
                } else if (apiInitResult == InitResult.SERVER_CONNECTION_FAILED || (apiInitResult == InitResult.SUCCESS && AppConfigHelper.isReady())) {
                    function()
                } else {
                    MyAlertDialog(this)
                        .setTitle("初始化失败")
                        .setMessage("应用需要联网初始化，否则应用功能无法正常使用。请注意以下情形：")
                        .setSubMessage(
                            """
1、网络设置是否正确，确保可以联网；
2、系统时间是否准确，不能与实际时间相差超过3分钟；
3、如上述设置均正确，可以尝试重启应用。
                                    """.trimIndent()
                        )
                        .setPositiveButton("退出应用") {
                            killProcess = true
                            finish()
                        }
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy so the ad is released while the activity is still
        // intact.
        splashAd?.destroy()
        super.onDestroy()
        if (killProcess) {
            // Called after super.onDestroy so the activity's teardown completes before the process
            // exits.
            exitProcess(0)
        }
    }

    // Home and back keys are swallowed on the splash screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Returning true consumes the event so the default handling does not run.
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
