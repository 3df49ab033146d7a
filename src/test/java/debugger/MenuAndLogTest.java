/*
 * Checks that each menu item puts its fragments into the left and right panes, that the log list
 * is backed by logAdapter with the newest entry first, and that open panes survive a recreate.
 */
package debugger;

import static com.lantedor.managerhelper.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.tapdaq.sdk.TMTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MenuAndLogTest extends DebuggerScreens {
    @Test
    public void menuOpensEachScreenAndTheLogShowsNewestFirst() {
        click("Info");
        assertTrue(pane(debugger_left_pane) instanceof InfoFragment);
        back();
        click("Mediate");
        assertTrue(pane(debugger_left_pane) instanceof NetworkDetailFragment);
        assertTrue(pane(debugger_right_pane) instanceof InterstitialFragment);
        // Without the app's init each placement load is refused.
        for (String[] kind : AdPanesTest.KINDS)
            click("Load " + kind[0]);
        back();
        click("Adapters");
        assertTrue(pane(debugger_left_pane) instanceof NetworkListFragment);
        back();
        click("User Data");
        assertTrue(pane(debugger_left_pane) instanceof UserDataFragment);

        assertEquals(activity.logAdapter, ((ListView) activity.findViewById(debugger_log_listview)).getAdapter());
        // Three loads each log a Load line and then a failure, giving six entries.
        assertEquals(6, activity.logAdapter.getCount());
        for (int i = 0; i < 3; i++) {
            // Entry 2i is a failure and entry 2i+1 is its Load line; i = 0 pairs with KINDS[2],
            // the last kind clicked.
            assertTrue(log(2 * i).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d: didFailToLoad: .*\"priority\":10,.*Tapdaq not initialised.*"));
            assertTrue(log(2 * i + 1).endsWith(": Load " + AdPanesTest.KINDS[2 - i][1]));
        }
    }

    @Test
    public void openPanesComeBackAfterARotationAndStillLog() {
        ActivityController<TMTestActivity> controller = Robolectric.buildActivity(TMTestActivity.class).setup();
        activity = controller.get();
        click("Mediate");
        // recreate() gives a new activity instance, so the field is replaced before clicking in
        // it.
        activity = controller.recreate().get();
        idle();
        click("Load Static");
        // The Mediate panes were restored, so Load Static is there to click.
        assertLog(0, "didFailToLoad: ", "Tapdaq not initialised");
    }
}
