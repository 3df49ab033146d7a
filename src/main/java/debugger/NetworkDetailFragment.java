/*
 * Fills the debugger's detail pane from the layout debugger_nav_fragment, in one of two modes
 * chosen by whether a MediationAdapter was given. With no network, it shows the interstitial,
 * banner and native buttons, and each opens a new detail pane for the same network beside the
 * matching test fragment. With a network, it hides those buttons and fills a
 * TDDebuggerAdapterInfoLayout with the network's name, enabled text, status and last error. In
 * both modes every edit of the placement field is copied into the host TMTestActivity.
 */
package debugger;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.tapdaq.sdk.TMTestActivity;
import com.tapdaq.sdk.debug.TDDebuggerAdapterInfoLayout;

import java.util.Locale;

import ads.MediationAdapter;
import status.StatusHelper;
import utils.ResourceUtil;

public class NetworkDetailFragment extends Fragment {
    /**
     * Null when built through the no-argument constructor; this null selects the format-button
     * mode in onCreateView.
     */
    public MediationAdapter network;

    public NetworkDetailFragment() {
    }

    /**
     * Holds the given adapter as is; every listener built in onCreateView passes this same
     * reference on to the fragments it creates.
     */
    public NetworkDetailFragment(MediationAdapter network) {
        this.network = network;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates into a new detached FrameLayout rather than the container, so the returned root
        // is that FrameLayout with the layout inside it.
        View rootView = inflater.inflate(ResourceUtil.getIdentifier(getContext(),
                "layout","debugger_nav_fragment"), new FrameLayout(getActivity()));

        // Set click listeners for all buttons
        rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id","interstitials_btn")).setOnClickListener(
                        new FragmentOpenListener(new NetworkDetailFragment(network) , new InterstitialFragment(network)));

        // As with the interstitials listener, both pane fragments are built now, once per
        // onCreateView, so every tap on a button passes showPanes the same two instances.
        rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id","banner_btn")).setOnClickListener(
                new FragmentOpenListener(new NetworkDetailFragment(network) , new BannerTestFragment(network)));

        rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id","native_btn")).setOnClickListener(
                new FragmentOpenListener(new NetworkDetailFragment(network) , new NativeFragment(network)));

        // Hide the ad format buttons when a network is shown
        rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id","interstitials_btn")).setVisibility(network == null ? View.VISIBLE : View.GONE);

        rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id","banner_btn")).setVisibility(network == null ? View.VISIBLE : View.GONE);

        rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id","native_btn")).setVisibility(network == null ? View.VISIBLE : View.GONE);

        // Only this branch reads the adapter's fields, and adapterInfo, state and settings are
        // dereferenced here without a null check.
        if(network != null) {
            // Find main layout and setup
            TDDebuggerAdapterInfoLayout networkDetailLayout = rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                    "id","adapter_info_layout"));

            // Setting adapter data
            networkDetailLayout.nameView.setText(network.adapterInfo.name);
            // The version row gets a fixed string, and the adapter and SDK version rows are
            // cleared to empty rather than read from the network.
            networkDetailLayout.versionView.setText("7.9.1");
            networkDetailLayout.adapterVersionView.setText("");
            networkDetailLayout.sdkVersionView.setText("");

            // An adapter with settings reads "Enabled", one without "Disabled".
            if(this.network.settings != null)
                networkDetailLayout.enabledView.setText("Enabled");
            else
                networkDetailLayout.enabledView.setText("Disabled");
            String status = "";
            // Maps the helper's index to a label; for example, an index of 2 shows Ready, and an
            // index outside 0 to 5 leaves the status text empty.
            switch (StatusHelper.getStatusIndex(network.state)) {
                case 0:
                    status = "Not Integrated"; break;
                case 1:
                    status = "No Configuration"; break;
                case 2:
                    status = "Ready"; break;
                case 3:
                    status = "Failed"; break;
                case 4:
                    status = "Configuration Timed out"; break;
                case 5:
                    status = "Configuring"; break;
            }
            networkDetailLayout.statusView.setText(status);

            // The error row is only ever made visible here, so with no lastError it keeps the
            // visibility the layout gives it; the text reads priority then label, such as "3 -
            // Timeout".
            if(network.lastError != null) {
                networkDetailLayout.errorView.setText(String.format(Locale.ENGLISH, "%d - %s",
                        network.lastError.priority, network.lastError.label));

                networkDetailLayout.errorRow.setVisibility(View.VISIBLE);
            }

            // Shown only in network mode; without a network the info layout keeps whatever
            // visibility the layout file sets.
            networkDetailLayout.setVisibility(View.VISIBLE);
        }

        // Store edit text placement value
        ((EditText)rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id","placement_input"))).addTextChangedListener(new PlacementTextWatcher());

        return rootView;
    }

    /**
     * Holds a left and a right fragment fixed at construction and hands both to the host's
     * showPanes with false, where the menu and list listeners pass true.
     */
    public class FragmentOpenListener implements View.OnClickListener {
        public Fragment leftFragment;
        public Fragment rightFragment;

        public FragmentOpenListener(Fragment leftFragment, Fragment rightFragment) {
            this.leftFragment = leftFragment;
            this.rightFragment = rightFragment;
        }

        @Override
        public void onClick(View v) {
            // Read at click time, so a click after the fragment is detached finds no
            // TMTestActivity and does nothing.
            Activity activity = getActivity();
            if(activity instanceof TMTestActivity)
                ((TMTestActivity)activity).showPanes(this.leftFragment,
                        this.rightFragment, false);

        }

    }

    /**
     * Only onTextChanged acts; the other two callbacks are required by TextWatcher and left empty.
     */
    public class PlacementTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Store current placement text value in the test activity
            Activity activity = getActivity();
            // Overwrites the host's placement on every change with the field's whole current text,
            // so clearing the field stores an empty string.
            if(activity instanceof TMTestActivity)
                ((TMTestActivity)activity).placement = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
