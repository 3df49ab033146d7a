// Stand-in for Tapdaq's obfuscated u4.c: the queued init task. It starts one adapter per mediated
// network; once all are ready it ends the init: the credentials stored, the SDK status
// initialised, state 3, and the init listener told b().
package u4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import config.Credentials;
import config.TestConfigManager;
import mediation.AdapterRegistry;
import mediation.InitTracker;
import mediation.NetworkConfig;
import mediation.NetworkRegistry;

public class c_2 implements Runnable {
    private final d_2 initState;
    private final Activity activity;
    private final String appId;
    private final String clientKey;

    public c_2(d_2 initState, Activity activity, String appId, String clientKey) {
        this.initState = initState;
        this.activity = activity;
        this.appId = appId;
        this.clientKey = clientKey;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Set<String> names = new HashSet<>();
            for (NetworkConfig config : NetworkRegistry.configs) {
                names.add(config.name);
            }
            InitTracker tracker = new InitTracker(names, (initActivity, error) -> {
                Credentials.appId = appId;
                Credentials.clientKey = clientKey;
                TestConfigManager.getInstance().setStatus(3);
                initState.a = 3;
                initState.b.b();
            });
            for (NetworkConfig config : NetworkRegistry.configs) {
                NetworkAdapter adapter = new NetworkAdapter(config);
                adapter.listener = tracker;
                AdapterRegistry.adapters.put(config.networkId, adapter);
                adapter.handleInitState(activity, 3, null);
            }
        });
    }
}
