// Stand-in for Volley's com.android.volley.Response with its listener interfaces; nothing calls them.
package com.android.volley;

public class Response {
    public interface ErrorListener {
    }

    public interface Listener {
    }
}
