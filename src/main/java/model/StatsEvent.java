package model;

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
        time = System.currentTimeMillis();
    }
}
