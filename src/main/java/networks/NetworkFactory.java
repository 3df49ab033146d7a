package networks;

import ads.MediationAdapter;
import mediation.NetworkConfig;

/**
 * Builds a network's adapter from its class (com.tapdaq.adapters.Tapdaq<Name>Adapter), if the app
 * ships one.
 */
public class NetworkFactory {
    public static MediationAdapter create(NetworkConfig config) {
        try {
            return (MediationAdapter) Class.forName("com.tapdaq.adapters.Tapdaq" + config.name + "Adapter")
                    .getConstructor(NetworkConfig.class).newInstance(config);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
