// Stand-in for androidx.appcompat.widget.ListPopupWindow (minified u0_2): a ListView in the
// framework's PopupWindow, shown under its anchor.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class u0_2 {
    private final Context context;
    private ListAdapter adapter;
    /** The list, made on the first show(). */
    public ListView c;
    /** The anchor. */
    public View o;
    /** Hears clicks on the list's items. */
    public AdapterView.OnItemClickListener p;
    public final PopupWindow y;

    public u0_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        y = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Modal: the popup takes focus. */
    public void r(boolean modal) {
        y.setFocusable(modal);
    }

    public void o(ListAdapter adapter) {
        this.adapter = adapter;
        if (c != null) {
            c.setAdapter(adapter);
        }
    }

    /** Whether it is showing. */
    public boolean b() {
        return y.isShowing();
    }

    /** The popup's background. */
    public Drawable e() {
        return y.getBackground();
    }

    public void show() {
        if (c == null) {
            c = new ListView(context);
            c.setAdapter(adapter);
            y.setContentView(c);
        }
        c.setOnItemClickListener(p);
        y.setWidth(o.getWidth());
        y.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!y.isShowing()) {
            y.showAsDropDown(o);
        }
    }
}
