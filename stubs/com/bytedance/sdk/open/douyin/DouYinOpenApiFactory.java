// Stand-in for the DouYin open SDK (sign-in service): the DouYin app is not installed here, so no
// authorization starts. An authorization reply that arrives in an intent (type 2 in its extras) is
// handed to the handler; any other intent goes to onErrorIntent.
package com.bytedance.sdk.open.douyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinOpenApiFactory {
    private static DouYinOpenSDKConfig config;

    private DouYinOpenApiFactory() {
    }

    public static void initConfig(DouYinOpenSDKConfig sdkConfig) {
        config = sdkConfig;
    }

    public static DouYinOpenApi create(Context context) {
        return new DouYinOpenApi() {
            @Override
            public boolean isAppInstalled() {
                return false;
            }

            @Override
            public boolean authorize(Authorization.Request request) {
                if (config != null && config.getLogService() != null) {
                    config.getLogService().e("DouYinOpenApi", "DouYin is not installed");
                }
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                if (handler == null) {
                    return false;
                }
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || extras.getInt(BaseResp.KEY_TYPE) != Authorization.TYPE) {
                    handler.onErrorIntent(intent);
                    return false;
                }
                handler.onResp(new Authorization.Response(extras));
                return true;
            }
        };
    }
}
