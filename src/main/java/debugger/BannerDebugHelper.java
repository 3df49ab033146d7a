/*
 * Shows a debug banner in a popup: it builds the debugger banner view, sizes a popup to the ad,
 * records view and popup in the inherited bannerWindows and bannerAds, then starts loading through
 * the given adapter.
 */
package debugger;

import android.app.Activity;
import android.widget.PopupWindow;

import com.tapdaq.sdk.debug.TDBannerAdViewDebugger;

import ads.MediationAdapter;
import listeners.AdListener;
import banner.AdManagerBase;
import model.AdSize;
import popup.PopupFactory;
import util.DisplayUtils;

public class BannerDebugHelper extends AdManagerBase {
    public static void showBanner(Activity activity, String name, AdSize adSize, MediationAdapter mediationAdapter, AdListener listener) {
        TDBannerAdViewDebugger tdBannerAdViewDebugger = new TDBannerAdViewDebugger(activity);
        float f = DisplayUtils.getDensity(activity);
        // Ad size is scaled by screen density, e.g. 320 by 50 at density 2.0 gives a 640 by 100
        // popup.
        PopupWindow window = PopupFactory.createPopup(activity, tdBannerAdViewDebugger, (int) (adSize.width * f), (int) (adSize.height * f));
        bannerWindows.put(tdBannerAdViewDebugger, window);
        bannerAds.put(name, tdBannerAdViewDebugger);
        tdBannerAdViewDebugger.loadFromAdapter(activity, name, adSize, mediationAdapter, listener);
    }

    public static final int MODE_DEFAULT = 0;
}
