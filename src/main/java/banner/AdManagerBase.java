package banner;

import android.app.Activity;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

import ads.BannerSizes;
import listeners.AdListener;
import model.AdSize;
import popup.PopupFactory;
import util.DisplayUtils;

/**
 * The window banners: each kept under its placement name, with the window it shows in.
 */
public class AdManagerBase {
    /**
     * Static, so entries outlive the activity until destroyBanner removes them.
     */
    public static Map<String, BannerAd> bannerAds = new HashMap<>();
    public static Map<BannerAd, PopupWindow> bannerWindows = new HashMap<>();

    /** Makes a banner and its window (size in dp), keeps them under the name and loads it. */
    public static void loadBanner(Activity activity, String name, AdSize adSize, AdListener listener) {
        BannerAd ad = new BannerAd(activity);
        // Sizes are in dp and scaled by density: 320 by 50 at density 2 gives a 640 by 100 pixel
        // window.
        float f = DisplayUtils.getDensity(activity);
        // The window is kept before the load starts, so ShowBannerRunnable can find it before the
        // ad answers.
        bannerWindows.put(ad, PopupFactory.createPopup(activity, ad, (int) (adSize.width * f), (int) (adSize.height * f)));
        bannerAds.put(name, ad);
        ad.load(activity, name, adSize, listener);
    }

    /** Closes the window of the banner under this name, drops its ad and forgets it. */
    public static void destroyBanner(Activity activity, String name) {
        BannerAd ad = bannerAds.remove(name);
        // An unknown name does nothing.
        if (ad == null)
            return;
        PopupWindow window = bannerWindows.remove(ad);
        if (window != null)
            window.dismiss();
        ad.destroy(activity);
    }

    public static String nameOfSize(AdSize adSize) {
        return adSize.name;
    }

    /**
     * A null or unknown name gives custom(-1, -1), never null.
     */
    public static AdSize sizeForName(String name) {
        return BannerSizes.fromName(name);
    }
}
