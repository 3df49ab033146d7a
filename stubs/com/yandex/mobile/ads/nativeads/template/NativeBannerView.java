// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.nativeads.template.NativeBannerView: a
// red placeholder, 100 dp high, once given an ad.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.nativeads.NativeAd;

public class NativeBannerView extends View {
    public NativeBannerView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (100 * context.getResources().getDisplayMetrics().density)));
    }

    public void setAd(NativeAd nativeAd) {
        setBackgroundColor(BannerAdView.COLOR);
    }
}
