// Stand-in for AdMob's com.google.android.gms.ads.MobileAds: init only remembers.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean initialized;

    /**
     * Only sets a flag; AdMob also starts its SDK.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
