/*
 * Runs QQ sign-in through the Tencent SDK and turns the result into a TencentLoginReq for the
 * login callback. login checks SDK init and whether QQ is installed, then starts the SDK login
 * with loginListener; onActivityResult sends results to the same listener. On success the listener
 * stores the token and openid on the shared tencent instance, then fetches the user profile. The
 * profile is handled on a background thread, which picks an avatar URL and builds the request. The
 * unionid is asked from the SDK first, with an HTTP fallback, before onAuthSuccess reports the
 * result; failures go to onError with numeric codes.
 */
package cn.elnenia.bluetoothtool.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.Configuration
import cn.wandersnail.http.EasyHttp
import cn.wandersnail.http.converter.StringResponseConverter
import cn.wandersnail.internal.api.entity.req.TencentLoginReq

import com.google.gson.Gson
import com.tencent.connect.UnionInfo
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import java.net.HttpURLConnection
import java.net.URL
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedDeque

import kotlin.concurrent.thread

import org.json.JSONObject

/**
 * QQ登录
 */
class QQLogin(context: Context, private val appId: String) : AbstractLogin(context) {
    /**
     * Stays null when createInstance throws; the token and openid that later calls read are kept
     * on this instance.
     */
    private var tencent: Tencent? = null
    /**
     * True only if createInstance and setIsPermissionGranted both returned; login and
     * onActivityResult check it first.
     */
    private var initSuccess = false

    init {
        try {
            // The file provider authority is the package name followed by .WSFileProvider.
            tencent = Tencent.createInstance(appId, context.applicationContext, context.packageName + ".WSFileProvider")
            Tencent.setIsPermissionGranted(true)
            initSuccess = true
        } catch (e: Throwable) {
            // Any Throwable is caught so construction never fails; login then reports code 10000
            // instead.
            Logger.e("QQLogin", "QQ登录授权SDK初始化失败", e)
        }
    }

    override fun loginType(): LoginType {
        return LoginType.QQ
    }

    /**
     * Both login and onActivityResult use this one listener, so the SDK result ends here by either
     * path.
     */
    private val loginListener = object : IUiListener {
        override fun onCancel() {
            this@QQLogin.onCancel()
        }

        override fun onComplete(`response`: Any?) {
            if (`response` == null) {
                Logger.e("QQLogin", "登录失败：response为空")
                onError(10002, "登录失败")
            } else {
                // The SDK result may come as a JSON string or a JSONObject.
                val json = if (`response` is String) {
                    JSONObject(`response`)
                } else {
                    `response` as JSONObject
                }
                val openid = json.optString("openid")
                val expiresIn = json.optString("expires_in")
                val accessToken = json.optString("access_token")
                // optString gives an empty string for a missing key, so any absent field takes the
                // 10003 branch.
                if (openid.isNotEmpty() && expiresIn.isNotEmpty() && accessToken.isNotEmpty()) {
                    // This must run before getUserInfo, because the profile request, the unionid
                    // SDK call and the HTTP URL all read the token from this instance.
                    tencent?.apply {
                        setAccessToken(accessToken, expiresIn)
                        setOpenId(openid)
                    }
                    getUserInfo(context)
                } else {
                    Logger.e("QQLogin", "登录失败：openid等为空")
                    onError(10003, "登录失败")
                }
            }
        }

        override fun onError(e: UiError?) {
            onError(e!!.errorCode, e.errorDetail)
        }

        override fun onWarning(warning: Int) {

        }
    }

    /**
     * Fallback lookup: calls the graph.qq.com me endpoint with the stored access token, unionid=1
     * and fmt=json. UnionIdHttpCallback reduces the reply to (openid, unionid) or (null, null).
     */
    private fun getUnionIdByHttp(callback: (String?, String?) -> Unit) {
        val url = "https://graph.qq.com/oauth2.0/me?access_token=${tencent?.accessToken}&unionid=1&fmt=json"
        val config = Configuration()
        //设置超时时间
        config.callTimeout = 5
        EasyHttp.getRequester()
            .setUrl(url)
            .setConfiguration(config)
            .setConverter(StringResponseConverter())
            .enqueue(UnionIdHttpCallback(callback))
    }

    /**
     * First lookup: asks the SDK for the unionid with the stored token. UnionIdSdkListener turns
     * every outcome into (openid, unionid) or (null, null).
     */
    private fun getUnionIdBySdk(context: Context, callback: (String?, String?) -> Unit) {
        UnionInfo(context, tencent?.qqToken).getUnionId(UnionIdSdkListener(callback))
    }

