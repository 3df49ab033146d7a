package request;

import org.json.JSONObject;

import java.util.Map;

/**
 * Sends a JSON body and tells the request how it went.
 */
public interface StatsTransport {
    /**
     * Implementations answer through the request's onSuccess or onRequestFailed.
     */
    void send(String url, Map<String, String> headers, JSONObject body, RetryRequest request);
}
