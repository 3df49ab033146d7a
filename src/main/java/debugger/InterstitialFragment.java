/*
 * Debug screen for three full-screen ad kinds, codes 1, 2 and 3, each with a load button and a
 * show button whose listener carries the code. When the fragment has a mediation adapter, loads go
 * through loadWithAdapter and shows pick from the recorded ads in adRecords. Otherwise both go
 * through the NetworkManager singleton using the normalized placement tag. Every result is
 * reported to resultHolder, which onCreateView builds around the log adapter.
 */
package debugger;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Locale;

import adtype.AdTypes;
import ads.AdNode;
import ads.MediationAdapter;
import config.TestConfigManager;
import network.NetworkManager;
import data.AdItem;
import resources.ResourceUtil;
import util.PlacementTags;

public class InterstitialFragment extends AdDebugFragment {
    public static final int DEFAULT_INDEX = 0;

    public InterstitialFragment(MediationAdapter adapterNode) {
        super(adapterNode);
    }

    public InterstitialFragment () { }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A new holder is made each time the view is created; a load started from an earlier view
        // still reports to the holder it was given.
        resultHolder = new NativeResultHolder(logAdapter);
        View root = layoutInflater.inflate(
                ResourceUtil.getId(getContext(), "layout", "debugger_interstitial_fragment"),
                new FrameLayout(getActivity()));

        // All three sections are hidden when an adapter is set and shown otherwise.
        root.findViewById(ResourceUtil.getId(getContext(), "id", "static_interstitial_layout")).setVisibility(
                adapter != null ? View.GONE : View.VISIBLE);

        root.findViewById(ResourceUtil.getId(getContext(), "id", "load_static_btn")).setOnClickListener(
                new LoadListener(1));
        root.findViewById(ResourceUtil.getId(getContext(), "id", "show_static_btn")).setOnClickListener(
                new ShowListener(1));

        root.findViewById(ResourceUtil.getId(getContext(), "id", "video_interstitial_layout")).setVisibility(
                adapter != null ? View.GONE : View.VISIBLE);

        root.findViewById(ResourceUtil.getId(getContext(), "id", "load_video_btn")).setOnClickListener(
                new LoadListener(2));
        root.findViewById(ResourceUtil.getId(getContext(), "id", "show_video_btn")).setOnClickListener(
                new ShowListener(2));

        root.findViewById(ResourceUtil.getId(getContext(), "id", "rewardedvideo_interstitial_layout")).setVisibility(
                adapter != null ? View.GONE : View.VISIBLE);

        root.findViewById(ResourceUtil.getId(getContext(), "id", "load_rewardedvideo_btn")).setOnClickListener(
                new LoadListener(3));
        root.findViewById(ResourceUtil.getId(getContext(), "id", "show_rewardedvideo_btn")).setOnClickListener(
                new ShowListener(3));

