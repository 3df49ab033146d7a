/*
 * Ends the wait for a Google Mobile Ads interstitial once the user closes it. It reads the dialog,
 * context and intent held by the load callback, closes the dialog if it is showing, and starts the
 * next screen when an intent exists.
 */
package com.lantedor.managerhelper;

import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback interstitialLoader;

    public FullScreenAdCallback(InterstitialLoadCallback interstitialLoader) {
        this.interstitialLoader = interstitialLoader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (this.interstitialLoader.dialog.isShowing()) {
            this.interstitialLoader.dialog.dismiss();
        }
        if (interstitialLoader.intent != null) {
            this.interstitialLoader.context.startActivity(interstitialLoader.intent);
        }
    }
}
