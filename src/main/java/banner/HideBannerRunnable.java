/*
 * Dismisses a banner's popup window when run; the window is fixed at construction.
 */
package banner;

import android.widget.PopupWindow;

public class HideBannerRunnable implements Runnable {
    public final PopupWindow window;

    public HideBannerRunnable(PopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.dismiss();
    }
}
