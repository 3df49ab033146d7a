package analytics;

import java.util.ArrayList;
import java.util.List;

import events.AdEvent;

/**
 * Sink for the SDK's own events; keeps each tracked event in order.
 */
public class EventTracker {
    public static final String EVENT_TYPE = "sdk";

    /**
     * An ArrayList with no lock and no limit; nulls and repeats are kept too.
     */
    public final List<AdEvent> events = new ArrayList<>();

    public void track(AdEvent event) {
        events.add(event);
    }
}
