package banner;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

/**
 * Shows the window of the banner under a name at x, y in pixels, or moves it there.
 */
public class ShowBannerRunnable implements Runnable {
    public final String name;
    public final Activity activity;
    public final int x;
    public final int y;

    public ShowBannerRunnable(String name, Activity activity, int x, int y) {
        this.name = name;
        this.activity = activity;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // An unknown name gives a null ad and so a null window; then nothing happens.
        PopupWindow window = AdManagerBase.bannerWindows.get(AdManagerBase.bannerAds.get(name));
        if (window == null)
            return;
        // A showing window is only moved, -1 keeping its width and height. Otherwise the decor
        // root serves only as an anchor, and x, y are absolute pixels.
        if (window.isShowing())
            window.update(x, y, -1, -1);
        else
            window.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.NO_GRAVITY, x, y);
    }
}
