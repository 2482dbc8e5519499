/*
 * Acts as the Douyin SDK's entry screen: onCreate hands the launching intent to the SDK handler,
 * which calls back onErrorIntent or onResp on this activity. An unreadable intent or a type-2
 * response finishes the screen.
 */
package cn.elnenia.bluetoothtool.dyapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.elnenia.bluetoothtool.entity.DouYinAuthResult

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory

import org.greenrobot.eventbus.EventBus

// Receives the Douyin authorization callback and posts the result on the event bus
class DouYinEntryActivity : Activity(), IApiEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DouYinOpenApiFactory.create(this).handleIntent(intent, this)
    }

    override fun onErrorIntent(intent: Intent?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Null responses and other types fall through without finishing the activity.
        when (resp?.type) {
            // authorization response
            2 -> {
                // A type-2 response of any other class throws ClassCastException here.
                val r = resp as Authorization.Response
                EventBus.getDefault().post(DouYinAuthResult(r))
                finish()
            }
        }
    }

    override fun onReq(req: BaseReq?) {}
}
