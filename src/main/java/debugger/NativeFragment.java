/*
 * Debug screen for native ads (code 4). onCreateView wires load, show and destroy buttons and adds
 * a NativeAdView to the native_container layout, and all three listeners share that view and
 * resultHolder. Loads go through loadWithAdapter when the fragment has a mediation adapter, or
 * through NetworkManager.loadNative with the normalized placement tag otherwise. Show puts the
 * first loaded native ad into the view.
 */
package debugger;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ads.AdNode;
import ads.MediationAdapter;
import config.TestConfigManager;
import mediation.NativeAd;
import mediation.NativeAdSize;
import nativead.NativeAdView;
import network.NetworkManager;
import data.AdItem;
import resources.ResourceUtil;
import util.PlacementTags;

public class NativeFragment extends AdDebugFragment {
    public NativeAdView nativeAdView;

    public NativeFragment(MediationAdapter adapterNode) {
        super(adapterNode);
    }

    public NativeFragment () { }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        resultHolder = new NativeResultHolder(logAdapter);
        View root = layoutInflater.inflate(
                ResourceUtil.getId(getContext(), "layout", "debugger_native_fragment"),
                new FrameLayout(getActivity()));

        root.findViewById(ResourceUtil.getId(getContext(), "id", "load_native_btn")).setOnClickListener(new LoadNativeListener());
        root.findViewById(ResourceUtil.getId(getContext(), "id", "show_native_btn")).setOnClickListener(new ShowNativeListener());
        root.findViewById(ResourceUtil.getId(getContext(), "id", "destroy_native_btn")).setOnClickListener(new DestroyListener());

        // One view is created per onCreateView, and destroy and show act on this instance.
        nativeAdView = new NativeAdView(getActivity());
        ((RelativeLayout)root.findViewById(ResourceUtil.getId(getContext(), "id", "native_container"))).addView(nativeAdView);

        return root;
    }

    public class DestroyListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            nativeAdView.destroy();
        }
    }

    public class LoadNativeListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (adapter != null) {
                loadWithAdapter(4);
            } else {
                // Default-constructed size; when the config is not initialised the load fails
                // through notifyLoadFailed with code 10.
                NativeAdSize size = new NativeAdSize();
                TestConfigManager c = TestConfigManager.getInstance();
                Activity activity = getActivity();
                String tag = getPlacementTag();
                NativeResultHolder callback = resultHolder;
                if (c.isInitialised()) {
                    tag = PlacementTags.normalize(tag);
                    NetworkManager.getInstance().loadNative(activity, 4, tag, size, callback);
                } else
                    NetworkManager.notifyLoadFailed(callback, new AdNode(10, "Tapdaq not initialised"));
            }
        }
    }

    public class ShowNativeListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (adapter != null) {
                // Takes the first code-4 record whose holder has an ad, shows that holder's first
                // ad and drops the record, leaving the ad in the holder's list. The break right
                // after remove keeps the for-each off the changed list.
                for (AdItem ad : adRecords) {
                    NativeResultHolder result = (NativeResultHolder) ad.listener;
                    if (ad.adType == 4 && result.nativeAds.size() > 0) {
                        NativeAd nativeAd = result.nativeAds.get(0);
                        nativeAdView.setNativeAd(nativeAd);
                        adRecords.remove(ad);
                        break;
                    }
                }
            } else if (resultHolder != null) {
                // Ads are used first in, first out: with [n1, n2] held, a click shows n1 and
                // leaves [n2], the next click shows n2, and a third does nothing.
                if (resultHolder.nativeAds.size() > 0) {
                    NativeAd nativeAd = resultHolder.nativeAds.get(0);
                    nativeAdView.setNativeAd(nativeAd);
                    resultHolder.nativeAds.remove(0);
                }
            }
        }
    }
}
