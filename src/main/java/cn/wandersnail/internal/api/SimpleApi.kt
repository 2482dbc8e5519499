/*
 * Sends HTTP requests to the app's backend through EasyHttp. Each request joins baseUrl with a
 * path and carries a header Configuration from getRequestConfig, which also adds the cached login
 * token and may start a token refresh. Higher-level helpers pass parameters through
 * api.securityProcessor first, either signing or encrypting them, and can decrypt encrypted
 * replies before handing them to a RespDataConverter. initApiSecurityKits prepares that processor:
 * it restores stored key kits through native decryption, asks the server for newer kits, saves the
 * ones the processor accepts, and retries up to a limit. The native methods come from the
 * "api-lib" library, which is loaded when the class is first initialized.
 */
package cn.wandersnail.internal.api

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Base64

import androidx.annotation.Keep

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.Configuration
import cn.wandersnail.http.EasyHttp
import cn.wandersnail.http.callback.RequestCallback
import cn.wandersnail.internal.api.callback.NetCallback
import cn.wandersnail.internal.api.callback.RespDataConverter
import cn.wandersnail.internal.api.callback.SimpleRespCallback
import cn.wandersnail.internal.api.entity.resp.DecodedSecurityKits
import cn.wandersnail.internal.api.entity.resp.EncryptedDataResp
import cn.wandersnail.internal.api.entity.resp.LoginVO
import cn.wandersnail.internal.api.entity.resp.Resp
import cn.wandersnail.internal.api.entity.resp.SecurityKitsResp
import cn.wandersnail.internal.utils.AppInfoUtil

import java.net.URLEncoder

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Response

