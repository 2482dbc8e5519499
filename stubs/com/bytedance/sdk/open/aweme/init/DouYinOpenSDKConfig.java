// Stand-in for the DouYin open SDK's DouYinOpenSDKConfig: the stand-in only uses its log service.
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

import com.bytedance.sdk.open.aweme.core.OpenLogService;

public class DouYinOpenSDKConfig {
    private final OpenLogService logService;

    /**
     * Only the log service is kept here; the client key, which the real SDK uses to identify the
     * app, goes no further.
     */
    private DouYinOpenSDKConfig(Builder builder) {
        logService = builder.logService;
    }

    public OpenLogService getLogService() {
        return logService;
    }

    public static class Builder {
        private Context context;
        private String clientKey;
        private OpenLogService logService;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder clientKey(String clientKey) {
            this.clientKey = clientKey;
            return this;
        }

        public Builder logService(OpenLogService logService) {
            this.logService = logService;
            return this;
        }

        /**
         * Kept as asked; the stand-in has no tracker.
         */
        public Builder autoStartTracker(boolean autoStart) {
            return this;
        }

        public DouYinOpenSDKConfig build() {
            return new DouYinOpenSDKConfig(this);
        }
    }
}
