package cn.wandersnail.internal.api.callback;

import java.io.IOException;

import cn.wandersnail.http.callback.RequestCallback;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A RequestCallback split into success (a converted body) and error (no body, HTTP error or network failure).
 */
public abstract class NetCallback<T> implements RequestCallback<T> {
    @Override
    public void onResponse(Response<ResponseBody> response, T data, String errorMsg) {
        onOriginResponse(response);
        if (data != null) {
            onSuccess(data);
        } else {
            onError(new IOException(errorMsg != null ? errorMsg : "HTTP " + response.code()));
        }
    }

    public abstract void onSuccess(T resp);

    public void onOriginResponse(Response<ResponseBody> response) {
    }
}
