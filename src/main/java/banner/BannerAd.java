package banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import ads.AdNode;
import listeners.AdListener;
import mediation.NativeAd;
import model.AdSize;
import network.NetworkManager;

/**
 * A banner slot: loads one banner ad and holds it while it is shown.
 */
public class BannerAd extends RelativeLayout {
    /** The ad kind of a banner request. */
    public static final int AD_TYPE = 0;

    /** 0 empty, 1 loading, 3 loaded, 4 failed to load. */
    public int state;
    private AdSize size;
    private View adView;

    public BannerAd(Context context) {
        super(context);
    }

    public BannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize getSize() {
        return size;
    }

    public View getAdView() {
        return adView;
    }

    /** Loads a banner for the placement from the running adapters. */
    public void load(Activity activity, String tag, AdSize size, AdListener listener) {
        // The slot is reset first, so even an answer given before load returns finds it cleared.
        begin(size);
        // The wrapper updates the slot's view and state before the caller hears.
        NetworkManager.getInstance().load(activity, AD_TYPE, tag, new LoadListener(listener));
    }

    /** Drops the ad that is held. */
    public void destroy(Context context) {
        removeAllViews();
        adView = null;
        state = 0;
    }

    public void begin(AdSize size) {
        // Clears any earlier ad first, so a reload never holds two views.
        destroy(getContext());
        this.size = size;
        state = 1;
    }

    /** Fills the slot on a load and passes every answer on. */
    public class LoadListener implements AdListener {
        public final AdListener listener;

        public LoadListener(AdListener listener) {
            this.listener = listener;
        }

        @Override
        public void didLoad() {
            // The loaders hand on no view, so a plain shape stands for the ad.
            adView = new View(getContext());
            adView.setBackgroundColor(Color.rgb(66, 133, 244));
            addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // State is 3 before the caller hears, so getAdView is set within its callback.
            state = 3;
            listener.didLoad();
        }

        @Override
        public void didLoad(NativeAd nativeAd) {
            // A native answer fills the slot the same way; the NativeAd itself is not kept.
            didLoad();
        }

        @Override
        public void didFailToLoad(AdNode error) {
            // No view is added on failure; the slot stays empty.
            state = 4;
            listener.didFailToLoad(error);
        }

        @Override
        public void didDisplay() {
            // Display answers pass straight through and leave state as it is.
            listener.didDisplay();
        }

        @Override
        public void didFailToDisplay(AdNode error) {
            listener.didFailToDisplay(error);
        }
    }
}