        return root;
    }

    public class LoadListener implements View.OnClickListener {
        public final int adType;

        public LoadListener(int adType) {
            this.adType = adType;
        }

        /**
         * With an adapter, every code is logged and passed to loadWithAdapter. Without one, codes
         * 1 and 3 load only when the config reports initialised and otherwise fail through
         * notifyLoadFailed with code 10. Code 2 goes to TestConfigManager.loadVideo with no check
         * here. Any other code is only logged.
         */
        @Override
        public void onClick(View view) {
            if (adapter != null) {
                log(String.format(Locale.ENGLISH, "Load %s with %s", AdTypes.nameOf(adType), adapter.adapterInfo.name));
                loadWithAdapter(adType);
            } else {
                log("Load " + AdTypes.nameOf(adType));
                if (adType == 1) {
                    TestConfigManager c = TestConfigManager.getInstance();
                    Activity activity = getActivity();
                    String tag = getPlacementTag();
                    NativeResultHolder callback = resultHolder;
                    if (c.isInitialised()) {
                        tag = PlacementTags.normalize(tag);
                        NetworkManager.getInstance().load(activity, 1, tag, callback);
                    } else
                        NetworkManager.notifyLoadFailed(callback, new AdNode(10, "Tapdaq not initialised"));
                } else if (adType == 2) {
                    TestConfigManager.getInstance().loadVideo(getActivity(), getPlacementTag(), resultHolder);
                } else if (adType == 3) {
                    TestConfigManager c = TestConfigManager.getInstance();
                    Activity activity = getActivity();
                    String tag = getPlacementTag();
                    NativeResultHolder callback = resultHolder;
                    if (c.isInitialised()) {
                        tag = PlacementTags.normalize(tag);
                        NetworkManager.getInstance().load(activity, 3, tag, callback);
                    } else
                        NetworkManager.notifyLoadFailed(callback, new AdNode(10, "Tapdaq not initialised"));
                }
            }
        }
    }

    public class ShowListener implements View.OnClickListener {
        public final int adType;

        public ShowListener(int adType) {
            this.adType = adType;
        }

        @Override
        public void onClick(View view) {
            if (adapter != null) {
                log(String.format("Show %s with: ", AdTypes.nameOf(adType)) + adapter.adapterInfo.name);
                ArrayList<AdItem> temp = new ArrayList<AdItem>();
                boolean foundAd = false;
                // Scans records of this code in list order. The first one whose adapter still
                // holds its key in readyAds is shown and removed. Earlier records of the same code
                // that were not ready are collected in temp. Example: with [A code 1 not ready, B
                // code 2, C code 1 ready], a code-1 click shows C, then drops A, leaving [B].
                for (AdItem ad : adRecords) {
                    if (ad.adType == adType) {
                        if (ad.adapter.readyAds.containsKey(ad.key)) {
                            NetworkManager.getInstance().showLoadedAd(getActivity(), ad);
                            // The break right after this remove stops the for-each before it
                            // touches the changed list, and the not-ready records are removed only
                            // after the loop ends.
                            adRecords.remove(ad);
                            foundAd = true;
                            break;
                        } else
                            temp.add(ad);
                    }
                }
                adRecords.removeAll(temp);
                // When nothing was ready, every record of this code has already been dropped, and
                // the message goes to the top of the log.
                if (!foundAd)
                    logAdapter.insert("No Ad loaded", 0);
            } else {
                log("Show " + AdTypes.nameOf(adType));
                if (adType == 1) {
                    TestConfigManager c = TestConfigManager.getInstance();
                    Activity activity = getActivity();
                    String tag = getPlacementTag();
                    NativeResultHolder callback = resultHolder;
                    // canShow stays false unless the config is initialised, so the show falls
                    // through to notifyShowFailed with code 200. The three code branches differ
                    // only in the code passed to canShow and show.
                    boolean canShow = false;
                    tag = PlacementTags.normalize(tag);
                    if (c.isInitialised()) {
                        canShow = NetworkManager.getInstance().canShow(activity, 1, PlacementTags.normalize(tag));
                    }
                    if (canShow)
                        NetworkManager.getInstance().show(activity, 1, tag, null, callback);
                    else
                        NetworkManager.notifyShowFailed(callback, new AdNode(200, "No ad has been loaded for placement"));
                } else if (adType == 2) {
                    TestConfigManager c = TestConfigManager.getInstance();
                    Activity activity = getActivity();
                    String tag = getPlacementTag();
                    NativeResultHolder callback = resultHolder;
                    boolean canShow = false;
                    tag = PlacementTags.normalize(tag);
                    if (c.isInitialised()) {
                        canShow = NetworkManager.getInstance().canShow(activity, 2, PlacementTags.normalize(tag));
                    }
                    if (canShow)
                        NetworkManager.getInstance().show(activity, 2, tag, null, callback);
                    else
                        NetworkManager.notifyShowFailed(callback, new AdNode(200, "No ad has been loaded for placement"));
                } else if (adType == 3) {
                    TestConfigManager c = TestConfigManager.getInstance();
                    Activity activity = getActivity();
                    String tag = getPlacementTag();
                    NativeResultHolder callback = resultHolder;
                    boolean canShow = false;
                    tag = PlacementTags.normalize(tag);
                    if (c.isInitialised()) {
                        canShow = NetworkManager.getInstance().canShow(activity, 3, PlacementTags.normalize(tag));
                    }
                    if (canShow)
                        NetworkManager.getInstance().show(activity, 3, tag, null, callback);
                    else
                        NetworkManager.notifyShowFailed(callback, new AdNode(200, "No ad has been loaded for placement"));
                }
            }
        }
    }
}
