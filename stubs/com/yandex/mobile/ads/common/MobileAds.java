// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.common.MobileAds: init only remembers.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    public static boolean initialized;

    /**
     * Listener never called; Yandex calls it when done.
     */
    public static void initialize(Context context, InitializationListener listener) {
        initialized = true;
    }
}
