/*
 * Lists the networks in a fixed order and looks up their names by id.
 */
package mediation;

import java.util.Arrays;
import java.util.List;

/**
 * The ad networks the app mediates, indexed by network id.
 */
public class NetworkRegistry {
    public static final List<NetworkConfig> configs = Arrays.asList(
            new NetworkConfig(0, "Facebook"),
            new NetworkConfig(1, "AdMob"),
            new NetworkConfig(2, "IronSource"),
            new NetworkConfig(3, "Yandex"),
            new NetworkConfig(4, "StartApp"));

    /**
     * Indexes by list position, not by id; the two agree only because ids 0 to 4 are listed in
     * order. An index outside 0 to 4 throws.
     */
    public static NetworkConfig getConfig(int index) {
        return configs.get(index);
    }

    /**
     * Scans for a matching id and returns "Unknown" when none is listed.
     */
    public static String getName(int networkId) {
        for (NetworkConfig config : configs) {
            if (config.networkId == networkId) {
                return config.name;
            }
        }
        return "Unknown";
    }
}
