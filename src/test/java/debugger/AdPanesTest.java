/*
 * Drives the debugger's ad panes after the app's own init, using the helpers of DebuggerScreens.
 * One test covers the load, show and fail log lines of three interstitial kinds for two
 * placements. The other covers the native pane, from loading through showing and destroying,
 * reached both from Mediate and from one adapter's page.
 */
package debugger;

import static com.lantedor.managerhelper.R.id.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

public class AdPanesTest extends DebuggerScreens {
    /**
     * The first entry of each row is the suffix of the Load and Show button labels used here.
     */
    static final String[][] KINDS = {{"Static", "Static Interstitial"}, {"Video", "Video Interstitial"},
            {"Rewarded", "Rewarded Video"}};

    @Test
    public void theAppsInitLetsEachKindLoadAndShowOnceByPlacement() throws Exception {
        activity = startAppThenDebugger();
        click("Mediate");
        TextView placement = activity.findViewById(placement_input);
        for (String typed : new String[] {"default", "level_end"}) {
            // The placement is retyped only when the activity's current placement differs from the
            // one wanted.
            if (!typed.equals(activity.placement))
                placement.setText(typed);
            // Another kind's or placement's ad is not shown.
            for (String[] kind : KINDS) {
                // Showing before loading must fail and log a body with "priority":200. Each kind
                // is loaded only after its failed show.
                click("Show " + kind[0]);
                assertLog(0, "didFailToDisplay: {", "\"priority\":200,");
                click("Load " + kind[0]);
                assertLog(0, ": didLoad");
            }
        }
        // The second pass revisits both placements: each kind displays once. The next show fails
        // again, so one load serves one show.
        for (String typed : new String[] {"default", "level_end"}) {
            placement.setText(typed);
            for (String[] kind : KINDS) {
                click("Show " + kind[0]);
                assertLog(0, ": didDisplay");
                click("Show " + kind[0]);
                assertLog(0, "\"priority\":200,");
            }
        }
    }

    @Test
    public void nativePaneShowsALoadedAdOnceThenDestroysIt() throws Exception {
        activity = startAppThenDebugger();
        click("Mediate");
        click("Native");
        click("Load");
        assertLog(0, ": didLoad");
        // Holds the pane's ad text view, whose text shows which ad was shown.
        TextView adView = ((NativeFragment) pane(debugger_right_pane)).nativeAdView;
        click("Show");
        assertEquals("Facebook", adView.getText().toString());
        click("Destroy");
        // After Destroy the text is cleared, and a following Show brings back nothing.
        assertEquals("", adView.getText().toString());
        click("Show");
        assertEquals("", adView.getText().toString());

        // Back to the menu, then the adapter list, to show a native ad through one adapter's own
        // page.
        back();
        click("Adapters");
        click("StartApp");
        activity.findViewById(native_btn).performClick();
        // Idling lets the pane opened by the native button attach before its Load and Show buttons
        // are clicked.
        idle();
        click("Load");
        click("Show");
        // The ad shown now comes from the chosen adapter.
        assertEquals("StartApp", ((NativeFragment) pane(debugger_right_pane)).nativeAdView.getText().toString());
    }
}
