/*
 * Gathers app-wide helpers for the UI: guarded activity launches, a background reachability probe,
 * Bluetooth UUID building, MediaStore download output, membership checks against cached account
 * data, BLE setup and a short int animator. The object holds no state of its own. checkNetwork and
 * startExpandAnimator return their results through callbacks. The account checks read whatever the
 * API cache holds at the time of the call.
 */
package cn.elnenia.bluetoothtool.utils

import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.webkit.MimeTypeMap
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.FileUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.entity.resp.LoginVO
import cn.wandersnail.internal.api.entity.resp.UserDetailInfo
import cn.wandersnail.internal.utils.AppInfoUtil
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.entity.BleDevice
import cn.elnenia.bluetoothtool.ui.WebViewActivity
import java.io.FileNotFoundException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

object Utils {

    fun startActivity(context: Context, intent: Intent) {
        // Launches only when the intent names an explicit component and AppHolder reports no live
        // activity of that class, so an implicit intent does nothing.
        intent.component?.className?.let { 
            if (AppHolder.getInstance().getActivity(it) == null) {
                context.startActivity(intent)
            }
        }
    }

    fun startActivity(context: Context, clazz: Class<*>) {
        // Same duplicate guard, keyed by the class name.
        if (AppHolder.getInstance().getActivity(clazz.name) == null) {
            context.startActivity(Intent(context, clazz))
        }
    }

    fun checkNetwork(callback: (Boolean) -> Unit) {
        // The blocking connections run on the shared executor, and the callback is posted back to
        // the main looper.
        MyApp.instance.executor.execute {
            var result = false
            try {
                (URL("https://www.baidu.com").openConnection() as HttpURLConnection).run {
                    // A successful connect counts as online; no response is read, and any
                    // exception leaves result false.
                    connect()
                    result = true
                    disconnect()
                }
            } catch (ignored: Exception) {
            }
            // The second host is tried only when the first failed.
            if (!result) {
                try {
                    // 网络诊断资源
                    (URL("https://www.aliyun.com/").openConnection() as HttpURLConnection).run {
                        connect()
                        result = true
                        disconnect()
                    }
                } catch (ignored: Exception) {
                }
            }
            // Copied into a val so the posted lambda captures a fixed value.
            val finalResult = result
            Handler(Looper.getMainLooper()).post {
                callback(finalResult)
            }
        }
    }

    /**
     * 以蓝牙基准UUID（xxxxxxxx-0000-1000-8000-00805F9B34FB）生成完整UUID
     * @param base 短UUID值，放入第一组
     * @return 生成的UUID
     */
    fun generateFromBaseUuid(base: Long): UUID {
        // The high bits hold base shifted into the first group plus 0x1000, so base 0x180D gives
        // 0000180D-0000-1000-8000-00805F9B34FB; bits of base above the low 32 are shifted out.
        return UUID(0x00001000L + (base shl 32), 0x800000805F9B34FBuL.toLong())
    }

    fun getLoginVO(): LoginVO? {
        return API.cache().get(LoginVO::class.java)
    }

    fun getMimeType(filename: String): String {
        val suffix = FileUtils.getSuffix(filename)
        // The suffix's first character is dropped before lookup, and a missing suffix or unknown
        // extension falls back to application/octet-stream.
        return if (suffix != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.substring(1)) ?: "application/octet-stream" else "application/octet-stream"
    }

    @Throws(FileNotFoundException::class)
    fun getOutputStream(context: Context, parent: String, fileName: String): OutputStream? {
        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        // Files land in Download/<app name>, or in Download/<app name>/<parent> when parent is
        // non-empty.
        val relativeLocation = if (parent.isEmpty()) Environment.DIRECTORY_DOWNLOADS + "/" + AppInfoUtil.getAppName(context) else Environment.DIRECTORY_DOWNLOADS + "/" + AppInfoUtil.getAppName(context) + "/" + parent
        val resolver = context.contentResolver
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(fileName))
        // When insert returns null, null is returned instead of a stream.
        val uri = resolver.insert(collection, values)
        uri?.let {
            return resolver.openOutputStream(uri)
        }
        return null
    }

    fun getSupportedBenefitPkgType(): List<Int> {
        return listOf(1)
    }

    fun goSysNetworkSetting(context: Context) {
        var intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        // Falls back to the top-level settings screen when no activity handles the wireless
        // settings action.
        if (intent.resolveActivity(context.packageManager) == null) {
            intent = Intent(Settings.ACTION_SETTINGS) // 只能到主界面
        }
        // Needed when the context is not an activity, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun initBle(application: MyApp) {
        // Every BluetoothDevice the library reports is wrapped in the app's BleDevice type.
        val easyBLE = EasyBLE.getBuilder().setDeviceCreator { bluetoothDevice, _ ->
            BleDevice(bluetoothDevice)
        }.build()
        easyBLE.initialize(application)
        easyBLE.setLogEnabled(application.isLogEnabled())
    }

    fun isLongTermUser(time: Long): Boolean {
        val localFirstInstallTime = API.inst().firstInstallTime()
        // False when no install time is recorded (zero or less); otherwise the elapsed
        // milliseconds since install must exceed time.
        return localFirstInstallTime > 0 && (System.currentTimeMillis() - localFirstInstallTime) > time
    }

    fun isVip(): Boolean {
        val info = API.cache().get(UserDetailInfo::class.java)
        // A missing cache entry, vip info or expiration time yields 0 minus now, so false; true
        // only while expiration lies in the future.
        return (info?.vipInfo?.expirationTime?.time ?: 0L) - System.currentTimeMillis() > 0
    }

    /**
     * 打开内置WebView
     */
    fun openUrlInWebView(context: Context, url: String? = null, title: String? = null, canOpenInBrowser: Boolean = false) {
        // A null or blank URL does nothing; otherwise the launch goes through the duplicate guard,
        // so an open WebViewActivity blocks a second one.
        if (!url.isNullOrBlank()) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("can_open_in_browser", canOpenInBrowser)
            startActivity(context, intent)
        }
    }

    fun startExpandAnimator(useOvershootInterpolator: Boolean, start: Int, end: Int, onUpdate: (Int) -> Unit) {
        val animator = ValueAnimator.ofInt(start, end)
        if (useOvershootInterpolator) {
            // Overshoot can pass end briefly, so onUpdate may receive values beyond end before
            // settling.
            animator.interpolator = OvershootInterpolator(1.0f)
        } else {
            animator.interpolator = AccelerateInterpolator(1.5f)
        }
        animator.addUpdateListener {
            onUpdate(it.animatedValue as Int)
        }
        // Duration in milliseconds.
        animator.duration = 200
        animator.start()
    }
}
