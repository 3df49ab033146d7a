/*
 * A frame holding one text view at 18sp, as wide as the row, for a network entry; callers fill it
 * through getTextView.
 */
package views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One network row.
 */
public class NetworkItemView extends FrameLayout {
    private final TextView textView;

    public NetworkItemView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(18);
        // This padding is in pixels, not dp, so it looks smaller on denser screens.
        textView.setPadding(16, 16, 16, 16);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return textView;
    }
}
