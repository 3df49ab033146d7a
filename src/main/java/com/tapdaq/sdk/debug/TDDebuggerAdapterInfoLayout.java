package com.tapdaq.sdk.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One network's details: a name, b version, c adapter version, d SDK version, e enabled, f status,
 * g the kept error, shown in row h only when there is one.
 */
public class TDDebuggerAdapterInfoLayout extends LinearLayout {
    public TextView a, b, c, d, e, f, g;
    public LinearLayout h;

    public TDDebuggerAdapterInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        a = row("Name");
        b = row("Version");
        c = row("Adapter Version");
        d = row("SDK Version");
        e = row("Enabled");
        f = row("Status");
        g = row("Error");
        h = (LinearLayout) g.getParent();
        h.setVisibility(GONE);
    }

    private TextView row(String title) {
        LinearLayout row = new LinearLayout(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setText(title + ": ");
        TextView valueView = new TextView(getContext());
        row.addView(titleView);
        row.addView(valueView);
        addView(row);
        return valueView;
    }
}
