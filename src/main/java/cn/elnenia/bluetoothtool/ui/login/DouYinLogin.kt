/*
 * Performs login through the DouYin app's OAuth flow and turns the returned profile into a
 * DouYinLoginReq for the caller. Construction configures the SDK with the client key and routes
 * its logs to Logger. login checks that the app is installed, sends an authorization request
 * tagged with a fresh random state and subscribes to EventBus. The DouYinAuthResult event's auth
 * code is exchanged for an access token through API, and that token is used to fetch the user
 * profile over HTTP. Failures go through onError or onCancel, and success calls the callback
 * directly.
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
import cn.wandersnail.internal.api.entity.req.DouYinLoginReq
import cn.wandersnail.internal.api.entity.resp.DouYinAccessToken
import cn.elnenia.bluetoothtool.dyapi.DouYinEntryActivity
import cn.elnenia.bluetoothtool.entity.DouYinAuthResult
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.core.OpenLogService
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.google.gson.JsonParser
import java.util.UUID
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Response

/**
 * 抖音登录
 */
class DouYinLogin(context: Context, private val clientKey: String) : AbstractLogin(context) {
    /**
     * Random value sent with each authorization request; a returned result is accepted only if it
     * carries this exact value.
     */
    private var state = ""

    init {
        DouYinOpenApiFactory.initConfig(
            DouYinOpenSDKConfig.Builder()
                .context(context)
                .clientKey(clientKey)
                .logService(object : OpenLogService {
                    override fun d(p0: String?, p1: String?) {
                        // Null messages are dropped, and a null tag falls back to "DouYinLogin".
                        p1?.let { Logger.d(p0 ?: "DouYinLogin", it) }
                    }

                    override fun e(p0: String?, p1: String?) {
                        p1?.let { Logger.e(p0 ?: "DouYinLogin", it) }
                    }

                    override fun i(p0: String?, p1: String?) {
                        p1?.let { Logger.i(p0 ?: "DouYinLogin", it) }
                    }

                    override fun w(p0: String?, p1: String?) {
                        p1?.let { Logger.w(p0 ?: "DouYinLogin", it) }
                    }
                })
                .autoStartTracker(false)
                .build()
        )
    }

