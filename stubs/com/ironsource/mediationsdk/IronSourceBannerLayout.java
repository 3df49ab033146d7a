// Stand-in for IronSource's com.ironsource.mediationsdk.IronSourceBannerLayout: a view of the
// banner's size that turns purple once loaded.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    BannerListener listener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
