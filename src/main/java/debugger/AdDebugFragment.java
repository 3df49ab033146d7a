package debugger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tapdaq.sdk.TMTestActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ads.AdNode;
import ads.MediationAdapter;
import data.AdItem;
import loader.AdLoader;
import mediation.NativeAd;

public class AdDebugFragment extends Fragment {
    public MediationAdapter adapter;
    public NativeResultHolder resultHolder;
    public LogAdapter logAdapter;
    public List<AdItem> adRecords = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        resultHolder = new NativeResultHolder(logAdapter);
        return null;
    }

    public String getPlacementTag() {
        // Any other host, or a null getActivity(), gives the fallback name "default".
        if (getActivity() instanceof TMTestActivity) {
            return ((TMTestActivity) getActivity()).placement;
        }
        return "default";
    }

    public void loadWithAdapter(int adType) {
        adRecords.add(new AdItem(adType, adapter, getPlacementTag(), resultHolder));
        // Only this adapter is passed as the adapter list; adType is passed through unchanged.
        new AdLoader().load(getActivity(), getPlacementTag(), adType, Arrays.asList(adapter), new AdLoader.AdLoadListener() {
            @Override
            public void onLoadFailed(AdNode adNode) {
                // Logging goes through runOnUiThread, so the log adapter is only changed on the UI
                // thread; a pane that has left its activity logs nothing.
                Activity activity = AdDebugFragment.this.getActivity();
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdDebugFragment.this.log(String.format(Locale.ENGLISH, "didFailToLoad: %s", adNode.toString()));
                    }
                });
            }

            @Override
            public void onLoaded(Object ad) {
                Activity activity = AdDebugFragment.this.getActivity();
                if (activity == null)
                    return;
                activity.runOnUiThread(() -> {
                    if (ad instanceof NativeAd)
                        resultHolder.didLoad((NativeAd) ad);
                    else
                        resultHolder.didLoad();
                });
            }
        });
    }

    /**
     * The host's log is taken on attach, so a pane the framework recreates logs there too.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TMTestActivity)
            logAdapter = ((TMTestActivity) context).logAdapter;
    }

    public void log(String str) {
        // Index 0 puts the newest message first.
        logAdapter.insert(str, 0);
    }

    /**
     * The framework recreates fragments through this constructor, which leaves adapter null.
     */
    public AdDebugFragment() {
    }

    public AdDebugFragment(MediationAdapter mediationAdapter) {
        adapter = mediationAdapter;
    }
}
