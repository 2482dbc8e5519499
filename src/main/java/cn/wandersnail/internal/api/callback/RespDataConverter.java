package cn.wandersnail.internal.api.callback;

/**
 * Turns the decrypted reply text into T and holds the callback that receives it.
 */
public abstract class RespDataConverter<T> {
    private final RespDataCallback<T> callback;

    public RespDataConverter(RespDataCallback<T> callback) {
        this.callback = callback;
    }

    public RespDataCallback<T> getCallback() {
        return callback;
    }

    public abstract T convert(String json);
}
