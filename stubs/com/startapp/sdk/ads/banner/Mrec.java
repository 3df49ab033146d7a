// Stand-in for StartApp's com.startapp.sdk.ads.banner.Mrec: a 300x250 Banner.
package com.startapp.sdk.ads.banner;

import android.app.Activity;

public class Mrec extends Banner {
    public Mrec(Activity activity) {
        super(activity, 300, 250);
    }
}
