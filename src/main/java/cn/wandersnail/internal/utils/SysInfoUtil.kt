/*
 * Keeps a client ID and an OAID in the private preferences file "utils_sp" and reads several other
 * device identifiers. Reads return only what is already cached. When the cache is empty they start
 * background lookups that commit their results later, so a first call may return null while later
 * calls see the stored value. OAID lookup tries the Umeng SDK first and falls back to the
 * Android_CN_OAID library on the thread pool. Client ID generation uses the cached OAID, then that
 * library, then ANDROID_ID, then a random UUID, and stores the MD5 of the chosen value.
 */
package cn.wandersnail.internal.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaDrm
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.edit
import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.EncryptUtils
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.StringUtils
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.umeng.commonsdk.UMConfigure
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors

/**
 * 获取系统信息的工具
 */
object SysInfoUtil {
    private const val KEY_CLIENT_ID = "utils_sp_client_id"
    private const val KEY_OAID = "utils_sp_oaid"
    /**
     * A cached pool runs each Android_CN_OAID lookup off the caller's thread and reuses idle
     * threads.
     */
    private val executor = Executors.newCachedThreadPool()

    /**
     * 获取客户端ID。缓存为空时异步生成并保存，本次返回缓存中的值。
     *
     * 优先级：OAID > ANDROID_ID > UUID，保存的是其md5值。
     *
     * @param context 上下文
     * @return 客户端ID，可能为null
     */
    fun getClientId(context: Context = AppHolder.getInstance().context): String? {
        val clientId = getClientIdFromSharedPreferences(context)
        // A blank stored value counts as missing, so it also triggers regeneration.
        if (clientId.isNullOrBlank()) {
            getClientIdAsync(context)
        }
        return clientId//返回旧值
    }

    /**
     * 异步生成客户端ID并保存。
     *
     * 优先级：OAID > ANDROID_ID > UUID，保存的是其md5值。
     *
     * @param context 上下文
     * @param function 生成后的回调，参数为ID的md5值
     */
    @SuppressLint("HardwareIds")
    fun getClientIdAsync(context: Context, function: ((String) -> Unit)? = null) {
        //优先通过OAID生成
        var oaid = getOaid(context)
        // When the OAID cache is empty, the getOaid call above also starts a background OAID
        // fetch. That fetch writes only KEY_OAID, never KEY_CLIENT_ID.
        if (oaid != null) {
            val md5 = EncryptUtils.getMD5Code(oaid)
            context.getSharedPreferences().edit(commit = true) {
                putString(KEY_CLIENT_ID, md5)
            }
            // On this cached path the callback runs synchronously, before getClientIdAsync
            // returns.
            function?.invoke(md5)
        } else {
            // On this path the lambda, and so function, runs on the thread the library or the
            // executor uses, not on the caller's thread.
            getOaidByAndroidCNOAID(context) { o ->
                if (o == null) {
                    oaid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    //ANDROID_ID无效时改用随机UUID
                    if (!oaid.isValidId() || oaid == "9774d56d682e549c") {
                        oaid = UUID.randomUUID().toString()
                    }
                } else {
                    oaid = o
                }
                val md5 = EncryptUtils.getMD5Code(oaid)
                //使用commit直接保存
                context.getSharedPreferences().edit(commit = true) {
                    putString(KEY_CLIENT_ID, md5)
                }
                function?.invoke(md5)
            }
        }
    }

    /**
     * 获取缓存的客户端ID
     * @param context 上下文
     * @return 客户端ID，可能为null
     */
    fun getClientIdFromSharedPreferences(context: Context = AppHolder.getInstance().context): String? {
        return context.getSharedPreferences().getString(KEY_CLIENT_ID, null)
    }

    /**
     * 获取当前进程名
     * @param context 上下文
     * @return 当前进程名，可能为null
     */
    fun getCurrentProcessName(context: Context = AppHolder.getInstance().context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        // Only the entry whose pid equals this process's pid is used; if no entry matches, the
        // loop ends and null is returned.
        for (process in am.runningAppProcesses) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return null
    }

    /**
     * 获取IMEI
     * @param context 上下文
     * @return IMEI
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context = AppHolder.getInstance().context): String? {
        //获取失败时返回null
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Throwable is caught, so a missing permission (SecurityException) or an unsupported
            // call yields null instead of a crash.
            tm.imei
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获取OAID。缓存为空时先通过友盟获取，失败再通过Android_CN_OAID获取，结果异步保存；本次返回缓存中的值。
     *
     * @param context 上下文
     * @return oaid 结果ID，可能为null
     */
    fun getOaid(context: Context = AppHolder.getInstance().context): String? {
        val sp = context.getSharedPreferences()
        val oaid = sp.getString(KEY_OAID, null)
        // The check here is isNullOrEmpty, while getClientId uses isNullOrBlank, so a stored value
        // of spaces is returned as the OAID without a refetch.
        if (oaid.isNullOrEmpty()) {
            getOaidByUmeng(context)
        } else {
            Logger.d("SysInfoUtil", "OAID获取成功(缓存)，oaid = $oaid")
        }
        return oaid//返回旧值
    }

