/*
 * Represents a registry network that has no adapter, set to init state 1 at construction and
 * reporting -1 as its id when it has no config.
 */
package debugger;

import ads.MediationAdapter;
import mediation.NetworkConfig;

public class UnconfiguredNetwork extends MediationAdapter {
    public UnconfiguredNetwork(NetworkConfig adapterInfo) {
        super(adapterInfo);
        handleInitState(null,1, null);
    }

    @Override
    public int getNetworkId() {
        return adapterInfo != null ? adapterInfo.networkId : -1;
    }
}
