/*
 * Builds, in code, a vertical stack of title and value rows, one per detail. It exposes each value
 * TextView so that callers can fill in a network's details.
 */
package com.tapdaq.sdk.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One network's details, with the kept error shown in its row only when there is one.
 */
public class TDDebuggerAdapterInfoLayout extends LinearLayout {
    public TextView nameView, versionView, adapterVersionView, sdkVersionView, enabledView, statusView, errorView;
    public LinearLayout errorRow;

    public TDDebuggerAdapterInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = row("Name");
        versionView = row("Version");
        adapterVersionView = row("Adapter Version");
        sdkVersionView = row("SDK Version");
        enabledView = row("Enabled");
        statusView = row("Status");
        errorView = row("Error");
        // The value view's parent is its whole row, so hiding errorRow hides the "Error" title as
        // well as its value.
        errorRow = (LinearLayout) errorView.getParent();
        errorRow.setVisibility(GONE);
    }

    /**
     * Adds one horizontal row of a title label followed by an empty value view and returns the
     * value view. Rows appear in the order they are made.
     */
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
