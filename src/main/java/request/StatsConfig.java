/*
 * Holds where stats are posted and with which headers. The base URL is kept in private shared
 * preferences, so a value saved by setBaseUrl outlives the process, and getBaseUrl falls back to
 * the built-in default when none is saved.
 */
package request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Where and how stats are posted. The server address is a setting: setBaseUrl changes it.
 */
public class StatsConfig {
    private static final String PREFS = "stats_config";
    private static final String KEY_BASE_URL = "base_url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public StatsTransport transport = new StatsSender();

    public static void setBaseUrl(Context ctx, String baseUrl) {
        // apply saves to disk in the background, but the in-memory preferences hold the new value
        // at once for the next getBaseUrl.
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    public String getBaseUrl(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, DEFAULT_BASE_URL);
    }

    public Map<String, String> getHeaders() {
        // Each call builds a new map, so a caller can change the headers it got without affecting
        // any other request.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Accept", "application/json");
        return headers;
    }
}
