/*
 * Renders a loaded Facebook native banner ad with the SDK's HEIGHT_100 template and appends it to
 * a layout container. Only onAdLoaded acts; after a failed load the container stays as it was.
 */
package com.lantedor.managerhelper;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class FbNativeBannerListener implements NativeAdListener {

    public final RelativeLayout container;
    public final NativeBannerAd bannerAd;

    public FbNativeBannerListener(RelativeLayout container, NativeBannerAd bannerAd) {
        this.container = container;
        this.bannerAd = bannerAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
    }

    @Override
    public void onAdLoaded(Ad ad) {
        View view = NativeBannerAdView.render(container.getContext(), bannerAd, NativeBannerAdView.Type.HEIGHT_100);
        // Unlike the full native ad listener, this one does not clear the container first, so each
        // load adds another view alongside any existing children.
        container.addView(view);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }
}
