/*
 * Implements the transport by first storing the url, headers and body on the request, then posting
 * them with HttpURLConnection on a new thread. The result is handed back through a main-looper
 * handler, so onSuccess and onRequestFailed run on the UI thread. The stored fields are what
 * RetryRunnable reads to send the same request again through this sender.
 */
package request;

import android.os.Handler;
import android.os.Looper;

import ads.AdNode;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POSTs on a thread of its own; the answer goes to the request on the main looper. A 2xx answer
 * is a success, anything else (or no answer) a failure whose AdNode holds the code and text.
 */
public class StatsSender implements StatsTransport {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void send(String url, Map<String, String> headers, JSONObject body, RetryRequest request) {
        // These are stored before the thread starts, so a retry set up from inside a callback
        // always finds them.
        request.transport = this;
        request.url = url;
        request.headers = headers;
        request.body = body;
        new Thread(() -> post(url, headers, body, request)).start();
    }

    private void post(String url, Map<String, String> headers, JSONObject body, RetryRequest request) {
        // The code stays 0 when the connection fails before any status arrives, so the AdNode then
        // holds 0 and the exception message.
        int code = 0;
        String text;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            code = connection.getResponseCode();
            // Below 400 the body comes from the input stream; from 400 up (for example a 404) it
            // comes from the error stream, which can be null.
            text = readAll(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            connection.disconnect();
            // A 1xx or 3xx code read here is not in this range, so it is reported as a failure
            // carrying the body text.
            if (code >= 200 && code < 300) {
                // An empty 2xx body, as with a 204, becomes an empty object; a body that is not
                // JSON throws here and is reported as a failure.
                JSONObject answer = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                mainHandler.post(() -> request.onSuccess(answer));
                return;
            }
        } catch (IOException | JSONException e) {
            text = e.getMessage();
        }
        AdNode error = new AdNode(code, text);
        mainHandler.post(() -> request.onRequestFailed(error));
    }

    private static String readAll(InputStream in) throws IOException {
        // getErrorStream returns null when the server sent no body, and this turns that into empty
        // text.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
