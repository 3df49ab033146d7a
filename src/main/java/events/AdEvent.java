/*
 * Pairs an event name with its details; EventTracker keeps these in order.
 */
package events;

import eventdata.EventDetails;

public class AdEvent {
    public final String name;
    public final EventDetails details;

    public AdEvent(String name, EventDetails details) {
        this.name = name;
        this.details = details;
    }
}
