/*
 * An immutable record of one event's network, type, placement and long value, fixed at
 * construction.
 */
package eventdata;

public class EventDetails {
    public final String network;
    public final String type;
    public final String placement;
    public final long value;

    public EventDetails(String network, String type, String placement, long value) {
        this.network = network;
        this.type = type;
        this.placement = placement;
        this.value = value;
    }
}
