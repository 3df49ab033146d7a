/*
 * Singleton front over the adapter registry's static adapter map. load runs a fresh AdLoader over
 * a copy of every registered adapter and turns its callbacks into AdListener calls, picking the
 * native didLoad when the loaded object is a NativeAd. Each adapter keeps its ready ads in
 * readyAds, keyed by AdItem.keyOf(kind, placement). canShow and show both look for the first
 * adapter holding that key, and showing removes the key, so the same ready ad is not shown twice.
 */
package network;

import android.app.Activity;

import java.util.ArrayList;

import ads.AdNode;
import ads.MediationAdapter;
import data.AdItem;
import listeners.AdListener;
import loader.AdLoader;
import mediation.AdapterRegistry;
import mediation.NativeAd;
import mediation.NativeAdSize;
import mediation.NetworkRegistry;

/**
 * Loads and shows ads by placement over the registered adapters.
 */
public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    public final AdapterRegistry adapterManager = new AdapterRegistry();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /** The running adapter of the registry's network at this index, or null. */
    public MediationAdapter getAdapter(int index) {
        // The index picks a config from NetworkRegistry, and that config's networkId is then the
        // key into the adapter map.
        return AdapterRegistry.adapters.get(NetworkRegistry.getConfig(index).networkId);
    }

    public void load(Activity activity, int adType, String tag, AdListener listener) {
        // The new ArrayList copies the map's values, so the loader works on its own list rather
        // than on the registry map itself.
        new AdLoader().load(activity, tag, adType, new ArrayList<>(AdapterRegistry.adapters.values()),
                new AdLoader.AdLoadListener() {
                    @Override
                    public void onLoadFailed(AdNode adNode) {
                        listener.didFailToLoad(adNode);
                    }

                    @Override
                    public void onLoaded(Object ad) {
                        // A NativeAd goes to the listener so it can be shown; any other loaded
                        // object only triggers the plain didLoad.
                        if (ad instanceof NativeAd)
                            listener.didLoad((NativeAd) ad);
                        else
                            listener.didLoad();
                    }
                });
    }

    public void loadNative(Activity activity, int adType, String tag, NativeAdSize size, AdListener listener) {
        // The size is not passed on, so native loading takes the same path as every other kind.
        load(activity, adType, tag, listener);
    }

    public boolean canShow(Activity activity, int adType, String tag) {
        return findReady(adType, tag) != null;
    }

    /** Shows the ad kept for this kind and placement; rewardData is not read here. */
    public void show(Activity activity, int adType, String tag, String rewardData, AdListener listener) {
        // This expects canShow to have been true for the same kind and placement, since
        // showLoadedAd reads the adapter that findReady returns.
        showLoadedAd(activity, new AdItem(adType, findReady(adType, tag), tag, listener));
    }

    public void showLoadedAd(Activity activity, AdItem item) {
        // The key is removed before didDisplay, so canShow is already false for this placement
        // when the listener hears of the display.
        item.adapter.readyAds.remove(item.key);
        item.listener.didDisplay();
    }

    public static void notifyLoadFailed(AdListener listener, AdNode error) {
        listener.didFailToLoad(error);
    }

    public static void notifyShowFailed(AdListener listener, AdNode error) {
        listener.didFailToDisplay(error);
    }

    private MediationAdapter findReady(int adType, String tag) {
        for (MediationAdapter adapter : AdapterRegistry.adapters.values()) {
            // The first adapter in the map's iteration order that holds the key wins, even if
            // another adapter also has one ready.
            if (adapter.readyAds.containsKey(AdItem.keyOf(adType, tag)))
                return adapter;
        }
        return null;
    }
}
