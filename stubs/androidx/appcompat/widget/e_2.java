// Stand-in for androidx.appcompat.widget.AppCompatAutoCompleteTextView (minified e_2): the
// framework's AutoCompleteTextView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class e_2 extends AutoCompleteTextView {
    public e_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
