// Stand-in for Facebook Audience Network's com.facebook.ads.AudienceNetworkAds: init only remembers.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
