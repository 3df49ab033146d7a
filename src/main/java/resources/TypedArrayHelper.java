package resources;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class TypedArrayHelper {
    /**
     * The attributes of a view from its tag, its default style attribute and its default style, in
     * the context's theme.
     */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        // The caller must recycle the array. A defStyleAttr or defStyleRes of 0 skips that source.
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
