package debugger;

import static com.lantedor.managerhelper.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

public class MenuAndLogTest extends DebuggerScreens {
    @Test
    public void menuOpensEachScreenAndTheLogShowsNewestFirst() {
        click("Info");
        assertTrue(pane(debugger_left_pane) instanceof InfoFragment);
        back();
        click("Mediate");
        assertTrue(pane(debugger_left_pane) instanceof NetworkDetailFragment);
        assertTrue(pane(debugger_right_pane) instanceof InterstitialFragment);
        click("Load Static");
        back();
        click("Adapters");
        assertTrue(pane(debugger_left_pane) instanceof NetworkListFragment);
        back();
        click("User Data");
        assertTrue(pane(debugger_left_pane) instanceof UserDataFragment);

        assertEquals(activity.logAdapter, ((ListView) activity.findViewById(debugger_log_listview)).getAdapter());
        assertEquals(2, activity.logAdapter.getCount());
        assertTrue(log(0).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d: didFailToLoad: .*Tapdaq not initialised.*"));
        assertTrue(log(1).endsWith(": Load Static Interstitial"));
    }
}
