package popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Width and height may also be ViewGroup.LayoutParams.WRAP_CONTENT or MATCH_PARENT.
 */
public class PopupFactory {
    /** A window of this size in pixels holding the view; it is not shown yet. */
    public static PopupWindow createPopup(Context context, View view, int width, int height) {
        return new PopupWindow(view, width, height);
    }
}
