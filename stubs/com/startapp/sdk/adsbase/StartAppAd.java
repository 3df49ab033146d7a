// Stand-in for StartApp's com.startapp.sdk.adsbase.StartAppAd: loads once the SDK has an app id,
// fails without one; showAd() shows and closes at once.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppSDK.hasAppId()) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    /**
     * True, showing nothing; StartApp shows the ad.
     */
    public boolean showAd() {
        return true;
    }
}
