/*
 * Starts with the names of the networks still initialising. Each failure report removes that
 * network's name, and only the report that empties the set forwards to the callback.
 */
package mediation;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import ads.AdNode;

/**
 * Waits for every pending network to finish initialising, then tells its callback once.
 */
public class InitTracker implements InitListener {
    public final Set<String> pendingNetworks = new HashSet<>();
    public final InitListener callback;

    public InitTracker(Set<String> networkNames, InitListener callback) {
        pendingNetworks.addAll(networkNames);
        this.callback = callback;
    }

    @Override
    public void onInitComplete(Activity activity, AdNode error) {
        callback.onInitComplete(activity, error);
    }

    public void onInitFailed(Activity activity, int networkId, AdNode error) {
        // The lock makes the removal and the empty check one step, so two reports arriving
        // together cannot both fire.
        synchronized (pendingNetworks) {
            // remove is false for a name that is not pending, so duplicate reports and unknown ids
            // (named "Unknown") never fire the callback. The error passed on is the last
            // network's.
            if (pendingNetworks.remove(NetworkRegistry.getName(networkId)) && pendingNetworks.isEmpty()) {
                onInitComplete(activity, error);
            }
        }
    }
}
