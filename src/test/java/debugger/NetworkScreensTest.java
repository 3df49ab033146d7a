/*
 * Tests the Adapters list and each adapter's info panel in two setups. In the first there is no
 * app init, and AdapterRegistry holds only an injected failed adapter; in the second,
 * startAppThenDebugger has run and every configured network is running. Row colours, the panel's
 * text fields and the log lines after Load and Show give the results.
 */
package debugger;

import static com.lantedor.managerhelper.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.tapdaq.sdk.debug.TDDebuggerAdapterInfoLayout;

import org.junit.Test;

import ads.AdNode;
import config.AdSettings;
import mediation.AdapterRegistry;
import mediation.NetworkConfig;
import mediation.NetworkRegistry;

public class NetworkScreensTest extends DebuggerScreens {
    int colour(String name) {
        // A row's colour is its background; any background other than a ColorDrawable fails the
        // cast.
        return ((ColorDrawable) find(activity.getWindow().getDecorView(), name).getBackground()).getColor();
    }

    String detail(TextView view) {
        return view.getText().toString();
    }

    TDDebuggerAdapterInfoLayout openAdapter(String name) {
        click(name);
        TDDebuggerAdapterInfoLayout info = activity.findViewById(adapter_info_layout);
        assertTrue(info.isShown());
        assertEquals(View.GONE, activity.findViewById(interstitials_btn).getVisibility());
        // The right pane must work on the very adapter object that the left pane shows.
        assertSame(((NetworkDetailFragment) pane(debugger_left_pane)).network,
                ((InterstitialFragment) pane(debugger_right_pane)).adapter);
        return info;
    }

    @Test
    public void withoutTheAppsInitAdaptersHaveNoConfigurationOrTheirFailure() {
        UnconfiguredNetwork failed = new UnconfiguredNetwork(NetworkRegistry.getConfig(3));
        failed.state = 4;
        failed.lastError = new AdNode(301, "Adapter version mismatch");
        failed.settings = new AdSettings();
        // This adapter is set up by hand so that one row has a recorded failure; the Yandex checks
        // below read it back.
        AdapterRegistry.adapters.put(3, failed);
        click("Adapters");
        assertEquals(5, ((NetworkListFragment) pane(debugger_left_pane)).listView.getChildCount());
        // Facebook has no adapter in the registry, so its row is red.
        assertEquals(Color.RED, colour("Facebook"));

        TDDebuggerAdapterInfoLayout info = openAdapter("Facebook");
        assertEquals("Facebook 7.9.1 Disabled No Configuration", detail(info.nameView) + " " + detail(info.versionView) + " " + detail(info.enabledView) + " " + detail(info.statusView));
        assertEquals(View.GONE, info.errorRow.getVisibility());
        click("Load Static");
        // Without init, the failure JSON is keyed by Facebook and says that the adapter is not
        // initialised.
        assertLog(0, "didFailToLoad: {", "\"Facebook\":[{", "\"Adapter not initialised\"");
        click("Show Static");
        // Show before any successful load only logs that no ad is loaded.
        assertLog(0, ": No Ad loaded");

        back();
        info = openAdapter("Yandex");
        // State 4 shows as Failed, and the error is printed as code - message.
        assertEquals("Enabled Failed: 301 - Adapter version mismatch", detail(info.enabledView) + " " + detail(info.statusView) + ": " + detail(info.errorView));
        assertTrue(info.errorRow.isShown());
    }

    @Test
    public void theAppsInitStartsEveryAdapterAndEachLoadsAndShows() throws Exception {
        activity = startAppThenDebugger();
        click("Adapters");
        // Each network's name serves as the failure message.
        for (NetworkConfig config : NetworkRegistry.configs)
            assertEquals(config.name, Color.GREEN, colour(config.name));

        TDDebuggerAdapterInfoLayout info = openAdapter("AdMob");
        assertEquals("AdMob Ready", detail(info.nameView) + " " + detail(info.statusView));
        assertEquals(View.GONE, info.errorRow.getVisibility());
        click("Show Static");
        assertLog(0, ": No Ad loaded");
        click("Load Static");
        // The load finishes within the click's idle, so its Load line is already second and
        // didLoad is first.
        assertLog(1, ": Load Static Interstitial with AdMob");
        assertLog(0, ": didLoad");
        click("Show Static");
        assertLog(0, ": didDisplay");
    }

    @Test
    public void mediateShowsTheFormatButtonsAndKeepsThePlacement() {
        click("Mediate");
        assertEquals(View.GONE, activity.findViewById(adapter_info_layout).getVisibility());
        assertTrue(find(activity.getWindow().getDecorView(), "Banner").isShown());
        ((TextView) activity.findViewById(placement_input)).setText("level_end");
        // The field's text reaches activity.placement at once, before any button is pressed.
        assertEquals("level_end", activity.placement);
        click("Native");
        assertTrue(pane(debugger_right_pane) instanceof NativeFragment);
        click("Interstitials");
        assertTrue(pane(debugger_right_pane) instanceof InterstitialFragment);
        // Returning to Interstitials shows the static interstitial layout again.
        assertTrue(activity.findViewById(static_interstitial_layout).isShown());
    }
}
