// Stand-in for Tapdaq's obfuscated u4.c: the queued init task. It ends the init: state 3, the
// credentials stored, the SDK status initialised, and the init listener told b().
package u4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import config.Credentials;
import config.TestConfigManager;

public class c_2 implements Runnable {
    private final d_2 initState;
    private final String appId;
    private final String clientKey;

    public c_2(d_2 initState, Activity activity, String appId, String clientKey) {
        this.initState = initState;
        this.appId = appId;
        this.clientKey = clientKey;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Credentials.appId = appId;
            Credentials.clientKey = clientKey;
            TestConfigManager.getInstance().setStatus(3);
            initState.a = 3;
            initState.b.b();
        });
    }
}
