package cn.wandersnail.internal.api.callback;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Result of a call that returns data. success is true only for a server code 0 with data decoded;
 * code and msg are the server's, or -1 and a local message for a local failure.
 */
public interface RespDataCallback<T> {
    void onResponse(boolean success, int code, String msg, T data);

    default void onOriginResponse(Response<ResponseBody> response) {
    }
}
