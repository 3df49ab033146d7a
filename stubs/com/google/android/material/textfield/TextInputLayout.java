// Stand-in for com.google.android.material.textfield.TextInputLayout (Material): a LinearLayout
// around a text field, with its own hint (android:hint) and an end icon.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private boolean hintEnabled = true;
    private final CharSequence hint;
    private final View endIconView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
        endIconView = new ImageButton(context);
    }

    public boolean isHintEnabled() {
        return hintEnabled;
    }

    public void setHintEnabled(boolean enabled) {
        hintEnabled = enabled;
    }

    public CharSequence getHint() {
        // Gives the hint even while the hint is disabled, unlike Material, whose getHint() then
        // gives null.
        return hint;
    }

    public View getEndIconView() {
        return endIconView;
    }
}
