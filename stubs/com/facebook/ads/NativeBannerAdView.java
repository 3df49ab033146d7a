// Stand-in for Facebook Audience Network's com.facebook.ads.NativeBannerAdView: renders a blue
// placeholder as high as the template type (in dp).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100(100);

        public final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        View view = new View(context);
        view.setBackgroundColor(AdView.COLOR);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (type.height * context.getResources().getDisplayMetrics().density)));
        return view;
    }
}
