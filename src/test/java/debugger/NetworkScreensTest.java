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

public class NetworkScreensTest extends DebuggerScreens {
    int colour(String name) {
        return ((ColorDrawable) find(activity.getWindow().getDecorView(), name).getBackground()).getColor();
    }

    String detail(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void adaptersListEachNetworkAndOpenItsDetail() {
        adapter(1, 3);
        adapter(3, 4).lastError = new AdNode(301, "Adapter version mismatch");
        click("Adapters");
        assertEquals(5, ((NetworkListFragment) pane(debugger_left_pane)).listView.getChildCount());
        assertEquals(Color.RED, colour("Facebook"));
        assertEquals(Color.GREEN, colour("AdMob"));

        click("Facebook");
        TDDebuggerAdapterInfoLayout info = activity.findViewById(adapter_info_layout);
        assertTrue(info.isShown());
        assertEquals("Facebook 7.9.1 No Configuration", detail(info.a) + " " + detail(info.b) + " " + detail(info.f));
        assertEquals(View.GONE, info.h.getVisibility());
        assertEquals(View.GONE, activity.findViewById(interstitials_btn).getVisibility());
        assertSame(((NetworkDetailFragment) pane(debugger_left_pane)).network,
                ((InterstitialFragment) pane(debugger_right_pane)).adRequest);

        back();
        click("Yandex");
        info = activity.findViewById(adapter_info_layout);
        assertEquals("Failed: 301 - Adapter version mismatch", detail(info.f) + ": " + detail(info.g));
        assertTrue(info.h.isShown());
    }

    @Test
    public void mediateShowsTheFormatButtonsAndKeepsThePlacement() {
        click("Mediate");
        assertEquals(View.GONE, activity.findViewById(adapter_info_layout).getVisibility());
        assertTrue(find(activity.getWindow().getDecorView(), "Banner").isShown());
        ((TextView) activity.findViewById(placement_input)).setText("level_end");
        assertEquals("level_end", activity.r);
        click("Native");
        assertTrue(pane(debugger_right_pane) instanceof NativeFragment);
        click("Interstitials");
        assertTrue(pane(debugger_right_pane) instanceof InterstitialFragment);
        assertTrue(activity.findViewById(static_interstitial_layout).isShown());
    }
}
