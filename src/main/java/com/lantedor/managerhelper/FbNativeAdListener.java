/*
 * Renders a loaded Facebook native ad with the SDK's default template and puts it in a layout
 * container, replacing whatever the container held. The other callbacks do nothing, so on an error
 * the container keeps its earlier contents.
 */
package com.lantedor.managerhelper;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class FbNativeAdListener implements NativeAdListener {

    public final RelativeLayout container;
    public final NativeAd nativeAd;

    public FbNativeAdListener(RelativeLayout container, NativeAd nativeAd) {
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        View view = NativeAdView.render(container.getContext(), nativeAd);
        // Because the container is cleared first, only the most recent rendered ad remains if
        // onAdLoaded runs more than once.
        container.removeAllViews();
        // The width fills the container and the height is fixed at 700 pixels.
        container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 700));
    }

    @Override
    public void onAdClicked(Ad ad) { /* Empty */ }

    @Override
    public void onError(Ad ad, AdError adError) { /* Empty */ }

    @Override
    public void onLoggingImpression(Ad ad) { /* Empty */ }

    @Override
    public void onMediaDownloaded(Ad ad) { /* Empty */ }
}
