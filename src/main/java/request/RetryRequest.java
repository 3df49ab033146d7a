package request;

import android.content.Context;
import android.os.Handler;

import ads.AdNode;

import org.json.JSONObject;

import java.util.Map;

/**
 * The answer side of a request that may be sent again. The transport keeps what it sent here so
 * that RetryRunnable can send the same request.
 */
public abstract class RetryRequest {
    public Context context;
    public String retryTag;
    /**
     * Starts at 3.
     */
    public int retryAttempts = 3;
    public Handler retryHandler;

    /**
     * Null until the first send; until then RetryRunnable does nothing.
     */
    public StatsTransport transport;
    public String url;
    public Map<String, String> headers;
    public JSONObject body;

    public RetryRequest(Context context, String retryTag) {
        this.context = context;
        this.retryTag = retryTag;
    }

    /**
     * With StatsSender, both callbacks run on the main looper.
     */
    public abstract void onSuccess(JSONObject jsonObject);

    public abstract void onRequestFailed(AdNode error);
}
