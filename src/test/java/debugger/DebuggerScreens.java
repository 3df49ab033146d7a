package debugger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tapdaq.sdk.TMTestActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.MediationAdapter;
import config.TestConfigManager;
import mediation.AdapterRegistry;
import mediation.NetworkRegistry;

/** Starts the debugger and works its screens as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public abstract class DebuggerScreens {
    TMTestActivity activity;

    @Before
    public void start() {
        TestConfigManager.getInstance().setStatus(0);
        TestConfigManager.getInstance().getUserDataStore().values.clear();
        AdapterRegistry.adapters.clear();
        activity = Robolectric.buildActivity(TMTestActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment pane(int id) {
        return activity.getFragmentManager().findFragmentById(id);
    }

    void back() {
        activity.getFragmentManager().popBackStackImmediate();
        idle();
    }

    /** Clicks the shown view with this text, or the row holding it. */
    void click(String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners())
            view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown())
            return view;
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found = find(((ViewGroup) view).getChildAt(i), text);
        return found;
    }

    String log(int i) {
        return activity.logAdapter.getItem(i);
    }

    static MediationAdapter adapter(int networkId, int state) {
        MediationAdapter adapter = new MediationAdapter(NetworkRegistry.getConfig(networkId)) {
            public int getNetworkId() {
                return networkId;
            }
        };
        adapter.state = state;
        AdapterRegistry.adapters.put(networkId, adapter);
        return adapter;
    }
}
