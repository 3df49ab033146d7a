/*
 * Base for ad network adapters that tracks SDK initialisation and reports it to a shared
 * InitTracker. Subclasses supply the network id. handleInitState stores each status code, then
 * acts on StatusHelper's ordinal for it: it removes this network from the tracker's pending set,
 * reports a failure with an AdNode error, or schedules a later re-check. Every reporting branch
 * casts the listener, so it must be an InitTracker.
 */
package ads;

import analytics.EventTracker;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;

import config.AdSettings;

import status.StatusHelper;

import eventdata.EventDetails;

import events.AdEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mediation.InitListener;
import mediation.InitTracker;
import mediation.NetworkConfig;
import mediation.NetworkRegistry;

public abstract class MediationAdapter {

    /**
     * Raw status code, starting at 2 and overwritten by every handleInitState call.
     */
    public int state = 2;

    public NetworkConfig adapterInfo;
    public List<String> networks;

    public AdSettings settings;
    public EventTracker eventSink;
    public Handler handler;
    public InitListener listener;
    public Map<String, Object> extras;

    public AdNode lastError;
    public SparseArray<Long> timestamps;
    /** The ads this adapter has loaded, keyed like the debugger's AdItem. */
    public Map<String, Object> readyAds = new HashMap<>();

    public MediationAdapter() {
        this(new NetworkConfig(-1, "Unknown"));
    }

    public MediationAdapter(NetworkConfig adapterInfo) {
        extras = new HashMap<>();
        timestamps = new SparseArray<>();
        this.adapterInfo = adapterInfo;
    }

    public abstract int getNetworkId();

    /**
     * Milliseconds, so one minute; reused for the timeout event and the delayed re-check.
     */
    public long getTimeout() {
        return 60000L;
    }

    /**
     * Compares the raw stored code with 3, not its StatusHelper ordinal.
     */
    public boolean isReady(Context context) {
        return (this.state == 3) && (context != null);
    }

    public void handleInitState(Activity activity,
                                int status,
                                AdNode adNode) {
        // Stored before the switch, so a code whose ordinal matches no case is still kept.
        this.state = status;

        switch (StatusHelper.ordinal(status)) {
            case 2: // initialised
                int networkId = this.getNetworkId();
                InitTracker tracker = (InitTracker) this.listener;
                // Removal and the emptiness check share one lock; completion fires, with a null
                // second argument, from whichever call finds no names left.
                synchronized (tracker.pendingNetworks) {
                    tracker.pendingNetworks.remove(NetworkRegistry.getName(networkId));
                    if (tracker.pendingNetworks.isEmpty()) {
                        tracker.callback.onInitComplete(activity, null);
                    }
                }
                break;
            case 3: // initialisation failed
                // Without a supplied error, a default node with priority 300 is recorded.
                if (adNode == null)
                    adNode = new AdNode(
                            300,
                            "Failed to initialise adapter"
                    );

                this.lastError = adNode;
                ((InitTracker) this.listener).onInitFailed(
                        activity,
                        this.getNetworkId(),
                        lastError
                );
                // Throws NullPointerException if either one is unset.
                Objects.requireNonNull(this.eventSink);
                Objects.requireNonNull(this.settings);
                break;
            case 4: // initialisation timed out
                // Timeouts always record priority 1102, with the adapter's network name in the
                // message.
                this.lastError = new AdNode(
                        1102,
                        "Ad network SDK initialisation timed out - "
                                + this.adapterInfo.name
                );
                ((InitTracker) this.listener).onInitFailed(
                        activity,
                        this.getNetworkId(),
                        lastError
                );
                // Unlike the failure branch, a missing event sink here just skips tracking.
                if (this.eventSink != null)
                    this.eventSink.track(new AdEvent(
                            "sdk_init_timeout",
                            new EventDetails(
                                    this.adapterInfo.name,
                                    EventTracker.EVENT_TYPE,
                                    null,
                                    this.getTimeout()
                            )
                    ));
                break;

            case 5: // check the state again once the timeout has passed
                this.getTimeout();
                if (this.handler != null) {
                    // After getTimeout milliseconds this re-enters with status 5, but only if the
                    // state is then 6; with no handler nothing is scheduled.
                    this.handler.postDelayed(() -> {
                        if (this.state == 6) {
                            this.handleInitState(activity, 5, null);
                        }
                    }, this.getTimeout());
                }
        }
    }
}
