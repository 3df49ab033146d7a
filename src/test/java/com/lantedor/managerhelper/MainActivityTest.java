/*
 * Robolectric tests of MainActivity startup, ad slot filling and the open_debugger button. Each
 * case is driven by a JSON config stored in Controller$Pub.config before the activity is built.
 * resetSdks clears the static SDK flags and ids first, so one test's state cannot satisfy
 * another's checks. Each test builds a config with config(), starts the activity with start(),
 * which idles the main looper, and then checks which SDKs were set up and which view class each
 * slot holds. Other tests check whether a click shows a progress dialog or goes straight to
 * TMTestActivity. After each test, finishTapdaqInit waits on the l5.a_2 task queue so that queued
 * work cannot finish inside a later test.
 */
package com.lantedor.managerhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.tapdaq.sdk.TMTestActivity;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import config.Credentials;
import config.TestConfigManager;
import debugger.InfoAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order is fixed: index i matches row i of the expected-class tables and of the left table
     * below.
     */
    private static final String[] NETWORKS = {"facebook", "admob", "ironsrc", "yandex", "startapp"};
    /**
     * SLOTS[0] is the banner slot. otherSlotsHoldEachNetworksAd starts at index 1 to cover the
     * other three slots.
     */
    private static final int[] SLOTS = {R.id.banner, R.id.medium_rectangle, R.id.native_ad, R.id.native_banner};

    @After
    public void finishTapdaqInit() throws Exception {
        // A Tapdaq init still queued would otherwise end inside a later test.
        if (l5.a_2.a().a != null) {
            // Submits an empty task and blocks on get() until it has run.
            l5.a_2.a().a.submit(() -> { }).get();
        }
    }

    @Before
    public void resetSdks() {
        // Static fields keep their values from test to test, so every flag and id is cleared here.
        com.facebook.ads.AudienceNetworkAds.initialized = false;
        com.google.android.gms.ads.MobileAds.initialized = false;
        com.yandex.mobile.ads.common.MobileAds.initialized = false;
        IronSource.appKey = null;
        StartAppSDK.appId = null;
        n.a_2.a = null;
        Credentials.appId = null;
        TestConfigManager.getInstance().setStatus(0);
    }

    /** A config with every slot list set to slots, the interstitial list to interstitial, and every id to id. */
    private static JSONObject config(String slots, String interstitial, String id) throws Exception {
        // org.json accepts unquoted keys and single-quoted strings. S is replaced first, then I,
        // then X. For example, config("'facebook'", "", "id-1") gives banner:['facebook'],
        // interstitial:[] and every id 'id-1'.
        return new JSONObject(("{networks:{banner:[S],mediumrectangle:[S],native:[S],nativebanner:[S],interstitial:[I]},"
                + "facebook:{banner:'X',interstitial:'X',mediumrectangle:'X',native:'X',nativebanner:'X'},"
                + "admob:{banner:'X',largebanner:'X',mediumrectangle:'X',interstitial:'X'},ironsrc:{app:'X'},"
                + "yandex:{banner:'X',interstitial:'X',native:'X'},startapp:{app:'X'},tapdaq:{app:'X',client:'X'}}")
                .replace("S", slots).replace("I", interstitial).replace("X", id));
    }

    private static MainActivity start(JSONObject config) {
        // The config has to be set before setup(), because the activity reads it during creation.
        Controller$Pub.config = config;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during startup, such as ad load callbacks, so the slots are filled
        // before the test looks at them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RelativeLayout slot(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static void waitForTapdaqInit() throws Exception {
        l5.a_2.a().a.submit(() -> { }).get();
        // Idles after the queue drains, so main-thread callbacks posted by that work run too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startInitialisesTheSdksAndFillsTheSlots() throws Exception {
        MainActivity activity = start(config("'facebook'", "", "id-1"));
        waitForTapdaqInit();

        assertTrue(com.facebook.ads.AudienceNetworkAds.initialized);
        assertTrue(com.google.android.gms.ads.MobileAds.initialized);
        assertTrue(com.yandex.mobile.ads.common.MobileAds.initialized);
        assertEquals("id-1", StartAppSDK.appId);
        assertEquals("id-1", IronSource.appKey);
        // The debugger's Info rows 2..4: SDK status, app id, client key.
        InfoAdapter info = new InfoAdapter(activity);
        assertEquals("Initialised", info.items.get(2).value);
        assertEquals("id-1", info.items.get(3).value);
        assertEquals("id-1", info.items.get(4).value);
        for (int id : SLOTS) {
            // With the facebook config, each of the four slots ends up holding exactly one ad
            // view.
            assertEquals(1, slot(activity, id).getChildCount());
        }
    }

    @Test
    public void startWithoutIdsSkipsStartAppIronSourceAndTapdaq() throws Exception {
        // With every id empty, the SDKs that need an app id are left alone, while the Facebook SDK
        // is still initialised.
        start(config("", "", ""));

        assertTrue(com.facebook.ads.AudienceNetworkAds.initialized);
        assertNull(StartAppSDK.appId);
        assertNull(IronSource.appKey);
        assertNull(n.a_2.a);
        assertEquals(0, TestConfigManager.getInstance().getStatus());
    }

    @Test
    public void theAssetConfigIsReadWhenNoneIsInPlace() {
        // An empty object counts as no config, so startup is expected to load the bundled asset
        // config, which holds the demo ids.
        Controller$Pub.config = new JSONObject();
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals("demo-banner-yandex", Controller$Pub.config.optJSONObject("yandex").optString("banner"));
    }

    @Test
    public void bannerSlotHoldsEachNetworksBanner() throws Exception {
        Class<?>[] banners = {com.facebook.ads.AdView.class, com.google.android.gms.ads.AdView.class,
                IronSourceBannerLayout.class, BannerAdView.class, Banner.class};
        for (int i = 0; i < NETWORKS.length; i++) {
            // Each pass builds a new activity whose slot lists all name only network i.
            RelativeLayout banner = slot(start(config("'" + NETWORKS[i] + "'", "", "id")), R.id.banner);
            assertEquals(NETWORKS[i], 1, banner.getChildCount());
            assertSame(NETWORKS[i], banners[i], banner.getChildAt(0).getClass());
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
    }

    @Test
    public void yandexBannerReplacesTheSlotContentOnceLoaded() throws Exception {
        RelativeLayout banner = slot(start(config("'yandex'", "", "id")), R.id.banner);
        // A marker view is added before loading. Right after loadBanner both views are present, so
        // the slot is cleared only when the load completes during idle.
        banner.addView(new View(banner.getContext()));
        Controller$Pub.loadBanner(banner);
        assertEquals(2, banner.getChildCount());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof BannerAdView);
    }

    @Test
    public void otherSlotsHoldEachNetworksAd() throws Exception {
        // Rows follow NETWORKS. Columns are the medium rectangle, native and native banner slots,
        // which is why ads[i][s - 1] is used.
        Class<?>[][] ads = {
                {com.facebook.ads.AdView.class, View.class, View.class},
                {com.google.android.gms.ads.AdView.class, com.google.android.gms.ads.AdView.class, com.google.android.gms.ads.AdView.class},
                {IronSourceBannerLayout.class, IronSourceBannerLayout.class, IronSourceBannerLayout.class},
                {BannerAdView.class, NativeBannerView.class, BannerAdView.class},
                {Mrec.class, Mrec.class, Banner.class}};
        for (int i = 0; i < NETWORKS.length; i++) {
            MainActivity activity = start(config("'" + NETWORKS[i] + "'", "", "id"));
            for (int s = 1; s < SLOTS.length; s++) {
                RelativeLayout slot = slot(activity, SLOTS[s]);
                assertEquals(NETWORKS[i], 1, slot.getChildCount());
                assertSame(NETWORKS[i], ads[i][s - 1], slot.getChildAt(0).getClass());
            }
            if (i == 0) {
                // Only the first row, the facebook one, has its heights checked: 700 for the
                // native slot and 100 for the native banner slot.
                assertEquals(700, slot(activity, R.id.native_ad).getChildAt(0).getLayoutParams().height);
                assertEquals(100, slot(activity, R.id.native_banner).getChildAt(0).getLayoutParams().height);
            }
        }
    }

    @Test
    public void facebookNativeAdReplacesTheSlotContent() throws Exception {
        RelativeLayout nativeAd = slot(start(config("'facebook'", "", "id")), R.id.native_ad);
        View marker = new View(nativeAd.getContext());
        nativeAd.addView(marker);
        Controller$Pub.loadNative(nativeAd);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, nativeAd.getChildCount());
        assertTrue(nativeAd.getChildAt(0) != marker);
    }

    @Test
    public void emptyIdsFailAndLeaveOnlyTheViewsAddedBeforeLoading() throws Exception {
        // Per network: children left in the banner, medium rectangle, native and native banner slots.
        int[][] left = {{1, 1, 0, 0}, {1, 1, 1, 1}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}};
        for (int i = 0; i < NETWORKS.length; i++) {
            // Empty ids make the loads fail. Any count above 0 means a view stayed in that slot.
            // For example, the admob row keeps one view in all four slots.
            MainActivity activity = start(config("'" + NETWORKS[i] + "'", "", ""));
            for (int s = 0; s < SLOTS.length; s++) {
                assertEquals(NETWORKS[i] + " slot " + s, left[i][s], slot(activity, SLOTS[s]).getChildCount());
            }
        }
    }

    @Test
    public void emptyListOrUnknownNameAddsNothingAndOpensTheDebuggerAtOnce() throws Exception {
        // "" leaves every list empty and 'nope' names no known network. Both are used for the slot
        // lists and the interstitial list.
        for (String name : new String[] {"", "'nope'"}) {
            MainActivity activity = start(config(name, name, "id"));
            for (int id : SLOTS) {
                assertEquals(0, slot(activity, id).getChildCount());
            }
            activity.findViewById(R.id.open_debugger).performClick();
            // No progress dialog is shown: the click goes straight to the debugger.
            assertNull(ShadowDialog.getLatestDialog());
            assertOpensDebugger(activity);
        }
    }

    private static void assertOpensDebugger(MainActivity activity) {
        // getNextStartedActivity takes the next recorded start intent. Only the target class name
        // is compared.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TMTestActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Clicks the button: a progress dialog shows, and once the ad is done the debugger opens. */
    private static void clickThroughDialog(String network, String id) throws Exception {
        // Slot lists are empty, so only the interstitial named by network is involved.
        MainActivity activity = start(config("", "'" + network + "'", id));
        waitForTapdaqInit();
        activity.findViewById(R.id.open_debugger).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(network, dialog.isShowing());
        // While the dialog shows, no activity has been started yet.
        assertNull(network, shadowOf(activity).getNextStartedActivity());

        // Idling lets the interstitial finish, whether shown or failed. Only then is the dialog
        // dismissed and the debugger started.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(network, dialog.isShowing());
        assertOpensDebugger(activity);
    }

    @Test
    public void buttonShowsAnInterstitialThenOpensTheDebugger() throws Exception {
        clickThroughDialog("admob", "id");
    }

    @Test
    public void eachNetworksInterstitialShownOrFailedLeadsToTheDebugger() throws Exception {
        // With an id, each listed network goes through show or fail. The second loop adds admob
        // and uses empty ids to force the failure path.
        for (String network : new String[] {"facebook", "ironsrc", "tapdaq", "yandex"}) {
            clickThroughDialog(network, "id");
        }
        for (String network : new String[] {"facebook", "admob", "ironsrc", "tapdaq", "yandex"}) {
            clickThroughDialog(network, "");
        }
    }

    @Test
    public void withoutANextScreenTheInterstitialStillLoadsAndNothingOpens() throws Exception {
        // The list mixes an empty name, an unknown name and two real networks, and each is loaded
        // with no next screen given.
        for (String network : new String[] {"", "'nope'", "'startapp'", "'admob'"}) {
            MainActivity activity = start(config("", network, "id"));
            Controller$Pub.loadInterstitial(activity, null);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Either no dialog was ever created or any dialog shown has already closed.
            assertTrue(network, dialog == null || !dialog.isShowing());
            assertNull(network, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void startAppOpensTheDebuggerFirstWithoutADialog() throws Exception {
        MainActivity activity = start(config("", "'startapp'", "id"));
        // No idle is needed here: the debugger is started on the click itself.
        activity.findViewById(R.id.open_debugger).performClick();

        assertNull(ShadowDialog.getLatestDialog());
        assertOpensDebugger(activity);
    }
}
