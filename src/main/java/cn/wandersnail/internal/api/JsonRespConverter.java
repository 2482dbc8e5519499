package cn.wandersnail.internal.api;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Parses a whole reply body into T with the API's Gson.
 */
public class JsonRespConverter<T> implements Converter<ResponseBody, T> {
    private final Class<T> cls;

    public JsonRespConverter(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return API.gson().fromJson(value.string(), cls);
        } finally {
            value.close();
        }
    }
}
