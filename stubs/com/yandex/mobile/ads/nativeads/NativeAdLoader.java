// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.nativeads.NativeAdLoader: a non-empty
// block id loads a native ad, an empty one fails.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (configuration.blockId.isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError(2, "Invalid block id"));
            } else {
                listener.onAdLoaded(new NativeAd());
            }
        });
    }
}
