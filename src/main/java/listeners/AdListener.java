package listeners;

import ads.AdNode;
import mediation.NativeAd;

/**
 * Hears what became of an ad request.
 */
public interface AdListener {
    void didLoad();

    /**
     * Native loads come here with the ad; other kinds use didLoad().
     */
    void didLoad(NativeAd nativeAd);

    void didFailToLoad(AdNode error);

    void didDisplay();

    void didFailToDisplay(AdNode error);
}
