package model;

import java.util.Objects;

/**
 * One ad event to count on the stats server.
 */
public class StatsEvent {
    public String type;
    public String network;
    public String placement;
    public double value;
    public long time;

    public StatsEvent(String type, String network, String placement, double value) {
        this.type = type;
        this.network = network;
        this.placement = placement;
        this.value = value;
        // Stamped at creation, so two events built alike in the same millisecond are equal.
        time = System.currentTimeMillis();
    }

    // Equal events are one event, also once read back from the store.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StatsEvent)) {
            return false;
        }
        StatsEvent e = (StatsEvent) o;
        return Objects.equals(type, e.type) && Objects.equals(network, e.network)
                && Objects.equals(placement, e.placement) && Double.compare(value, e.value) == 0 && time == e.time;
    }

    @Override
    public int hashCode() {
        // Fields are public; changing one while the event sits in a hash set hides it there.
        return Objects.hash(type, network, placement, value, time);
    }
}
