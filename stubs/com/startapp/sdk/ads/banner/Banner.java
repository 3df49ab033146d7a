// Stand-in for StartApp's com.startapp.sdk.ads.banner.Banner: loads once the SDK has an app id,
// turning itself into an orange placeholder; fails without one.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends View {
    public static final int COLOR = 0xFFFF9800;

    private BannerListener listener;

    public Banner(Activity activity) {
        this(activity, 320, 50);
    }

    Banner(Activity activity, int width, int height) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), (int) (height * density)));
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppSDK.hasAppId()) {
                setBackgroundColor(COLOR);
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }
}
