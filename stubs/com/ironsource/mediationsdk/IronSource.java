// Stand-in for IronSource's com.ironsource.mediationsdk.IronSource: init remembers the app key;
// loads succeed with a non-empty app key and fail without one; showInterstitial() is answered
// with opened, show succeeded, then closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    public static final int COLOR = 0xFF7B1FA2;

    public enum AD_UNIT { BANNER, INTERSTITIAL }

    public static String appKey;
    private static InterstitialListener interstitialListener;

    /**
     * The ad units are ignored, so any unit loads once a key is set; IronSource sets up only the
     * units passed.
     */
    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        appKey = key;
    }

    private static boolean hasAppKey() {
        return appKey != null && !appKey.isEmpty();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> {
            if (hasAppKey()) {
                banner.setBackgroundColor(COLOR);
                banner.listener.onBannerAdLoaded();
            } else {
                banner.listener.onBannerAdLoadFailed(new IronSourceError(508, "Init has not been called"));
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        InterstitialListener listener = interstitialListener;
        post(() -> {
            if (hasAppKey()) {
                listener.onInterstitialAdReady();
            } else {
                listener.onInterstitialAdLoadFailed(new IronSourceError(508, "Init has not been called"));
            }
        });
    }

    /**
     * Reports a successful show even when no interstitial is ready, where IronSource reports a
     * show failure.
     */
    public static void showInterstitial() {
        InterstitialListener listener = interstitialListener;
        post(() -> {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        });
    }
}