    private fun getUserInfo(context: Context) {
        UserInfo(context, tencent?.qqToken).getUserInfo(object : IUiListener {

            // Takes URLs from the head of the queue one by one and returns the first that answers
            // HTTP 200. Blank URLs, exceptions and other status codes move on to the next URL, and
            // an empty queue gives an empty string. For example, if figureurl_qq_2 is blank and
            // figureurl_qq_1 returns 404, figureurl_qq is tried next. Each check is a blocking
            // request.
            private fun getValidFigureUrl(queue: Queue<String>): String {
                val url = queue.poll() ?: return ""
                if (url.isBlank()) {
                    return getValidFigureUrl(queue)
                }
                try {
                    val conn = URL(url).openConnection() as HttpURLConnection
                    // disconnect runs even when reading the code throws; that exception is caught
                    // below and the next URL is tried.
                    val code = try { conn.responseCode } finally { conn.disconnect() }
                    return if (code == 200) {
                        url
                    } else {
                        getValidFigureUrl(queue)
                    }
                } catch (e: Exception) {
                    return  getValidFigureUrl(queue)
                }
            }

            override fun onCancel() {
                this@QQLogin.onCancel()
            }

            override fun onComplete(response: Any?) {
                if (response == null) {
                    Logger.e("QQLogin", "获取用户信息失败：response为空")
                    onError(10004, "获取用户信息失败")
                } else {
                    val json = if (response is String) {
                        JSONObject(response)
                    } else {
                        response as JSONObject
                    }
                    Logger.d("QQLogin", "QQ授权获取到用户信息 = ${Gson().toJson(json)}")
                    // The order of adds is the order of preference: figureurl_qq_2 is tried first
                    // and figureurl last.
                    val deque = ConcurrentLinkedDeque<String>()
                    deque.add(json.optString("figureurl_qq_2"))
                    deque.add(json.optString("figureurl_qq_1"))
                    deque.add(json.optString("figureurl_qq"))
                    deque.add(json.optString("figureurl_2"))
                    deque.add(json.optString("figureurl_1"))
                    deque.add(json.optString("figureurl"))
                    // The avatar check does network I/O, so it runs on a new thread, and
                    // handlerUserInfo runs on that thread too.
                    thread {
                        handlerUserInfo(json, getValidFigureUrl(deque))
                    }
                }
            }

            override fun onError(e: UiError?) {
                onError(e!!.errorCode, e.errorDetail)
            }

            override fun onWarning(warning: Int) {
            }
        })
    }

    /**
     * Builds the request from the profile JSON. Gender 男 maps to sex 1 and 女 to 2; anything else
     * leaves sex unset. A null unionid from the SDK triggers the HTTP lookup, and that result is
     * passed on even when both values are null.
     */
    private fun handlerUserInfo(json: JSONObject, figureUrl: String) {
        val req = TencentLoginReq()
        req.city = json.optString("city")
        req.province = json.optString("province")
        when (json.optString("gender")) {
            "男" -> req.sex = 1
            "女" -> req.sex = 2
        }
        req.nickname = json.optString("nickname")
        req.figureUrl = figureUrl
        req.openId = tencent?.openId
        req.clientId = appId

        getUnionIdBySdk(context) { openid, unionId ->
            if (unionId != null) {
                onAuthSuccess(req, openid, unionId)
            } else {
                getUnionIdByHttp { openid2, unionId2 ->
                    onAuthSuccess(req, openid2, unionId2)
                }
            }
        }
    }

    /**
     * The openid from the unionid lookup is used only when the stored openid is null or blank.
     * unionId is set as given, so it is null when both lookups fail.
     */
    private fun onAuthSuccess(req: TencentLoginReq, openid: String?, unionId: String?) {
        if (req.openId.isNullOrBlank()) {
            req.openId = openid
        }
        req.unionId = unionId
        Logger.d("QQLogin", "QQ授权处理后用户信息 = ${Gson().toJson(req)}")
        callback?.onSuccess(loginType(), req)
    }

    /**
     * Checks run in order, init and then whether QQ is installed; a failure reports its code and
     * the SDK login is not started.
     */
    override fun login(activity: Activity, callback: LoginCallback) {
        super.login(activity, callback)
        if (initSuccess && tencent != null) {
            if (!tencent!!.isQQInstalled(activity)) {
                onError(10001, "QQ未安装")
            } else {
                tencent!!.login(activity, "get_user_info", loginListener)
            }
        } else {
            onError(10000, "QQ登录授权SDK初始化失败")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only these two request codes are forwarded, and only after successful init.
        if (initSuccess && (requestCode == 11101 || requestCode == 10102)) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
    }

    fun logout() {
        // Does nothing when tencent is null.
        tencent?.logout(context)
    }
}
