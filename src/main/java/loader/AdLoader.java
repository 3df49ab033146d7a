package loader;

import android.app.Activity;

import java.util.List;

import ads.AdNode;
import ads.MediationAdapter;
import data.AdItem;
import mediation.NativeAd;

/**
 * Asks the given adapters in turn for an ad; the first ready one keeps it in its readyAds.
 */
public class AdLoader {
    public interface AdLoadListener {
        void onLoadFailed(AdNode adNode);

        default void onLoaded(Object ad) {
        }
    }

    public void load(Activity activity, String tag, int adType, List<MediationAdapter> adapters,
                     AdLoadListener listener) {
        // Made up front so each adapter that is not ready can add its reason.
        AdNode error = new AdNode(100, "No ad available");
        for (MediationAdapter adapter : adapters) {
            if (adapter.isReady(activity)) {
                // Native (4) gets a NativeAd; other kinds keep the adapter's name as the ad.
                Object ad = adType == 4 ? new NativeAd(adapter.adapterInfo.name) : adapter.adapterInfo.name;
                // Stored under the same key AdItem.keyOf gives, replacing any earlier ad there.
                adapter.readyAds.put(AdItem.keyOf(adType, tag), ad);
                listener.onLoaded(ad);
                return;
            }
            // Each adapter that is not ready tells why: its kept error, or that it is not initialised.
            error.addChild(adapter.adapterInfo.name,
                    adapter.lastError != null ? adapter.lastError : new AdNode(101, "Adapter not initialised"));
        }
        // An empty list fails at once with error 100 and no children.
        listener.onLoadFailed(error);
    }
}
