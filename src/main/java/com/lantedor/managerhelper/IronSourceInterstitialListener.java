/*
 * Listener for an ironSource interstitial that shows the ad as soon as it is ready and moves on to
 * the next screen after the ad closes or fails to load. Both of those paths close the progress
 * dialog if it still shows and start the stored intent when it is not null. The click,
 * show-succeeded, show-failed and opened callbacks do nothing.
 */
package com.lantedor.managerhelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSourceInterstitialListener implements InterstitialListener {

    public final ProgressDialog progressDialog;
    public final Intent intent;
    public final Context context;

    public IronSourceInterstitialListener(ProgressDialog progressDialog, Intent intent, Context context) {
        this.progressDialog = progressDialog;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void onInterstitialAdReady() {
        // The dialog is closed here, but the intent is held back until onInterstitialAdClosed, so
        // the next screen opens only once the ad is closed.
        IronSource.showInterstitial();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void onInterstitialAdClicked() {
        // Interstitial ad clicked callback
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        // Interstitial ad show succeeded callback
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        // Interstitial ad show failed callback
    }

    @Override
    public void onInterstitialAdOpened() {
        // Interstitial ad opened callback
    }

    @Override
    public void onInterstitialAdClosed() {
        // isShowing guards this step because onInterstitialAdReady has normally closed the dialog
        // already.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
