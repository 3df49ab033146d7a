/*
 * Lists one MediationAdapter for every config in NetworkRegistry, building the list once in
 * onCreate and showing it in a plain ListView through NetworkListAdapter. List positions match
 * registry indexes. NetworkClickListener relies on this to map a tapped row back to its adapter
 * and open its detail and interstitial panes in the host TMTestActivity.
 */
package debugger;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.tapdaq.sdk.TMTestActivity;

import java.util.ArrayList;
import java.util.List;

import ads.AdNode;
import ads.MediationAdapter;
import network.NetworkManager;
import networks.NetworkFactory;
import mediation.NetworkRegistry;

public class NetworkListFragment extends Fragment {
    public ListView listView;

    /**
     * Filled in onCreate with one non-null entry per registry index, in index order; nothing in
     * this class removes entries.
     */
    public List<MediationAdapter> networks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Iterate through registry and populate networks list
        for(int i=0; i < NetworkRegistry.configs.size(); ++i) {
            MediationAdapter adapter = NetworkManager.getInstance()
                    .getAdapter(i);

            // When the manager has no adapter for index i, a factory-built adapter gets
            // handleInitState with state 4 and an AdNode carrying code 301 and the message
            // "Adapter version mismatch". If the factory also returns null, an UnconfiguredNetwork
            // is used, so the list never gets a null.
            if(adapter == null) {
                adapter = NetworkFactory.create(NetworkRegistry.getConfig(i));
                if(adapter != null)
                    adapter.handleInitState(null, 4,
                            new AdNode(301, "Adapter version mismatch"));

                else
                    adapter = new UnconfiguredNetwork(NetworkRegistry.getConfig(i));
            }

            networks.add(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(getActivity());

        listView = new ListView(getActivity());
        // The adapter wraps this same networks list, so row positions index straight into it in
        // the click listener.
        listView.setAdapter(new NetworkListAdapter(getActivity(), this.networks, new NetworkClickListener()));
        frameLayout.addView(listView);

        return frameLayout;
    }

    public class NetworkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // getPositionForView returns a negative position when the view is no longer in the
            // list, and the check below turns that into a no-op.
            int position = listView.getPositionForView(v);
            if (position >= 0) {
                MediationAdapter network = networks.get(position);
                if (network != null) {
                    String networkName = network.adapterInfo.name;
                    Activity activity = getActivity();
                    if(activity instanceof TMTestActivity)
                        ((TMTestActivity)activity).showPanes(new NetworkDetailFragment(network),
                                new InterstitialFragment(network), true);
                }
            }
        }
    }
}
