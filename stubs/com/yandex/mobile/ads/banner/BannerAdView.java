// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.banner.BannerAdView: a non-empty block id
// loads, and the view itself turns into a red placeholder; an empty one fails.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends View {
    public static final int COLOR = 0xFFFC3F1D;

    private String blockId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(size.width < 0 ? -1 : (int) (size.width * density), (int) (size.height * density)));
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (blockId.isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError(2, "Invalid block id"));
            } else {
                setBackgroundColor(COLOR);
                listener.onAdLoaded();
            }
        });
    }
}
