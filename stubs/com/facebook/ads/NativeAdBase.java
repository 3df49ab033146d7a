// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdBase: a non-empty placement id
// loads, an empty one errors.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                listener.onError(this, new AdError(1001, "No fill"));
            } else {
                // Unlike Audience Network, the loaded ad carries no title, images or other assets.
                listener.onAdLoaded(this);
            }
        });
    }

    public class LoadConfig {
        public LoadConfig withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
