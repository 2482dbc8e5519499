// Stand-in for the DouYin open SDK (sign-in service): an authorization request goes to the DouYin
// app when it is installed (extras: type, state, scope, the caller's package and entry activity). An
// authorization reply that arrives in an intent (type 2 in its extras) is handed to the handler; any
// other intent goes to onErrorIntent.
package com.bytedance.sdk.open.douyin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinOpenApiFactory {
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    public static final String KEY_SCOPE = "_bytedance_params_scope";
    public static final String KEY_CALLER_PACKAGE = "_bytedance_params_caller_package";
    public static final String KEY_CALLER_ENTRY = "_bytedance_params_caller_entry";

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
                try {
                    context.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean authorize(Authorization.Request request) {
                if (!isAppInstalled()) {
                    if (config != null && config.getLogService() != null) {
                        config.getLogService().e("DouYinOpenApi", "DouYin is not installed");
                    }
                    return false;
                }
                Intent intent = new Intent().setPackage(DOUYIN_PACKAGE)
                        .putExtra(BaseResp.KEY_TYPE, request.getType())
                        .putExtra(Authorization.Response.KEY_STATE, request.state)
                        .putExtra(KEY_SCOPE, request.scope)
                        .putExtra(KEY_CALLER_PACKAGE, context.getPackageName())
                        .putExtra(KEY_CALLER_ENTRY, request.callerLocalEntry);
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                if (handler == null) {
                    return false;
                }
                Bundle extras = intent == null ? null : intent.getExtras();
                // Only authorization replies reach onResp here; the real SDK also hands other
                // reply types, such as share results, to onResp.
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
