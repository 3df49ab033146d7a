/*
 * Tests MediationAdapter.handleInitState through UnconfiguredNetwork for the first two registry
 * networks, which share one InitTracker that records the error of each completion. As the tests
 * use them, states 2 and 3 are not ready and ready, 4 is failure, 5 is timeout and 6 is
 * configuring. A configuring network is checked again after 60000 ms on its handler. Failure and
 * timeout store an error in lastError and can send an event to an eventSink when one is set.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analytics.EventTracker;
import config.AdSettings;
import debugger.UnconfiguredNetwork;
import mediation.InitTracker;
import mediation.NetworkRegistry;

@RunWith(RobolectricTestRunner.class)
public class MediationAdapterTest {
    /**
     * Each tracker completion appends its error here, so a null entry means a completion with no
     * error.
     */
    private final List<AdNode> completions = new ArrayList<>();
    private Activity activity;
    private InitTracker tracker;
    private MediationAdapter facebook;
    private MediationAdapter admob;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tracker waits for both names, and in these tests its callback fires once when the
        // set of pending names becomes empty.
        tracker = new InitTracker(new HashSet<>(Arrays.asList("Facebook", "AdMob")),
                (a, error) -> completions.add(error));
        facebook = adapter(0);
        admob = adapter(1);
    }

    private MediationAdapter adapter(int index) {
        // Indexes 0 and 1 in NetworkRegistry give the two networks the tracker waits for.
        MediationAdapter adapter = new UnconfiguredNetwork(NetworkRegistry.getConfig(index));
        adapter.listener = tracker;
        return adapter;
    }

    @Test
    public void initCompletesOnceEveryNetworkIsReady() {
        // One network ready and the other at state 2 leave a network pending, so nothing completes
        // yet.
        facebook.handleInitState(activity, 3, null);
        admob.handleInitState(activity, 2, null);
        assertTrue(completions.isEmpty());
        assertFalse(facebook.isReady(null));
        assertFalse(admob.isReady(activity));

        admob.handleInitState(activity, 3, null);
        // The tracker completes only when the second network also reaches 3, and it does so once,
        // with no error.
        assertEquals(Arrays.asList((AdNode) null), completions);
    }

    @Test
    public void failureKeepsDefaultErrorTellsTrackerAndThrows() {
        admob.handleInitState(activity, 3, null);
        // With no eventSink or settings, state 4 throws NullPointerException, but only after it
        // has stored the default error and told the tracker.
        assertThrows(NullPointerException.class, () -> facebook.handleInitState(activity, 4, null));
        // The default failure error has priority 300 and a general label, and the tracker gets the
        // same object.
        assertEquals(300, facebook.lastError.priority);
        assertEquals("Failed to initialise adapter", facebook.lastError.label);
        assertEquals(1, completions.size());
        assertSame(facebook.lastError, completions.get(0));
    }

    @Test
    public void failureKeepsTheGivenErrorAndReturnsOnceSinkAndSettingsAreSet() {
        AdNode error = new AdNode(301, "Adapter version mismatch");
        // A given error is kept as it is, not replaced by the default, and the failed network
        // leaves the pending set.
        assertThrows(NullPointerException.class, () -> facebook.handleInitState(activity, 4, error));
        assertSame(error, facebook.lastError);
        assertEquals(new HashSet<>(Arrays.asList("AdMob")), tracker.pendingNetworks);

        admob.eventSink = new EventTracker();
        admob.settings = new AdSettings();
        // With both a sink and settings set, state 4 returns normally and the tracker completes
        // with the given error.
        admob.handleInitState(activity, 4, error);
        assertSame(error, completions.get(0));
    }

    @Test
    public void timeoutKeepsError1102AndTracksEventOnlyWithASink() {
        // A timeout with no sink still stores error 1102, whose label names the network.
        facebook.handleInitState(activity, 5, null);
        assertEquals(1102, facebook.lastError.priority);
        assertEquals("Ad network SDK initialisation timed out - Facebook", facebook.lastError.label);

        EventTracker sink = new EventTracker();
        admob.eventSink = sink;
        admob.handleInitState(activity, 5, null);
        // With a sink, one sdk_init_timeout event is recorded, carrying the network name and the
        // 60000 ms timeout as its value.
        assertEquals(1, sink.events.size());
        assertEquals("sdk_init_timeout", sink.events.get(0).name);
        assertEquals("AdMob", sink.events.get(0).details.network);
        assertEquals(60000L, sink.events.get(0).details.value);
        // Together the two timeouts complete the tracker only once.
        assertEquals(1, completions.size());
    }

    @Test
    public void configuringRechecksAfterTheTimeoutOnlyIfStillConfiguring() {
        // Both networks share one main-looper handler, so Robolectric's idleFor controls when the
        // delayed check runs.
        facebook.handler = new Handler(Looper.getMainLooper());
        admob.handler = facebook.handler;
        facebook.handleInitState(activity, 6, null);
        admob.handleInitState(activity, 6, null);
        admob.handleInitState(activity, 3, null);

        // At 59999 ms the check has not run; one more millisecond reaches the 60000 ms delay and
        // turns the network that is still configuring into timeout state 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(59999));
        assertEquals(6, facebook.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(5, facebook.state);
        assertEquals(1102, facebook.lastError.priority);
        // The second network reached 3 before the delay, so its check leaves it as it is and sets
        // no error.
        assertEquals(3, admob.state);
        assertNull(admob.lastError);
    }

    @Test
    public void unconfiguredNetworkStartsWithoutConfiguration() {
        // An unconfigured network starts at state 1, which StatusHelper maps to index 1.
        assertEquals(1, facebook.state);
        assertEquals(1, status.StatusHelper.getStatusIndex(facebook.state));
        assertEquals(1, admob.getNetworkId());
        // A null config gives the network id -1 rather than an exception.
        assertEquals(-1, new UnconfiguredNetwork(null).getNetworkId());
    }
}
