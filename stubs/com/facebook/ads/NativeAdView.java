// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdView: renders a blue placeholder.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        View view = new View(context);
        view.setBackgroundColor(AdView.COLOR);
        return view;
    }
}
