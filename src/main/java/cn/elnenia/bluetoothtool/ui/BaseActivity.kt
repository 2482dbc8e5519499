/*
 * Base activity for the app's screens. It sends back presses to an overridable handleOnBackPressed
 * and lets subclasses take over the volume keys. It also provides a full-screen helper. While any
 * page other than SplashActivity is resumed, it runs a network check two seconds after onResume.
 * If there is no network, it shows a warning dialog, at most once every two minutes across all
 * screens, using a timestamp stored in MMKV. Callbacks posted in onResume are removed in onPause
 * and onDestroy.
 */
package cn.elnenia.bluetoothtool.ui

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.ui.splash.SplashActivity
import cn.elnenia.bluetoothtool.utils.Utils

open class BaseActivity : AppCompatActivity() {

    /**
     * True only between onResume and onPause. The network callback checks it because its result
     * can arrive after the page is hidden.
     */
    var isPageVisible: Boolean = false

    /**
     * Carries the delayed network check. Removing callbacks with a null token clears every pending
     * post.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returning true makes this activity consume the volume key and call onVolumeUp or
     * onVolumeDown instead of changing the volume.
     */
    open fun interceptVolumeUpKey(): Boolean {
        return false
    }

    open fun interceptVolumeDownKey(): Boolean {
        return false
    }

    /**
     * 兼容性处理，以前老版本中使用相应的flag来设置，新版本不推荐，官方文档建议使用 WindowInsetsControllerCompat 来设置
     */
    @Suppress("DEPRECATION")
    private fun legacyFullScreen() {
        // Immersive flags used before Android 11, or when no insets controller is available.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * 全屏开启方法
     */
    protected fun applyFullScreen() {
        // Android 11 and later use the insets controller. It hides the status and navigation bars,
        // and a swipe shows them again briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 这一步不可少，保证在Android 11 及以上版本可以全屏成功
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = ViewCompat.getWindowInsetsController(window.decorView)
            if (controller == null) {
                legacyFullScreen()
            } else {
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            legacyFullScreen()
        }
        val lp = window.attributes
        // Lets the content extend into a display cutout on the short edges, whatever branch ran
        // above.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.attributes = lp
    }

    open fun onVolumeUp() {
        // 默认空实现
    }

    open fun onVolumeDown() {
        // 默认空实现
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // back事件监听
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@BaseActivity.handleOnBackPressed()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        noNetDialog.dismiss()
        mainHandler.removeCallbacksAndMessages(null)
    }

    open fun handleOnBackPressed() {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume down acts on key down, while volume up acts on key up. A single press of either
        // key therefore fires its handler once.
        if (interceptVolumeDownKey() && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            onVolumeDown()
            return true
        }
        if (interceptVolumeUpKey() && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Consumed here so the system does not change the volume; the action itself happens in
            // onKeyUp.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (interceptVolumeUpKey() && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            onVolumeUp()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        isPageVisible = false
        // 取消监测
        mainHandler.removeCallbacksAndMessages(null)
        noNetDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        isPageVisible = true
        // The check compares exact class names, so only SplashActivity is skipped; subclasses of
        // it are not.
        if (this.javaClass.name != SplashActivity::class.java.name) { // Resume的时候启动网络检测
            mainHandler.postDelayed({
                Utils.checkNetwork { res ->
                    if (!isFinishing && !isDestroyed && isPageVisible) {
                        if (res) {
                            noNetDialog.dismiss()
                        } else {
                            val lastShowNoNetTime = MyApp.getMMKV().decodeLong(MMKV_KEY_LAST_SHOW_NO_NET_TIME)
                            // The window is 120,000 ms. If the dialog was last shown at
                            // t=1,000,000 and it is now 1,100,000, the difference is 100,000, so
                            // the dialog is not shown.
                            if (System.currentTimeMillis() - lastShowNoNetTime > 2 * 60 * 1000) {
                                noNetDialog.show()
                                // The time is stored only when the dialog is actually shown.
                                // Because the key is shared, every activity respects the same
                                // two-minute gap.
                                MyApp.getMMKV().encode(MMKV_KEY_LAST_SHOW_NO_NET_TIME, System.currentTimeMillis())
                            }
                        }
                    }
                }
            }, 2000)
        }
    }

    /**
     * Built on first access, one per activity. It cannot be cancelled by touching outside it, and
     * "忽略" only closes it.
     */
    private val noNetDialog: MyAlertDialog by lazy {
        MyAlertDialog(this)
            .setTitle("警告")
            .setMessage("网络异常，请检查网络设置")
            .setPositiveButton("前往设置") {
                Utils.goSysNetworkSetting(this)
            }
            .setNegativeButton("忽略", null)
            .setCancelable(false)
    }

    companion object {
        private const val MMKV_KEY_LAST_SHOW_NO_NET_TIME = "last_show_no_net_time"
    }

}
