/*
 * Passes WeChat open SDK callbacks on to the app through EventBus. onCreate looks up the app ID in
 * the cached AppUniversal and builds an IWXAPI with it. It then hands the launching intent to the
 * SDK, which calls back onReq or onResp. A pay response becomes a WXPayResult and any other
 * response becomes a WXAuthResult.
 */
package cn.elnenia.bluetoothtool.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.entity.resp.AppUniversal
import cn.elnenia.bluetoothtool.entity.WXAuthResult
import cn.elnenia.bluetoothtool.entity.WXPayResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 描述：微信中间跳转页
 */
open class WXEventActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    /**
     * Takes the appKey of the first entry whose platform is exactly "WeiXin". It returns null if
     * no AppUniversal is cached, the list is null or nothing matches.
     */
    private fun getAppId(): String? {
        return API.cache().get(AppUniversal::class.java)?.openPlatformApps?.run {
            var appId: String? = null
            for (info in this) {
                if (info.platform == "WeiXin") {
                    appId = info.appKey
                    break
                }
            }
            appId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId = getAppId()
        if (appId == null) {
            Logger.e("WXEventActivity", "微信appid为空")
            // Without an app ID the SDK can't be created, so the activity closes at once and api
            // stays null.
            finish()
        } else {
            api = WXAPIFactory.createWXAPI(this, appId)
            api!!.handleIntent(intent, this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updates getIntent to the new intent; api is null here if onCreate found no app ID, and
        // the call is then skipped.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    /**
     * 微信发送请求到第三方应用时，会回调到该方法
     */
    override fun onReq(baseReq: BaseReq?) {
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     *
     * @param baseResp 不同的请求对应不同的应答类。
     */
    override fun onResp(baseResp: BaseResp?) {
        baseResp?.run {
            when (getType()) {
                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    EventBus.getDefault().post(WXPayResult(errCode))
                }
                else -> {
                    EventBus.getDefault().post(WXAuthResult(baseResp))
                }
            }
        }
        // Runs even when baseResp is null, so the activity always closes after a response.
        finish()
    }
}
