/*
 * Builds the debugger's top menu in code as a vertical column of four buttons (Info, Mediate,
 * Adapters and User Data), with no layout resource. Each button gets its own inner listener. Every
 * listener reads the host through getActivity() at click time. Only when the host is a
 * TMTestActivity does it call showPanes with a left fragment, an optional right fragment and true,
 * so under any other host a click does nothing. Mediate is the only entry that fills both panes.
 */
package debugger;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tapdaq.sdk.TMTestActivity;

public class DebuggerMenuFragment extends Fragment {
    /**
     * Kept as a field so the root built in onCreateView stays reachable after it is returned; it
     * is replaced on every onCreateView call.
     */
    public LinearLayout layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Button infoButton = new Button(getActivity());
        infoButton.setText("Info");
        layout.addView(infoButton);

        Button mediateButton = new Button(getActivity());
        mediateButton.setText("Mediate");
        layout.addView(mediateButton);

        Button adaptersButton = new Button(getActivity());
        adaptersButton.setText("Adapters");
        layout.addView(adaptersButton);

        Button userDataButton = new Button(getActivity());
        userDataButton.setText("User Data");
        layout.addView(userDataButton);

        // Define click listeners
        infoButton.setOnClickListener(new InfoClickListener());
        // Each listener creates its fragments inside onClick, so every tap passes showPanes new
        // instances rather than reusing earlier ones.
        mediateButton.setOnClickListener(new MediateClickListener());
        adaptersButton.setOnClickListener(new AdaptersClickListener());
        userDataButton.setOnClickListener(new UserDataClickListener());

        return layout;
    }

    /**
     * Opens InfoFragment alone, with null given as the right pane.
     */
    public class InfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            // The instanceof test also covers a detached fragment: getActivity() then returns
            // null, and instanceof on null is false.
            if(activity instanceof TMTestActivity)
                ((TMTestActivity)activity).showPanes(new InfoFragment(), null, true);
        }
    }

    /**
     * Opens NetworkListFragment, which builds its network list in its own onCreate, with no right
     * pane.
     */
    public class AdaptersClickListener implements  View.OnClickListener {

        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            if(activity instanceof TMTestActivity)
                ((TMTestActivity)activity).showPanes(new NetworkListFragment(), null, true);
        }
    }

    /**
     * Opens UserDataFragment with no right pane.
     */
    public class UserDataClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            if(activity instanceof TMTestActivity)
                ((TMTestActivity)activity).showPanes(new UserDataFragment(), null, true);
        }
    }

    /**
     * Opens the detail pane without a network, so it shows the ad-format buttons, beside the
     * interstitial test pane.
     */
    public class MediateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            if(activity instanceof TMTestActivity)
                ((TMTestActivity)activity).showPanes(new NetworkDetailFragment(), new InterstitialFragment(), true);
        }
    }
}
