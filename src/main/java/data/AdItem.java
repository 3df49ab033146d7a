package data;

import ads.MediationAdapter;
import listeners.AdListener;
import util.PlacementTags;

/**
 * One ad request of a test pane: its kind, the adapter asked, the key its ad is kept under and the
 * pane's listener.
 */
public class AdItem {
    public final int adType;
    public final MediationAdapter adapter;
    public final String key;
    public final AdListener listener;

    public AdItem(int adType, MediationAdapter adapter, String tag, AdListener listener) {
        this.adType = adType;
        this.adapter = adapter;
        this.key = keyOf(adType, tag);
        this.listener = listener;
    }

    public static String keyOf(int adType, String tag) {
        // keyOf(4, t) gives "4:" followed by t normalised; AdLoader stores ready ads under the
        // same key.
        return adType + ":" + PlacementTags.normalize(tag);
    }
}
