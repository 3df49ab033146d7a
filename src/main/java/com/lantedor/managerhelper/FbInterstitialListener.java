/*
 * Listener for a Facebook Audience Network interstitial that shows the ad as soon as it loads.
 * Once the ad is dismissed or fails, it closes the waiting progress dialog and starts the pending
 * intent if one was given. The dismiss and error paths run the same steps, so the user moves on to
 * the next screen whether or not an ad appeared.
 */
package com.lantedor.managerhelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialListener implements InterstitialAdListener {

    public final ProgressDialog progressDialog;
    public final Intent intent;
    public final Context context;
    public final InterstitialAd interstitialAd;

    public FbInterstitialListener(ProgressDialog progressDialog, Intent intent, Context context, InterstitialAd interstitialAd) {
        this.progressDialog = progressDialog;
        this.intent = intent;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * An error ends the wait the same way a dismissal does, so a failed ad does not hold the user
     * on the dialog.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        // Show the ad
        if (interstitialAd.isAdLoaded()) {
            // isAdLoaded is checked again before show, so show is called only on an ad the SDK
            // reports as ready.
            interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
