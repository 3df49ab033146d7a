package debugger;

import static com.lantedor.managerhelper.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

import config.TestConfigManager;

public class AdPanesTest extends DebuggerScreens {
    static final String[][] KINDS = {{"Static", "Static Interstitial"}, {"Video", "Video Interstitial"},
            {"Rewarded", "Rewarded Video"}};

    void assertLog(int i, String... parts) {
        for (String part : parts)
            assertTrue(log(i), log(i).contains(part));
    }

    @Test
    public void interstitialsLoadAndShowByPlacementAndWithOneAdapter() {
        click("Mediate");
        for (String[] kind : KINDS) {
            click("Load " + kind[0]);
            assertLog(1, ": Load " + kind[1]);
            assertLog(0, "didFailToLoad: {", "\"priority\":10,", "\"Tapdaq not initialised\"");
            click("Show " + kind[0]);
            assertLog(0, "didFailToDisplay: {", "\"priority\":200,");
        }
        TestConfigManager.getInstance().setStatus(3);
        for (String[] kind : KINDS) {
            click("Load " + kind[0]);
            assertLog(0, "didFailToLoad: {", "\"No ad available\"");
        }
        back();
        click("Adapters");
        click("Facebook");
        for (String[] kind : KINDS) {
            click("Load " + kind[0]);
            assertLog(1, ": Load " + kind[1] + " with Facebook");
            assertLog(0, "didFailToLoad: {", "\"Facebook\":[{", "\"Adapter not initialised\"");
            click("Show " + kind[0]);
            assertLog(1, ": Show " + kind[1] + " with: Facebook");
            assertLog(0, ": No Ad loaded");
        }
    }

    @Test
    public void aLoadedAdIsKeptForItsKindAndPlacementAndShownOnce() {
        TestConfigManager.getInstance().setStatus(3);
        adapter(1, 3);
        click("Mediate");
        TextView placement = activity.findViewById(placement_input);
        placement.setText("level_end");
        click("Load Static");
        assertLog(0, ": didLoad");
        click("Show Video");
        assertLog(0, "\"priority\":200,");
        placement.setText("");
        click("Show Static");
        assertLog(0, "\"priority\":200,");
        placement.setText("level_end");
        click("Show Static");
        assertLog(0, ": didDisplay");
        click("Show Static");
        assertLog(0, "\"priority\":200,");
    }

    @Test
    public void aReadyAdapterShowsWhatItLoadedOnce() {
        adapter(0, 3);
        click("Adapters");
        click("Facebook");
        click("Load Rewarded");
        assertLog(0, ": didLoad");
        click("Show Rewarded");
        assertLog(0, ": didDisplay");
        click("Show Rewarded");
        assertLog(0, ": No Ad loaded");
    }

    @Test
    public void nativePaneShowsTheOldestLoadedAdThenDestroysIt() {
        TestConfigManager.getInstance().setStatus(3);
        click("Mediate");
        click("Native");
        adapter(1, 3);
        click("Load");
        adapter(1, 2);
        adapter(4, 3);
        click("Load");
        TextView adView = ((NativeFragment) pane(debugger_right_pane)).nativeAdView;
        click("Show");
        assertEquals("AdMob", adView.getText().toString());
        click("Show");
        assertEquals("StartApp", adView.getText().toString());
        click("Destroy");
        assertEquals("", adView.getText().toString());

        back();
        click("Adapters");
        click("Facebook");
        activity.findViewById(native_btn).performClick();
        idle();
        click("Load");
        assertLog(0, "didFailToLoad: {", "\"Facebook\":[{");
        NativeFragment withAdapter = (NativeFragment) pane(debugger_right_pane);
        withAdapter.adRequest.state = 3;
        click("Load");
        assertLog(0, ": didLoad");
        click("Show");
        assertEquals("Facebook", withAdapter.nativeAdView.getText().toString());
    }
}
