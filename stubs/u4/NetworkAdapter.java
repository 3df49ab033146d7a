// Stand-in for Tapdaq's network adapter: the init task (c_2) starts one per mediated network. It
// only names its network; loader.AdLoader makes the ads.
package u4;

import ads.MediationAdapter;
import mediation.NetworkConfig;

public class NetworkAdapter extends MediationAdapter {
    public NetworkAdapter(NetworkConfig config) {
        super(config);
    }

    @Override
    public int getNetworkId() {
        return adapterInfo.networkId;
    }
}
