/*
 * A frame holding one text view at 12sp for a single log line; callers set its text through
 * getTextView.
 */
package views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One log line.
 */
public class LogItemView extends FrameLayout {
    private final TextView textView;

    public LogItemView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(12);
        addView(textView);
    }

    public TextView getTextView() {
        return textView;
    }
}
