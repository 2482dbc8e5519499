// Replacement for the maker's cn.wandersnail.http Configuration (not available): per-request call
// timeout (seconds) and headers.
package cn.wandersnail.http;

import java.util.HashMap;
import java.util.Map;

public class Configuration {
    private int callTimeout;
    private Map<String, String> headers = new HashMap<>();

    /** Seconds; 0 means the default. */
    public int getCallTimeout() {
        return callTimeout;
    }

    public void setCallTimeout(int callTimeout) {
        this.callTimeout = callTimeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
