/*
 * Uploads one group of stats events: it serializes a request body, posts it to the analytics
 * endpoint and uses a StatsRetryRequest as the callback. If the body cannot be turned into JSON,
 * the task repeats the retry request's failure handling itself, so the events are kept on disk.
 */
package app.stats;

import android.content.Context;
import android.os.Handler;

import json.JsonHelper;

import model.StatsEvent;
import model.StatsRequestBody;

import request.RetryRunnable;
import request.StatsConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsUploadTask implements Runnable {

    public Context context;
    public StatsConfig requestConfig;
    public List<StatsEvent> events;

    public StatsUploadTask(Context context, StatsConfig requestConfig, List<StatsEvent> events) {
        this.context = context;
        this.requestConfig = requestConfig;
        this.events = events;
    }

    @Override
    public void run() {
        // A null or empty group sends nothing, but the context is still cleared below.
        if (events != null && !events.isEmpty()) {
            StatsRetryRequest retryRequest = new StatsRetryRequest(context, "Stats", events);
            String url = requestConfig.getBaseUrl(context) + "v4/analytics/stats";
            StatsRequestBody payload = new StatsRequestBody(context, events);
            // Gson output is reparsed into a JSONObject because the transport takes org.json.
            String rawJson = JsonHelper.getInstance().toJson(payload);
            try {
                JSONObject json = new JSONObject(rawJson);
                requestConfig.transport.send(url, requestConfig.getHeaders(), json, retryRequest);
            } catch (JSONException e) {
                // The body could not be built: count a failed attempt and keep the events.
                int attempts = retryRequest.retryAttempts - 1;
                retryRequest.retryAttempts = attempts;
                // Retries after 10 seconds while attempts remain and a context is present;
                // otherwise drops the handler and context.
                if (attempts > 0 && retryRequest.context != null) {
                    if (retryRequest.retryHandler == null) {
                        retryRequest.retryHandler = new Handler(retryRequest.context.getMainLooper());
                    }
                    retryRequest.retryHandler.postDelayed(new RetryRunnable(retryRequest), 10000L);
                } else {
                    retryRequest.retryHandler = null;
                    retryRequest.context = null;
                }
                // Writes the events to the store on a background thread.
                new Thread(() -> StatsRetryRequest.updateStoredEvents(retryRequest.storage, retryRequest.events, true)).start();
            }
        }
        this.context = null;
    }
}
