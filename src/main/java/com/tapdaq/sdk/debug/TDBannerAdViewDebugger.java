/*
 * Loads a debugger banner from one chosen adapter without going through the network manager. It
 * resets the slot, asks AdLoader with a one-item list, and routes the outcome to the same
 * LoadListener that placement loads use.
 */
package com.tapdaq.sdk.debug;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import java.util.Collections;

import ads.AdNode;
import ads.MediationAdapter;
import banner.BannerAd;
import listeners.AdListener;
import loader.AdLoader;
import model.AdSize;

/**
 * The debugger's banner view: loads by placement, or from one adapter only.
 */
public class TDBannerAdViewDebugger extends BannerAd {
    public TDBannerAdViewDebugger(Context context) {
        super(context);
    }

    public TDBannerAdViewDebugger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadFromAdapter(Activity activity, String tag, AdSize size, MediationAdapter adapter, AdListener listener) {
        // Clears any held ad and sets state to 1 before the request is made.
        begin(size);
        final LoadListener answer = new LoadListener(listener);
        // With a single adapter, a not-ready adapter gives error 100 holding that adapter's reason
        // as its only child.
        new AdLoader().load(activity, tag, AD_TYPE, Collections.singletonList(adapter), new AdLoader.AdLoadListener() {
            @Override
            public void onLoadFailed(AdNode adNode) {
                answer.didFailToLoad(adNode);
            }

            @Override
            public void onLoaded(Object ad) {
                // The loaded object is ignored: didLoad adds the placeholder view and sets state
                // to 3.
                answer.didLoad();
            }
        });
    }
}
