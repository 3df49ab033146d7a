package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

public final class StyleAttrHelper {
    /**
     * A single entry, so the overlay is read at index 0.
     */
    private static final int[] THEME = {android.R.attr.theme};

    /**
     * Wraps context in the theme overlay (android:theme) that the view's tag or default style
     * names, unless there is none or the context already carries it.
     */
    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(set, THEME, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        // Recycled here; the id has already been copied out.
        a.recycle();
        // An equal overlay is skipped, so the same theme is not wrapped again on every nested
        // view.
        if (overlay == 0 || (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlay)) {
            return context;
        }
        return new ContextThemeWrapper(context, overlay);
    }
}
