package networks;

import ads.MediationAdapter;
import mediation.NetworkConfig;

/**
 * Builds a network's adapter from its class (networks.<Name>Adapter), if the app
 * ships one.
 */
public class NetworkFactory {
    public static MediationAdapter create(NetworkConfig config) {
        try {
            // Needs a public constructor taking a NetworkConfig, and the class name must match the
            // case of config.name.
            return (MediationAdapter) Class.forName("networks." + config.name + "Adapter")
                    .getConstructor(NetworkConfig.class).newInstance(config);
        } catch (ReflectiveOperationException e) {
            // A missing class or constructor, or a constructor that throws, gives null.
            return null;
        }
    }
}
