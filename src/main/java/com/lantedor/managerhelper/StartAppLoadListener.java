package com.lantedor.managerhelper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Shows the StartApp interstitial as soon as it loads; a failed load shows nothing.
 */
public class StartAppLoadListener implements AdEventListener {

    public final StartAppAd startAppAd;

    public StartAppLoadListener(StartAppAd startAppAd) {
        this.startAppAd = startAppAd;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Each load that succeeds is shown at once; there is no separate show step.
        startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
    }
}
