/*
 * Pairs a network id with its display name.
 */
package mediation;

public class NetworkConfig {
    public final int networkId;
    public final String name;

    public NetworkConfig(int networkId, String name) {
        this.networkId = networkId;
        this.name = name;
    }
}
