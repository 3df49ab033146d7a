/*
 * Handles the result of loading a Google Mobile Ads interstitial. On success it shows the ad on
 * the activity found from the context and hands itself to a FullScreenAdCallback, which later
 * closes the dialog and starts the intent. On failure it does both steps at once. Its fields are
 * read by that callback, so they are the state the two classes share.
 */
package com.lantedor.managerhelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Context context;
    public final Intent intent;
    public final ProgressDialog dialog;

    public InterstitialLoadCallback(Context context, Intent intent, ProgressDialog dialog) {
        this.context = context;
        this.intent = intent;
        this.dialog = dialog;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // findActivity resolves the context to the activity that show requires.
        ad.show(Controller$Pub.findActivity(context));
        // The dismissal callback closes the dialog, and opens the next screen if there is one.
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }
}