@Keep
class SimpleApi(
    val api: API,
    var callTimeout: Int,
    val cache: Cache
) {
    /**
     * Cached SIM result. Null means it is not yet known or the last check threw, so hasSim queries
     * again on its next call.
     */
    private var hasSimCard: Boolean? = null
    /**
     * Time in ms when getRequestConfig last started a token refresh. Starting at 0 lets the first
     * qualifying check refresh at once.
     */
    private var lastRefreshTokenTime = 0L
    /**
     * Joined to each request path by plain concatenation with no separator added, so it has to be
     * set before any request goes out.
     */
    internal var baseUrl = ""

    /**
     * 返回默认的线上环境地址
     */
    external fun getDefaultBaseUrl(): String

    /**
     * 返回默认的测试环境地址
     */
    external fun getDefaultTestBaseUrl(): String

    /**
     * Reached only through the provider installed by createDynamicSignKeyProvider, which passes
     * the processor's dataType as index.
     */
    private external fun getDynamicSignKey(nonce: String, timestamp: String, index: Int): ByteArray
    external fun initialize(context: Context, key: String): Boolean
    external fun isInitialized(): Boolean
    /**
     * Called from decryptSecurityKits with a kitsId from storage or from the server. Exceptions it
     * throws are caught there and turned into null.
     */
    private external fun decryptPublicKey(kitsId: String, encryptedPublicKey: ByteArray): ByteArray
    private external fun decryptSignKey(kitsId: String, encryptedSignKey: ByteArray): ByteArray

    /**
     * Overloads without a Configuration build a fresh one per call, so each request carries the
     * current token header. Overloads taking a config send it as given, which lets headers added
     * during signing or encryption reach the request.
     */
    fun <T> delete(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.deleteRequester().setConfiguration(getRequestConfig()).setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    fun <T> deleteForm(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.deleteRequester().setParams(params).setConfiguration(getRequestConfig()).setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    fun <T> deleteJsonBody(path: String, body: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.deleteRequester().setConfiguration(getRequestConfig()).setUrl(baseUrl + path).setConverter(converter).setJsonBody(body).enqueue(callback)
    }

    fun <T> get(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.getRequester().setConfiguration(getRequestConfig()).setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    fun <T> post(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.postRequester().setConfiguration(getRequestConfig()).setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    fun <T> postForm(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.postRequester().setParams(params).setConfiguration(getRequestConfig()).setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    /**
     * Encrypts params, posts them as a form, then decrypts and converts a successful reply. Every
     * outcome, failures included, is reported only through converter.callback as (success, code,
     * message, data), so a null converter or callback hears nothing.
     */
    fun <T> postFormWithEncryptedData(path: String, params: Any?, errMsg: String, converter: RespDataConverter<T>?) {
        val config = getRequestConfig()
        val encryptedParams = try {
            // Encryption gets config.headers, and that same config is sent below, so any headers
            // it adds travel with the request.
            api.securityProcessor.createEncryptParams(config.headers, params)
        } catch (e: Exception) {
            Logger.e(TAG, "$errMsg，请求加密失败：${e.message}")
            // Code -1 marks failures raised on the client side, as opposed to codes returned by
            // the server.
            converter?.callback?.onResponse(false, -1, errMsg, null)
            return
        }
        postForm(path, encryptedParams, config, JsonRespConverter(EncryptedDataResp::class.java), object : NetCallback<EncryptedDataResp>() {
            override fun onSuccess(resp: EncryptedDataResp) {
                if (resp.isSuccessful) {
                    val encryptedData = resp.encryptedData
                    val iv = resp.iv
                    val compressed = resp.compressed
                    // All three fields are required. For example, a successful reply with a blank
                    // iv skips decryption and reports only errMsg, while the exact cause goes to
                    // the log.
                    if (!encryptedData.isNullOrBlank() && !iv.isNullOrBlank() && compressed != null) {
                        try {
                            val decryptedData = api.securityProcessor.decryptData(encryptedData, iv, compressed)
                            try {
                                // converter is non-null here because arguments are evaluated only
                                // when converter?.callback is non-null. Conversion errors are
                                // caught on their own so their message keeps the detail, while a
                                // decryption failure below reports the bare errMsg.
                                converter?.callback?.onResponse(true, resp.code, resp.msg, converter.convert(decryptedData))
                            } catch (e: Exception) {
                                converter?.callback?.onResponse(false, -1, "$errMsg，解密数据转换异常：${e.message}", null)
                            }
                        } catch (e: Exception) {
                            Logger.e(TAG, "$errMsg，解密数据失败：${e.message ?: e.javaClass.name}")
                            converter?.callback?.onResponse(false, -1, errMsg, null)
                        }
                    } else {
                        val msg = when {
                            encryptedData.isNullOrBlank() -> "加密数据为null"
                            iv.isNullOrBlank() -> "iv为null"
                            compressed == null -> "压缩状态为null"
                            else -> "未知错误"
                        }
                        Logger.e(TAG, "$errMsg，解密数据失败：$msg")
                        converter?.callback?.onResponse(false, -1, errMsg, null)
                    }
                } else {
                    // A server-side failure passes the server's own code and message through
                    // unchanged, with null data.
                    converter?.callback?.onResponse(false, resp.code, resp.msg, null)
                }
            }

            override fun onError(t: Throwable) {
                Logger.e(TAG, "$errMsg，${t.message ?: t.javaClass.name}")
                converter?.callback?.onResponse(false, -1, errMsg, null)
            }

            override fun onOriginResponse(response: Response<ResponseBody>) {
                converter?.callback?.onOriginResponse(response)
            }
        })
    }

    fun <T> postJsonBody(path: String, body: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.postRequester().setConfiguration(getRequestConfig()).setUrl(baseUrl + path).setConverter(converter).setJsonBody(body).enqueue(callback)
    }

    fun <T> delete(path: String, config: Configuration, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.deleteRequester().setConfiguration(config).setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    fun <T> deleteForm(path: String, params: Map<String, Any>, config: Configuration, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.deleteRequester().setParams(params).setConfiguration(config).setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    fun <T> deleteJsonBody(path: String, body: String, config: Configuration, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.deleteRequester().setConfiguration(config).setUrl(baseUrl + path).setConverter(converter).setJsonBody(body).enqueue(callback)
    }

    fun <T> get(path: String, config: Configuration, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.getRequester().setConfiguration(config).setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    /**
     * Params go into the URL as a query string built by toGetParams rather than into a request
     * body.
     */
    fun <T> get(path: String, params: Map<String, Any>, config: Configuration, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.getRequester().setConfiguration(config).setUrl(baseUrl + path + toGetParams(params)).setConverter(converter).enqueue(callback)
    }

    fun <T> get(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.getRequester().setConfiguration(getRequestConfig()).setUrl(baseUrl + path + toGetParams(params)).setConverter(converter).enqueue(callback)
    }

    fun <T> post(path: String, config: Configuration, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.postRequester().setConfiguration(config).setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    fun <T> postForm(path: String, params: Map<String, Any>, config: Configuration, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.postRequester().setParams(params).setConfiguration(config).setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    fun <T> postJsonBody(path: String, body: String, config: Configuration, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        EasyHttp.postRequester().setConfiguration(config).setUrl(baseUrl + path).setConverter(converter).setJsonBody(body).enqueue(callback)
    }

    /**
     * @param errMsg 请求加密失败or请求出错时的错误描述
     */
    fun postFormWithEncryptedData(path: String, params: Any?, errMsg: String, callback: SimpleRespCallback?) {
        // Same request flow as the converter variant, but the reply is not decrypted: only the
        // success flag, code and message reach the callback.
        val config = getRequestConfig()
        val encryptedParams = try {
            api.securityProcessor.createEncryptParams(config.headers, params)
        } catch (e: Exception) {
            Logger.e(TAG, "${errMsg}，请求加密失败")
            callback?.onResponse(false, -1, errMsg)
            return
        }
        postForm(path, encryptedParams, config, JsonRespConverter(EncryptedDataResp::class.java), object : NetCallback<EncryptedDataResp>() {
            override fun onSuccess(resp: EncryptedDataResp) {
                // resp.isSuccessful sets the flag, so a server rejection arrives as (false, server
                // code, server message).
                callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
            }

            override fun onError(t: Throwable) {
                Logger.e(TAG, "$errMsg，${t.message ?: t.javaClass.name}")
                callback?.onResponse(false, -1, errMsg)
            }

            override fun onOriginResponse(response: Response<ResponseBody>) {
                callback?.onOriginResponse(response)
            }
        })
    }

    /**
     * 需要签名校验的接口
     */
    fun postFormWithSignedParams(path: String, params: MutableMap<String, Any>, errMsg: String, callback: SimpleRespCallback?) {
        val config = getRequestConfig()
        // createSignedParams is handed the same headers and params map that are sent next, so
        // whatever it adds reaches the request.
        api.securityProcessor.createSignedParams(config.headers, params)
        postForm(path, params, config, JsonRespConverter(Resp::class.java), getSimpleCallback(callback, errMsg))
    }

    /**
     * 需要签名校验的接口
     */
    fun getWithSignedParams(path: String, params: MutableMap<String, Any>, errMsg: String, callback: SimpleRespCallback?) {
        val config = getRequestConfig()
        api.securityProcessor.createSignedParams(config.headers, params)
        get(path, params, config, JsonRespConverter(Resp::class.java), getSimpleCallback(callback, errMsg))
    }

    /**
     * Adapts NetCallback<Resp> to SimpleRespCallback. Transport errors become (false, -1, errMsg),
     * and the throwable is only logged.
     */
    fun getSimpleCallback(callback: SimpleRespCallback?, errMsg: String): NetCallback<Resp> {
        return object : NetCallback<Resp>() {
            override fun onSuccess(resp: Resp) {
                callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
            }

            override fun onError(t: Throwable) {
                Logger.e(TAG, "$errMsg，${t.message ?: t.javaClass.name}")
                callback?.onResponse(false, -1, errMsg)
            }

            override fun onOriginResponse(response: Response<ResponseBody>) {
                callback?.onOriginResponse(response)
            }
        }
    }

    /**
     * Builds a new headers map on every call, so changes to the cached login are picked up by the
     * next request.
     */
    fun getRequestConfig(): Configuration {
        return Configuration().also {
            it.callTimeout = callTimeout
            val headers = HashMap<String, String>()
            headers["X-Snail-PkgName"] = AppInfoUtil.getPackageName()
            headers["X-Snail-VersionCode"] = AppInfoUtil.getVersionCode().toString()
            headers["X-Snail-VersionName"] = AppInfoUtil.getVersionName()
            headers["X-Snail-Channel"] = AppInfoUtil.getChannelCode()
            headers["X-Snail-PhoneBrand"] = Build.BRAND
            headers["X-Snail-PhoneModel"] = Build.MODEL
            val loginVO = cache.get(LoginVO::class.java) as LoginVO?
            if (loginVO != null && !loginVO.token.isNullOrBlank()) {
                headers["X-Snail-Token"] = loginVO.token!!
                //每隔5分钟尝试刷新一次token
                if (loginVO.expires != null && loginVO.expires!! < System.currentTimeMillis() + 1000 * 60 * 10 && System.currentTimeMillis() - lastRefreshTokenTime > 1000 * 60 * 5) {
                    // Stamped before the call, so the 5-minute gap applies even when the refresh
                    // fails.
                    lastRefreshTokenTime = System.currentTimeMillis()
                    api.refreshToken(true, null)
                }
            }
            it.headers = headers
        }
    }

    /**
     * Returns true if any slot reports SIM_STATE_READY and false if the slots were checked and
     * none were ready. It returns null when there is no application context or TelephonyManager,
     * or when the query threw.
     */
    fun hasSim(): Boolean? {
        val context = api.application
        if (hasSimCard == null && context != null) {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.apply {
                try {
                    // From API 30 (Android 11) activeModemCount is used; older versions use
                    // phoneCount.
                    val indices = if (Build.VERSION.SDK_INT >= 30) {
                        0 until activeModemCount
                    } else {
                        0 until phoneCount
                    }
                    // The loop does not stop at the first ready slot, so the state of every slot
                    // is logged.
                    for (i in indices) {
                        val state = getSimState(i)
                        Logger.d(TAG, "SIM卡${i + 1}状态：$state")
                        if (state == TelephonyManager.SIM_STATE_READY) {
                            hasSimCard = true
                        }
                    }
                    // Reached only when no slot was ready, including when there are zero slots, so
                    // the result becomes false instead of staying unknown.
                    if (hasSimCard == null) {
                        hasSimCard = false
                    }
                } catch (e: Exception) {
                    //获取失败则保持未知状态
                }
            }
        }
        return hasSimCard
    }

    /**
     * Loads local kits, asks the server for kits, then reports via callback whether the processor
     * ended up ready. A failed reply or a network error makes the method call itself again with
     * tryCount+1, until tryCount reaches 3.
     */
    internal fun initApiSecurityKits(tryCount: Int, callback: (Boolean) -> Unit) {
        val securityKits = loadSecurityKits()
        var kitsId: String? = null
        // Local kits are used only when both decrypted keys are present. kitsId is sent only if
        // the processor accepted them, and a reply with null data is then logged as unchanged.
        if (securityKits?.decryptedPublicKey != null && securityKits.decryptedSignKey != null) {
            Logger.d(TAG, "使用本地安全套件初始化加解密处理器")
            if (api.securityProcessor.init(securityKits.kitsId!!, securityKits.decryptedPublicKey!!, securityKits.decryptedSignKey!!)) {
                kitsId = securityKits.kitsId
            }
        }
        val params = HashMap<String, Any>()
        if (kitsId != null) {
            params["kitsId"] = kitsId
        }
        val config = getRequestConfig()
        api.securityProcessor.createSignedParams(config.headers, params, false)
        get("/api/v2/getapisecuritykits", params, config, JsonRespConverter(SecurityKitsResp::class.java), object : NetCallback<SecurityKitsResp>() {
            override fun onSuccess(resp: SecurityKitsResp) {
                if (resp.isSuccessful) {
                    if (resp.data != null) {
                        try {
                            // A missing field throws NullPointerException through !!. It is caught
                            // below along with Base64 and native failures, and the readiness check
                            // then decides whether to retry.
                            val encryptedPublicKey = Base64.decode(resp.data!!.encryptedPublicKey!!, Base64.NO_WRAP)
                            val encryptedSignKey = Base64.decode(resp.data!!.encryptedSignKey!!, Base64.NO_WRAP)
                            // New kits are saved only after the processor accepts them, so stored
                            // kits are always ones it has accepted before.
                            decryptSecurityKits(resp.data!!.kitsId!!, encryptedPublicKey, encryptedSignKey)?.let {
                                it.expireTime = resp.data!!.expireTime!!
                                Logger.d(TAG, "获取到新的接口安全套件，使用新的套件再次初始化加解密处理器")
                                //使用新数据再初始化安全处理器
                                if (api.securityProcessor.init(it.kitsId!!, it.decryptedPublicKey!!, it.decryptedSignKey!!)) {
                                    //保存到存储
                                    saveSecurityKits(it)
                                }
                            }
                        } catch (e: Throwable) {
                            Logger.e(TAG, "解密公钥或签名密钥异常：${e.message}")
                        }
                    } else {
                        Logger.d(TAG, "接口安全套件未发生变化")
                    }
                } else {
                    Logger.e(TAG, "获取接口安全套件失败：${resp.msg}")
                }
                // Readiness is checked whatever the reply was, so local kits set up earlier still
                // satisfy the call when the server reports no change or the new kits fail.
                if (api.securityProcessor.isReady) {
                    callback.invoke(true)
                } else if (tryCount < 3) {
                    Logger.d(TAG, "初始化接口安全套件失败，尝试重新初始化，重试次数累计：$tryCount")
                    initApiSecurityKits(tryCount + 1, callback)
                } else {
                    callback.invoke(false)
                    Logger.e(TAG, "初始化接口安全套件失败")
                }
            }

            override fun onError(t: Throwable) {
                if (tryCount < 3) {
                    Logger.d(TAG, "初始化接口安全套件失败：${t.message}。尝试重新初始化，重试次数累计：$tryCount")
                    initApiSecurityKits(tryCount + 1, callback)
                } else {
                    callback.invoke(false)
                    Logger.e(TAG, "获取接口安全套件失败：${t.message}")
                }
            }
        })
    }

    /**
     * Returns stored kits only if all four values are present and non-empty and expireTime (ms)
     * has not passed. Only encrypted keys are stored, so they are decrypted again on each load.
     */
    private fun loadSecurityKits(): DecodedSecurityKits? {
        val kitsId = api.getInnerMMKV().decodeString("apiSecurityKits:kitsId")
        val expireTime = api.getInnerMMKV().decodeLong("apiSecurityKits:expireTime")
        val encryptedPublicKey = api.getInnerMMKV().decodeBytes("apiSecurityKits:encryptedPublicKey")
        val encryptedSignKey = api.getInnerMMKV().decodeBytes("apiSecurityKits:encryptedSignKey")
        if (!kitsId.isNullOrBlank() && encryptedPublicKey != null && encryptedPublicKey.isNotEmpty() && encryptedSignKey != null && encryptedSignKey.isNotEmpty() && System.currentTimeMillis() <= expireTime) {
            decryptSecurityKits(kitsId, encryptedPublicKey, encryptedSignKey)?.let {
                it.expireTime = expireTime
                return it
            }
        }
        return null
    }

    /**
     * Only the id, expire time and encrypted key bytes are written. Decrypted keys are never
     * stored, and loadSecurityKits derives them again from the encrypted bytes.
     */
    private fun saveSecurityKits(decodedSecurityKits: DecodedSecurityKits) {
        decodedSecurityKits.kitsId?.let { api.getInnerMMKV().encode("apiSecurityKits:kitsId", it) }
        decodedSecurityKits.expireTime?.let { api.getInnerMMKV().encode("apiSecurityKits:expireTime", it) }
        decodedSecurityKits.encryptedPublicKey?.let { api.getInnerMMKV().encode("apiSecurityKits:encryptedPublicKey", it) }
        decodedSecurityKits.encryptedSignKey?.let { api.getInnerMMKV().encode("apiSecurityKits:encryptedSignKey", it) }
    }

    private fun decryptSecurityKits(kitsId: String?, encryptedPublicKey: ByteArray?, encryptedSignKey: ByteArray?): DecodedSecurityKits? {
        // Blank or empty input yields null without calling the native decryptors.
        if (kitsId.isNullOrBlank() || encryptedPublicKey == null || encryptedPublicKey.isEmpty() || encryptedSignKey == null || encryptedSignKey.isEmpty()) {
            return null
        }
        return DecodedSecurityKits().also {
            try {
                it.kitsId = kitsId
                it.encryptedPublicKey = encryptedPublicKey
                it.encryptedSignKey = encryptedSignKey
                it.decryptedPublicKey = decryptPublicKey(kitsId, encryptedPublicKey)
                it.decryptedSignKey = decryptSignKey(kitsId, encryptedSignKey)
            } catch (e: Exception) {
                Logger.e(TAG, "解密公钥或签名密钥异常：${e.message}")
                // Because also is inline, this return leaves decryptSecurityKits itself, so the
                // partly filled object is dropped.
                return null
            }
        }
    }

    /**
     * Installs on the processor a provider that forwards to the native getDynamicSignKey.
     */
    internal fun createDynamicSignKeyProvider() {
        api.securityProcessor.dynamicSignKeyProvider = object : ApiSecurityProcessor.DynamicSignKeyProvider {
            override fun getKey(nonce: String, timestamp: String, dataType: Int): ByteArray {
                return getDynamicSignKey(nonce, timestamp, dataType)
            }
        }
    }

    /**
     * 以key=value的形式拼接
     */
    fun toGetParams(params: Map<String, Any>): String {
        // Example: {"a b": 1, "q": "x+y"} gives "?a%20b=1&q=x%2By". URLEncoder turns spaces into
        // "+", which are then replaced with %20, while a literal "+" was already encoded as %2B.
        // An empty map yields "?".
        val builder = StringBuilder("?")
        params.forEach {
            // The first pair is detected by the builder still being exactly "?", and every later
            // pair gets a leading "&".
            if (builder.toString() != "?") {
                builder.append("&")
            }
            builder.append("${URLEncoder.encode(it.key, "UTF-8").replace("+", "%20")}=${URLEncoder.encode(it.value.toString(), "UTF-8").replace("+", "%20")}")
        }
        return builder.toString()
    }

    companion object {
        private const val TAG = "NET-API"

        /**
         * Runs once when the companion is initialized, which happens on first use of SimpleApi,
         * before any external method can be called.
         */
        init {
            System.loadLibrary("api-lib")
        }
    }
}
