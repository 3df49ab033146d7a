// Stand-in for StartApp's com.startapp.sdk.adsbase.StartAppSDK: init remembers the app id.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static String appId;

    public static void init(Context context, String id, boolean returnAds) {
        appId = id;
    }

    public static void setTestAdsEnabled(boolean enabled) {
    }

    public static boolean hasAppId() {
        return appId != null && !appId.isEmpty();
    }
}