    /**
     * @param context 上下文
     * @param callback 获得oaid的异步回调
     */
    fun getOaidByAndroidCNOAID(context: Context, callback: (String?) -> Unit = {}) {
        executor.execute {
            try {
                // Each route through this listener calls callback once, with either the valid ID
                // or null.
                DeviceID.getOAID(context, object : IGetter {
                    override fun onOAIDGetComplete(s: String?) {
                        // Only valid IDs are cached; an all-zero value such as
                        // "00000000-0000-0000-0000-000000000000" leads to callback(null).
                        if (s.isValidId()) {
                            context.getSharedPreferences().edit(commit = true) {
                                putString(KEY_OAID, s)//使用commit直接保存
                            }
                            callback(s)
                            Logger.d("SysInfoUtil", "OAID获取成功(Android_CN_OAID)，oaid = $s")
                        } else {
                            callback(null)
                            Logger.e("SysInfoUtil", "OAID获取失败(Android_CN_OAID)")
                        }
                    }

                    override fun onOAIDGetError(e: Exception?) {
                        callback(null)
                        Logger.e("SysInfoUtil", "OAID获取失败(Android_CN_OAID)：${e?.message ?: e?.javaClass?.name}")
                    }
                })
            } catch (e: Throwable) {
                //没有依赖库的情况
                callback(null)
                Logger.e("SysInfoUtil", "OAID获取失败(Android_CN_OAID)：未依赖")
            }
        }
    }

    /**
     * 获取OAID(缓存)
     * @param context 上下文
     * @return oaid 结果ID，可能为null
     */
    fun getOaidFromSharedPreferences(context: Context = AppHolder.getInstance().context): String? {
        return context.getSharedPreferences().getString(KEY_OAID, null)
    }

    /**
     * Both keys share this one file. The private overload takes no arguments, which keeps it apart
     * from Context's two-argument method.
     */
    private fun Context.getSharedPreferences(): SharedPreferences {
        return getSharedPreferences("utils_sp", Context.MODE_PRIVATE)
    }

    private fun getOaidByUmeng(context: Context = AppHolder.getInstance().context) {
        try {
            //未依赖友盟库时将抛出异常
            Class.forName("com.umeng.commonsdk.UMConfigure")
            UMConfigure.getOaid(context) {
                // An invalid Umeng result falls through to Android_CN_OAID, which caches the ID
                // only if it is valid.
                if (it.isValidId()) {
                    val sp = context.getSharedPreferences()
                    sp.edit(commit = true) {
                        putString(KEY_OAID, it)//使用commit直接保存
                    }
                    Logger.d("SysInfoUtil", "OAID获取成功(友盟)，oaid = $it")
                } else {
                    getOaidByAndroidCNOAID(context)
                }
            }
        } catch (e: Throwable) {
            Logger.e("SysInfoUtil", "OAID获取失败(友盟)：未依赖")
            getOaidByAndroidCNOAID(context)
        }
    }

    /**
     * 获取Widevine ID
     * @return ID，可能为null
     */
    @Suppress("SpellCheckingInspection")
    fun getWidevineId(): String? {
        // Declared outside the try so that finally can close it even when reading the property
        // throws.
        var mediaDrm: MediaDrm? = null
        return try {
            mediaDrm = MediaDrm(UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L))
            val widevineId = mediaDrm.getPropertyByteArray("deviceUniqueId")
            // The bytes become hex with no separator, lowercased with Locale.ROOT so the output
            // does not depend on the device locale; for example, bytes 0xAB 0x01 become "ab01".
            val wId = StringUtils.toHex(widevineId, "").lowercase(Locale.ROOT)
            Logger.d("SysInfoUtil", "WidevineId获取成功：$wId")
            wId
        } catch (e: Exception) {
            Logger.e("SysInfoUtil", "WidevineId获取失败：${e.message}")
            null
        } finally {
            mediaDrm?.close()
        }
    }

    /**
     * [String]是否是一个合法的id
     */
    fun String?.isValidId(): Boolean {
        if (isNullOrBlank()) return false
        //全为0的ID视为无效
        val index = indexOfFirst { it != '0' && it != '-' }
        return index != -1
    }

    /**
     * 设置客户端ID
     */
    fun setClientId(context: Context, clientId: String) {
        // The value is stored as given, without MD5, and replaces any cached ID. A non-blank value
        // stops getClientId from regenerating.
        context.getSharedPreferences().edit(commit = true) {
            putString(KEY_CLIENT_ID, clientId)
        }
    }

    /**
     * 设置oaid
     * @param context 上下文
     */
    fun setOaid(context: Context, oaid: String) {
        // The value is written without an isValidId check. Any non-empty value stops getOaid from
        // starting new lookups.
        context.getSharedPreferences().edit(commit = true) {
            putString(KEY_OAID, oaid)
        }
    }
}
