/*
 * Runs a WeChat OAuth login. Construction creates and registers the SDK client. login() sends an
 * auth request tagged with a random state and subscribes this object to EventBus. onAuthResult
 * takes the WeChat response, checks the state and exchanges the returned code for a WXAccessToken
 * through API. getUserInfo then fetches the profile and hands a filled TencentLoginReq to the
 * callback. Every failure and cancellation goes through the inherited onError and onCancel, and
 * the EventBus subscription ends on the first result or on destroy().
 */
package cn.elnenia.bluetoothtool.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.Configuration
import cn.wandersnail.http.EasyHttp
import cn.wandersnail.http.callback.RequestCallback
import cn.wandersnail.http.converter.StringResponseConverter
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.req.TencentLoginReq
import cn.wandersnail.internal.api.entity.resp.WXAccessToken
import cn.elnenia.bluetoothtool.entity.WXAuthResult

import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.UUID

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Response

class WechatLogin(context: Context, private val appId: String) : AbstractLogin(context) {
    /**
     * A fresh UUID is set on each login() call. A response whose state differs from the latest
     * value is rejected with 10008. It stays empty until the first login.
     */
    private var state = ""
    private var api: IWXAPI? = null
    /**
     * This stays false if SDK creation throws. login() then reports 10000 and never reaches the
     * api!! calls.
     */
    private var initSuccess = false

    init {
        try {
            api = WXAPIFactory.createWXAPI(context, appId)
            api?.registerApp(appId)
            initSuccess = true
        } catch (t: Throwable) {
            Logger.e("WeiXinLogin", "微信SDK初始化失败", t)
        }
    }

    /**
     * The profile request is keyed by both the token and the openId, with a callTimeout of 5.
     * Every failure path reports code -1.
     */
    private fun getUserInfo(accessToken: WXAccessToken) {
        val url =
            "https://api.weixin.qq.com/sns/userinfo?access_token=${accessToken.accessToken}&openid=${accessToken.openId}"
        val configuration = Configuration()
        configuration.callTimeout = 5
        EasyHttp.getRequester<String>()
            .setUrl(url)
            .setConverter(StringResponseConverter())
            .setConfiguration(configuration)
            .enqueue(object : RequestCallback<String> {
                override fun onResponse(response: Response<ResponseBody>, data: String?, error: String?) {
                    if (response.isSuccessful) {
                        if (!data.isNullOrBlank()) {
                            val obj = JsonParser.parseString(data).asJsonObject
                            // A body with an errcode key means the service refused even though
                            // HTTP succeeded. errmsg is shown only when it is a primitive,
                            // otherwise the message ends in "null".
                            if (obj.has("errcode")) {
                                this@WechatLogin.onError(-1, "登录失败：" + obj.get("errmsg")?.takeIf { it.isJsonPrimitive }?.asString)
                                return
                            }
                            val req = TencentLoginReq()
                            req.clientId = appId
                            req.openId = accessToken.openId
                            // The token's unionId is preferred. The profile's unionid is used only
                            // when the token has none or it is blank.
                            req.unionId = if (accessToken.unionId.isNullOrBlank()) obj.get("unionid")?.asString else accessToken.unionId
                            req.city = obj.get("city")?.asString
                            req.province = obj.get("province")?.asString
                            req.figureUrl = obj.get("headimgurl")?.asString
                            req.nickname = obj.get("nickname")?.asString
                            req.sex = obj.get("sex")?.asInt
                            // If no callback is set, the result is dropped without any error.
                            callback?.let {
                                mainHandler.post { it.onSuccess(loginType(), req) }
                            }
                        } else {
                            this@WechatLogin.onError(-1, "登录失败：" + response.message())
                        }
                    } else {
                        this@WechatLogin.onError(-1, "登录失败：" + response.message())
                    }
                }

                override fun onError(t: Throwable) {
                    this@WechatLogin.onError(-1, "用户信息获取失败")
                }
            })
    }

    override fun destroy() {
        // Unregistering here covers a login whose WeChat response never arrived.
        super.destroy()
        EventBus.getDefault().unregister(this)
    }

    override fun login(activity: Activity, callback: LoginCallback) {
        super.login(activity, callback)
        if (!initSuccess) {
            onError(10000, "微信SDK初始化失败")
            return
        }
        // Reaching this line implies initSuccess, so api was assigned in init.
        if (api!!.isWXAppInstalled) {
            state = UUID.randomUUID().toString()
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = state
            // A false return means WeChat could not be launched. Registration happens only after a
            // successful send, and the isRegistered check stops repeated login() calls from
            // registering twice, which EventBus rejects.
            if (api!!.sendReq(req)) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
            } else {
                onError(10005, "拉起微信授权失败")
            }
        } else {
            onError(10001, "微信未安装")
        }
    }

    override fun loginType() = LoginType.WECHAT

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // do nothing
    }

    @Subscribe
    fun onAuthResult(result: WXAuthResult) {
        // Unregistering first means only one result is handled per request.
        EventBus.getDefault().unregister(this)
        // These are the SDK's response codes: 0 is success, -2 is user cancel, -4 is authorization
        // denied and -5 is unsupported.
        when (result.resp.errCode) {
            0 -> {
                // The cast assumes every result posted here wraps an auth response.
                val resp = result.resp as SendAuth.Resp
                if (state == resp.state) {
                    if (!resp.code.isNullOrBlank()) {
                        // The one-time code is exchanged for a token. A null token reports 10006
                        // with the server message appended.
                        API.inst().getWeiXinAccessToken(resp.code, object : RespDataCallback<WXAccessToken> {
                            override fun onResponse(success: Boolean, errorCode: Int, msg: String, data: WXAccessToken?) {
                                if (data != null) {
                                    getUserInfo(data)
                                } else {
                                    this@WechatLogin.onError(10006, "登录失败：AccessToken获取失败，$msg")
                                }
                            }
                        })
                    } else {
                        onError(10007, "登录失败：随机码获取失败")
                    }
                } else {
                    onError(10008, "授权被篡改")
                }
            }
            -2, -4 -> {
                // Cancel and denial both surface as onCancel and differ only in the logged text.
                onCancel()
                if (result.resp.errCode == -4) {
                    Logger.e("WeiXinLogin", "登录取消，认证被用户否决")
                } else {
                    Logger.e("WeiXinLogin", "登录授权被用户取消")
                }
            }
            -5 -> onError(result.resp.errCode, "您的版本不支持微信登录")
            else -> onError(result.resp.errCode, "登录失败")
        }
    }
}
