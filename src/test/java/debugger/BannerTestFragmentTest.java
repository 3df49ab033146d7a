/*
 * Tests the debugger's banner pane on a 720 x 1280 px screen at density 2, so every dp size
 * doubles in px. start clears the static banner, window and adapter maps, then builds
 * TMTestActivity. open reaches the banner pane through the menu or through an adapter's detail
 * pane, types a placement and presses the banner button. View-mode tests check the banner held
 * inside the fragment and its state values. Window-mode tests check the preview popup and the
 * PopupWindow kept per loaded banner, whose WindowManager params carry x, y and size in px. Both
 * check the lines the pane writes to the log adapter.
 */
package debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.lantedor.managerhelper.R;
import com.tapdaq.sdk.TMTestActivity;
import com.tapdaq.sdk.debug.TDBannerAdViewDebugger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.MediationAdapter;
import banner.AdManagerBase;
import banner.BannerAd;
import mediation.AdapterRegistry;

// A 720 x 1280 px screen at density 2.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BannerTestFragmentTest {
    /**
     * Tests reassign this field after startAppThenDebugger, so the helpers always act on the
     * activity currently in use.
     */
    TMTestActivity activity;

    @Before
    public void start() {
        // These static maps outlive a single test, so they are emptied before each new activity.
        AdManagerBase.bannerAds.clear();
        AdManagerBase.bannerWindows.clear();
        AdapterRegistry.adapters.clear();
        activity = Robolectric.buildActivity(TMTestActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after each click runs the posted work before any assertion.
        idle();
    }

    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    boolean logged(String text) {
        // Any log row containing the text counts. Rows are matched by substring, not equality.
        for (int i = 0; i < activity.logAdapter.getCount(); i++)
            if (activity.logAdapter.getItem(i).contains(text))
                return true;
        return false;
    }

    /** Mediate, then Banner; or with an adapter, that adapter's detail pane, then Banner. */
    BannerTestFragment open(MediationAdapter network, String placement) {
        if (network == null)
            ((DebuggerMenuFragment) activity.getFragmentManager().findFragmentById(R.id.debugger_left_pane)).layout.getChildAt(1).performClick();
        else
            activity.showPanes(new NetworkDetailFragment(network), null, true);
        idle();
        type(R.id.placement_input, placement);
        click(R.id.banner_btn);
        // After the banner button, the right pane holds the banner fragment.
        return (BannerTestFragment) activity.getFragmentManager().findFragmentById(R.id.debugger_right_pane);
    }

    static WindowManager.LayoutParams place(View inWindow) {
        // The root view of a popup's content carries the window's WindowManager params, which hold
        // its place and size.
        return (WindowManager.LayoutParams) inWindow.getRootView().getLayoutParams();
    }

    static void assertPlace(View inWindow, int x, int y, int width, int height) {
        WindowManager.LayoutParams p = place(inWindow);
        // The four numbers are compared as one string, so a failure shows all of them at once.
        assertEquals(x + "," + y + " " + width + "x" + height, p.x + "," + p.y + " " + p.width + "x" + p.height);
    }

    void windowMode() {
        ((RadioGroup) activity.findViewById(R.id.banner_radiogroup)).check(R.id.banner_window_radiobutton);
        idle();
    }

    @Test
    public void viewModeLoadsByPlacementAndDestroys() throws Exception {
        BannerTestFragment f = open(null, "home");
        assertEquals("320", f.bannerWidthInput.getText().toString());
        assertEquals("50", f.bannerHeightInput.getText().toString());
        assertFalse(f.bannerWidthInput.isEnabled());
        // The standard 320 x 50 dp banner is 640 px wide at density 2.
        assertEquals(640, f.bannerView.getLayoutParams().width);
        assertEquals(View.GONE, f.bannerXInput.getVisibility());
        click(R.id.load_banner_btn);
        // Before the app's init no adapter runs.
        assertTrue(logged("didFailToLoad: {\"children\":{},\"priority\":100,\"label\":\"No ad available\"}"));
        // Before the app's init, a failed load leaves the view in state 4.
        assertEquals(4, f.bannerView.state);

        activity = DebuggerScreens.startAppThenDebugger();
        f = open(null, "home");
        // Type 6 unlocks the width input. The 100 dp typed next becomes 200 px.
        f.bannerSpinner.setSelection(6);
        idle();
        assertTrue(f.bannerWidthInput.isEnabled());
        type(R.id.banner_window_width_input, "100");
        assertEquals(200, f.bannerView.getLayoutParams().width);

        click(R.id.load_banner_btn);
        assertTrue(logged("didLoad"));
        // After a load the state is 3 and the loaded ad view sits inside the pane's banner view.
        assertEquals(3, f.bannerView.state);
        assertEquals(f.bannerView, f.bannerView.getAdView().getParent());

        click(R.id.destroy_banner_btn);
        assertTrue(logged("Destroy Banner"));
        // Destroy sets state 0 and removes the ad view and all children.
        assertEquals(0, f.bannerView.state);
        assertNull(f.bannerView.getAdView());
        assertEquals(0, f.bannerView.getChildCount());

        // Adapter 1 logs as AdMob. Its loaded banner is kept in readyAds under the key "0:home".
        f = open(AdapterRegistry.adapters.get(1), "home");
        click(R.id.load_banner_btn);
        assertTrue(logged("Load Banner standard with AdMob"));
        assertEquals(3, f.bannerView.state);
        assertTrue(AdapterRegistry.adapters.get(1).readyAds.containsKey("0:home"));
    }

    @Test
    public void windowModeLoadsShowsHidesAndDestroysByPlacement() throws Exception {
        activity = DebuggerScreens.startAppThenDebugger();
        BannerTestFragment f = open(null, "home");
        windowMode();
        assertEquals(View.VISIBLE, f.fullscreenCheckBox.getVisibility());
        assertEquals(View.VISIBLE, f.bannerXInput.getVisibility());
        // TOP centres the standard banner: (720 - 640) / 2.
        assertEquals("40", f.bannerXInput.getText().toString());
        assertEquals("0", f.bannerYInput.getText().toString());
        assertTrue(f.popupWindow.isShowing());
        // The preview sits at (40, 0) and is 640 x 100 px, which is the 320 x 50 dp banner.
        assertPlace(f.popupWindow.getContentView(), 40, 0, 640, 100);

        f.windowPositionSpinner.setSelection(1);
        idle();
        // BOTTOM places the banner at y = 1280 - 100 = 1180.
        assertEquals("1180", f.bannerYInput.getText().toString());
        assertPlace(f.popupWindow.getContentView(), 40, 1180, 640, 100);

        click(R.id.load_banner_window_btn);
        assertTrue(logged("Load Banner standard"));
        // The loaded banner is stored under its placement, and its window is stored under the
        // banner.
        BannerAd ad = AdManagerBase.bannerAds.get("home");
        PopupWindow window = AdManagerBase.bannerWindows.get(ad);
        assertEquals(3, ad.state);
        click(R.id.show_banner_window_btn);
        assertTrue(logged("Show Banner at BOTTOM"));
        assertTrue(window.isShowing());
        // The real banner window takes the same place as the preview.
        assertPlace(ad, 40, 1180, 640, 100);

        click(R.id.hide_banner_window_btn);
        assertTrue(logged("Hide Banner"));
        assertFalse(window.isShowing());

        click(R.id.show_banner_window_btn);
        click(R.id.destroy_banner_window_btn);
        // Destroy logs IsReady: false, closes the window and drops the placement from the map.
        assertTrue(logged("IsReady: false"));
        assertFalse(window.isShowing());
        assertFalse(AdManagerBase.bannerAds.containsKey("home"));
    }

    @Test
    public void windowModeWithAnAdapterShowsAtTheTypedPlace() throws Exception {
        activity = DebuggerScreens.startAppThenDebugger();
        BannerTestFragment f = open(AdapterRegistry.adapters.get(1), "home");
        windowMode();
        // Custom type 6 with position 2 makes x editable, as the next assertion shows.
        f.windowTypeSpinner.setSelection(6);
        f.windowPositionSpinner.setSelection(2);
        idle();
        assertTrue(f.bannerXInput.isEnabled());
        // A custom size or place left empty loads or shows nothing.
        type(R.id.banner_window_width_input, "");
        click(R.id.load_banner_window_btn);
        assertFalse(AdManagerBase.bannerAds.containsKey("home"));
        type(R.id.banner_window_width_input, "100");
        type(R.id.banner_window_height_input, "20");
        type(R.id.banner_window_x_input, "5");
        type(R.id.banner_window_y_input, "7");
        // The preview follows the inputs: x, y in px, size in dp.
        assertPlace(f.popupWindow.getContentView(), 5, 7, 200, 40);

        click(R.id.load_banner_window_btn);
        assertTrue(logged("Load Banner custom with AdMob"));
        TDBannerAdViewDebugger ad = (TDBannerAdViewDebugger) AdManagerBase.bannerAds.get("home");
        assertEquals(3, ad.state);
        // With x empty, Show leaves the window closed. Once 5 is typed again it opens at (5, 7),
        // 200 x 40 px.
        type(R.id.banner_window_x_input, "");
        click(R.id.show_banner_window_btn);
        assertFalse(AdManagerBase.bannerWindows.get(ad).isShowing());
        type(R.id.banner_window_x_input, "5");
        click(R.id.show_banner_window_btn);
        assertPlace(ad, 5, 7, 200, 40);

        click(R.id.destroy_banner_window_btn);
        assertTrue(logged("IsReady: false"));
    }

    @Test
    public void windowSizesCentreTheBannerAndSmartTakesTheFullWidth() {
        BannerTestFragment f = open(null, "home");
        windowMode();
        f.windowTypeSpinner.setSelection(3);
        idle();
        // A leaderboard (1456 px) is wider than the screen.
        assertEquals("-368", f.bannerXInput.getText().toString());
        f.windowTypeSpinner.setSelection(5);
        idle();
        // Type 5 spans the full 720 px width at x 0, with a height of 100 px.
        assertEquals("0", f.bannerXInput.getText().toString());
        assertPlace(f.popupWindow.getContentView(), 0, 0, 720, 100);

        // A custom width re-centres x while the position is TOP.
        f.windowTypeSpinner.setSelection(6);
        idle();
        type(R.id.banner_window_width_input, "300");
        // 300 dp is 600 px, so x = (720 - 600) / 2 = 60. Under TOP, x is computed and therefore
        // not editable.
        assertEquals("60", f.bannerXInput.getText().toString());
        assertFalse(f.bannerXInput.isEnabled());
    }

    @Test
    public void leavingThePaneDestroysTheDefaultBannerAndClosesThePreview() {
        // The placement "default" is the one this test expects the pane to destroy on leaving.
        BannerTestFragment f = open(null, "default");
        windowMode();
        click(R.id.load_banner_window_btn);
        click(R.id.show_banner_window_btn);
        PopupWindow window = AdManagerBase.bannerWindows.get(AdManagerBase.bannerAds.get("default"));
        assertTrue(window.isShowing());

        // Moving to the interstitials pane must close both the banner window and the preview and
        // must empty the banner map.
        click(R.id.interstitials_btn);
        assertFalse(window.isShowing());
        assertFalse(f.popupWindow.isShowing());
        assertTrue(AdManagerBase.bannerAds.isEmpty());
    }
}
