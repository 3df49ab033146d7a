package mediation;

import android.app.Activity;

import ads.AdNode;

/**
 * Hears the end of the adapters' initialisation; error is null when it succeeded.
 */
public interface InitListener {
    void onInitComplete(Activity activity, AdNode error);
}
