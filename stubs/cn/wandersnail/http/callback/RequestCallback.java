// Replacement for the maker's cn.wandersnail.http RequestCallback (not available).
package cn.wandersnail.http.callback;

import androidx.annotation.Nullable;

import okhttp3.ResponseBody;
import retrofit2.Response;

public interface RequestCallback<T> {
    /**
     * An HTTP answer. data is the converted body of a successful response (null when not
     * successful or not convertible); errorMsg tells why it is null.
     */
    default void onResponse(Response<ResponseBody> response, @Nullable T data, @Nullable String errorMsg) {
    }

    /** The request failed without an answer. */
    default void onError(Throwable t) {
    }
}
