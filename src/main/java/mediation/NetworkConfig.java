package mediation;

public class NetworkConfig {
    public final int networkId;
    public final String name;
    /** The network's key in the app's ad config. */
    public final String key;

    public NetworkConfig(int networkId, String name, String key) {
        this.networkId = networkId;
        this.name = name;
        this.key = key;
    }
}
