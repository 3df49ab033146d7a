/*
 * Base for Robolectric tests that drive the TMTestActivity debugger through its views. start()
 * clears the shared TestConfigManager and AdapterRegistry state, which outlives each activity,
 * then builds a fresh debugger; startAppThenDebugger instead reaches the debugger from
 * MainActivity. Tests act with click and back and read results with pane and the log helpers, and
 * each action ends in idle() so posted main-looper work has run.
 */
package debugger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantedor.managerhelper.Controller$Pub;
import com.lantedor.managerhelper.MainActivity;
import com.lantedor.managerhelper.R;
import com.tapdaq.sdk.TMTestActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import config.TestConfigManager;
import mediation.AdapterRegistry;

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
        // Runs the tasks posted during setup, so fragments and list rows exist before the first
        // click.
        idle();
    }

    /** The app's start on its shipped config, then its Tapdaq init, then its button to the debugger. */
    static TMTestActivity startAppThenDebugger() throws Exception {
        n.a_2.a = null;
        Controller$Pub.config = new JSONObject();
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        l5.a_2.a().a.submit(() -> { }).get();
        idle();
        app.findViewById(R.id.open_debugger).performClick();
        idle();
        // Robolectric records the started intent without launching it, so the debugger is built
        // from that intent by hand.
        TMTestActivity debugger = Robolectric.buildActivity(TMTestActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        return debugger;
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
        // A text with no shown match makes find return null, and this line then throws
        // NullPointerException.
        while (!view.hasOnClickListeners())
            view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        // The search is depth-first in child order; isShown also requires every ancestor to be
        // visible, so views in hidden panes are skipped.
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

    /**
     * Entry 0 is the newest. Each part must occur in the entry, and the whole entry is the failure
     * message.
     */
    void assertLog(int i, String... parts) {
        for (String part : parts)
            assertTrue(log(i), log(i).contains(part));
    }
}
