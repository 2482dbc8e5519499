// Stand-in for the DouYin open SDK's Authorization: the sign-in request and its reply (type 2).
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static final int TYPE = 2;

    public static class Request extends BaseReq {
        public String state;
        public String scope;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Response extends BaseResp {
        public static final String KEY_AUTH_CODE = "_bytedance_params_authcode";
        public static final String KEY_STATE = "_bytedance_params_state";

        public String authCode;
        public String state;

        public Response(Bundle bundle) {
            super(bundle);
            authCode = bundle.getString(KEY_AUTH_CODE);
            state = bundle.getString(KEY_STATE);
        }

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
