/*
 * Shows a loaded Yandex native ad in a layout container by wrapping it in the SDK's
 * NativeBannerView template.
 */
package com.lantedor.managerhelper;

import android.widget.RelativeLayout;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

public class YandexNativeBannerListener implements NativeAdLoadListener {

    public final RelativeLayout container;

    public YandexNativeBannerListener(RelativeLayout container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        NativeBannerView view = new NativeBannerView(container.getContext());
        view.setAd(nativeAd);
        // The view is added without clearing the container, so repeated loads stack views; after a
        // failed load nothing is added and the container keeps its contents.
        container.addView(view);
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        // Banner failed to load
    }
}
