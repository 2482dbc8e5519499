package cn.wandersnail.internal.api.callback;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Result of a call that returns no data.
 */
public interface SimpleRespCallback {
    void onResponse(boolean success, int code, String msg);

    default void onOriginResponse(Response<ResponseBody> response) {
    }
}