    override fun login(activity: Activity, callback: LoginCallback) {
        super.login(activity, callback)
        val douYinOpenApi = DouYinOpenApiFactory.create(activity)
        // Each login call gets a new state, so a result belonging to an earlier request no longer
        // matches.
        state = UUID.randomUUID().toString()
        if (douYinOpenApi.isAppInstalled) {
            val request = Authorization.Request()
            request.state = state
            request.scope = "user_info"
            // Names the activity that receives the DouYin app's authorization response.
            request.callerLocalEntry = DouYinEntryActivity::class.java.name
            // The subscriber registers only after authorize reports that the request was sent; the
            // isRegistered check avoids a duplicate registration when login is called again.
            if (douYinOpenApi.authorize(request)) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
            } else {
                onError(ERR_LAUNCH_FAIL, "拉起抖音授权失败")
            }
        } else {
            onError(ERR_NOT_INSTALLED, "未安装抖音")
        }
    }

    override fun destroy() {
        super.destroy()
        EventBus.getDefault().unregister(this)
    }

    override fun loginType(): LoginType {
        return LoginType.DOUYIN
    }

    @Subscribe
    fun onAuthResult(result: DouYinAuthResult) {
        // Unregistering on the first event means one authorization produces at most one processing
        // pass.
        EventBus.getDefault().unregister(this)
        if (result.resp.isSuccess) {
            if (state == result.resp.state) {//原state相等才行
                // Null and empty auth codes both take the else branch, because a null length
                // becomes 0.
                if (result.resp.authCode?.length ?: 0 > 0) {
                    API.inst().getDouYinAccessToken(result.resp.authCode!!, object : RespDataCallback<DouYinAccessToken> {
                        // Any non-null token is passed on, whatever isSuccess and code say; only
                        // null data counts as failure.
                        override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: DouYinAccessToken?) {
                            if (data != null) {
                                getUserInfo(data)
                            } else {
                                onError(ERR_ACCESS_TOKEN_GET_FAIL, "登录失败：AccessToken获取失败，$msg")
                            }
                        }
                    })
                } else {
                    onError(ERR_AUTH_CODE_GET_FAIL, "登录失败：随机码获取失败")
                }
            } else {
                onError(ERR_REQUEST_NOT_ORIGINAL, "授权被篡改")
            }
        } else {
            // Cancellation goes to onCancel, while other failures forward the SDK's own error code
            // and message instead of an ERR constant.
            if (result.resp.isCancel) {
                onCancel()
            } else {
                onError(result.resp.errorCode, result.resp.errorMsg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    private fun getUserInfo(accessToken: DouYinAccessToken) {
        // Posts access_token and open_id to the user info endpoint with callTimeout 5 and takes
        // the raw body as a string.
        EasyHttp.postRequester<String>()
            .setUrl("https://open.douyin.com/oauth/userinfo/")
            .setConfiguration(Configuration().apply {
                callTimeout = 5
            })
            .setConverter(StringResponseConverter())
            .setParams(
                mapOf(
                    Pair("access_token", accessToken.accessToken),
                    Pair("open_id", accessToken.openId)
                )
            )
            .enqueue(object : RequestCallback<String?> {
                override fun onResponse(response: Response<ResponseBody>, data: String?, errorMessage: String?) {
                    if (response.isSuccessful) {
                        if (data?.isNotEmpty() == true) {
                            Logger.d("DouYinLogin", "抖音登录用户信息，successBody = $data")
                            // The profile is read from the nested "data" object; a body that is
                            // not JSON, or that lacks "data" or "error_code", makes these calls
                            // throw.
                            val jsonObject = JsonParser.parseString(data).asJsonObject.get("data").asJsonObject
                            val errorCode = jsonObject.get("error_code").asInt
                            // Only error_code 0 counts as success; otherwise the response's
                            // description field is appended to the failure message.
                            if (errorCode == 0) {
                                val userInfo = DouYinLoginReq().apply {
                                    clientKey = this@DouYinLogin.clientKey
                                    openId = jsonObject.get("open_id")?.asString
                                    unionId = jsonObject.get("union_id")?.asString
                                    // The profile fields are parsed inside try, so a malformed
                                    // value, e.g. a non-numeric gender, stops only the assignments
                                    // after it; clientKey, openId and unionId are already set by
                                    // then.
                                    try {
                                        // avatar_larger is preferred, and a blank one falls back
                                        // to avatar, with a blank avatar leaving null; if
                                        // avatar_larger is absent, figureUrl stays null and avatar
                                        // is never read.
                                        figureUrl = jsonObject.get("avatar_larger")?.asString?.let {
                                            if (it.isBlank()) {
                                                jsonObject.get("avatar")?.asString?.takeIf { avatar -> avatar.isNotBlank() }
                                            } else {
                                                it
                                            }
                                        }
                                        nickname = jsonObject.get("nickname")?.asString?.takeIf { it.isNotBlank() }
                                        province = jsonObject.get("province")?.asString?.takeIf { it.isNotBlank() }
                                        city = jsonObject.get("city")?.asString?.takeIf { it.isNotBlank() }
                                        jsonObject.get("gender")?.let { sex = it.asInt }
                                    } catch (e: Throwable) {
                                        //资料字段解析失败时忽略，其余字段保持未设置
                                    }
                                }
                                // Success is called directly, not posted through mainHandler as
                                // onError and onCancel are.
                                callback?.onSuccess(loginType(), userInfo)
                            } else {
                                onError(ERR_USER_INFO_GET_FAIL, "登录失败：" + jsonObject.get("description")?.asString)
                            }
                        } else {
                            onError(ERR_USER_INFO_GET_FAIL, "登录失败：${response.message()}")
                        }
                    } else {
                        onError(ERR_USER_INFO_GET_FAIL, "登录失败：${response.message()}")
                    }
                }

                // Transport failures end here with a generic message, and the Throwable itself is
                // not forwarded.
                override fun onError(t: Throwable) {
                    onError(ERR_USER_INFO_GET_FAIL, "用户信息获取失败")
                }
            })
    }
}
