// Stand-in for Tapdaq's obfuscated t4.h (the Tapdaq singleton): its config, the init state that
// Controller$Pub writes, and ad requests, each ended with the listener's c(AdNode).
package t4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.AdNode;

public class h_2 {
    private static final h_2 INSTANCE = new h_2();

    public i_2 a = new i_2();

    public static h_2 c() {
        return INSTANCE;
    }

    public i_2 b() {
        return a;
    }

    public int d() {
        return n.a_2.a == null ? 0 : n.a_2.a.a.a;
    }

    public void e(Activity activity, String placement, c5.a_2 listener) {
        // Tapdaq's own requests are never filled here; the running adapters serve only the debugger.
        AdNode result = d() == 3
                ? new AdNode(100, "No ad available for placement " + placement)
                : new AdNode(1000, "Tapdaq is not initialised");
        new Handler(Looper.getMainLooper()).post(() -> listener.c(result));
    }
}
