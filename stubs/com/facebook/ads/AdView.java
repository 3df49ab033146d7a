// Stand-in for Facebook Audience Network's com.facebook.ads.AdView: a non-empty placement id
// loads, and the view itself turns into a blue placeholder; an empty one loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    public static final int COLOR = 0xFF1877F2;

    private final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (size.height * context.getResources().getDisplayMetrics().density)));
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!placementId.isEmpty()) {
                setBackgroundColor(COLOR);
            }
        });
    }
}
