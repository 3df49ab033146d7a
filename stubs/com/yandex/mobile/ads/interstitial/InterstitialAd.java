// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.interstitial.InterstitialAd: a non-empty
// block id loads, an empty one fails; show() is answered with shown, then dismissed.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAd {
    private String blockId;
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (blockId.isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError(2, "Invalid block id"));
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShown();
            // Sent at once here; Yandex sends it when the ad is closed.
            listener.onAdDismissed();
        });
    }
}
