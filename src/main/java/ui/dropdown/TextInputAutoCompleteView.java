package ui.dropdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.e_2;
import androidx.appcompat.widget.u0_2;

import com.google.android.material.textfield.TextInputLayout;
import com.lantedor.managerhelper.R;

import java.util.Locale;

import resources.TypedArrayHelper;
import styleable.StyleableAttrs;
import theme.StyleAttrHelper;

public class TextInputAutoCompleteView extends e_2 {
    public final AccessibilityManager accessibilityManager;
    public final u0_2 dropDownPopup;
    public final Rect tempPadding = new Rect();

    public TextInputAutoCompleteView(Context context, AttributeSet attributeSet) {
        // Attributes below are read from getContext(), which is the wrapped context handed to
        // super, not the raw context passed in.
        super(StyleAttrHelper.wrap(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0), attributeSet, R.attr.autoCompleteTextViewStyle);
        Context themedContext = getContext();
        TypedArray types = TypedArrayHelper.obtainStyledAttributes(themedContext, attributeSet, StyleableAttrs.autoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // An input type of 0 makes the field non-editable
        if (types.hasValue(0) && types.getInt(0, 0) == 0) {
            setKeyListener(null);
        }
        // This can be null; showDropDown then falls back to the superclass dropdown.
        this.accessibilityManager = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        u0_2 popup = new u0_2(themedContext, null, R.attr.listPopupWindowStyle, 0);
        this.dropDownPopup = popup;
        popup.r(true);
        popup.o = this;
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup does not need the soft
        // keyboard.
        popup.y.setInputMethodMode(2);
        // The adapter may still be null here; setAdapter pushes the real one to the popup later.
        popup.o(getAdapter());
        popup.p = new DropDownItemClickListener(this);
        types.recycle();
    }

    /**
     * Passing false sets the text without running the filter again.
     */
    public static void setTextFromSelection(TextInputAutoCompleteView view, Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }

    /**
     * Searches every ancestor, not only the direct parent. Returns null when there is no
     * TextInputLayout above this view.
     */
    public final TextInputLayout getTextInputLayout() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = getTextInputLayout();
        // The layout's hint is used only when its C is set; otherwise the view's own hint applies.
        if (textInputLayout != null && textInputLayout.C) {
            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = getTextInputLayout();
        // On Meizu devices the own hint is set to empty when the enclosing layout shows one
        if (textInputLayout != null && textInputLayout.C && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This applies only under AT_MOST (Integer.MIN_VALUE). It widens to fit the content but
        // never past the limit, e.g. measured 200, content 320, limit 300 gives 300.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == Integer.MIN_VALUE) {
            int measuredWidth = getMeasuredWidth();
            setMeasuredDimension(Math.min(Math.max(measuredWidth, measureContentWidth()), View.MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    // Widest of up to 15 items around the selected one, plus popup padding and the end icon
    private int measureContentWidth() {
        TextInputLayout textInputLayout;
        int measureWidth;
        ListAdapter adapter = getAdapter();
        // Returning 0 leaves the measured width unchanged, since onMeasure takes the larger value.
        if (adapter == null || (textInputLayout = getTextInputLayout()) == null) {
            return 0;
        }
        int lastViewType = 0;
        int maxWidth = 0;
        // UNSPECIFIED specs let each item report its natural width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), 0);
        u0_2 popup = this.dropDownPopup;
        // When popup.b() is false the position is -1, clamped to 0. With 40 items and selection
        // 30, items 25 to 39 are measured.
        int max = Math.max(0, !popup.b() ? -1 : popup.c.getSelectedItemPosition());
        int min = Math.min(adapter.getCount(), max + 15);
        int position = Math.max(0, min - 15);
        View view = null;
        while (position < min) {
            int itemViewType = adapter.getItemViewType(position);
            // A view is reused as convertView only while the view type stays the same; a new type
            // forces a fresh view.
            if (itemViewType != lastViewType) {
                view = null;
                lastViewType = itemViewType;
            }
            view = adapter.getView(position, view, textInputLayout);
            if (view.getLayoutParams() == null) {
                // Items without layout params are measured as wrap_content in both directions.
                view.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            }
            view.measure(widthSpec, heightSpec);
            maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
            position++;
        }
        Drawable background = this.dropDownPopup.e();
        if (background != null) {
            background.getPadding(this.tempPadding);
            Rect rect = this.tempPadding;
            measureWidth = rect.left + rect.right;
        } else {
            measureWidth = 0;
        }
        return maxWidth + measureWidth + textInputLayout.getEndIconView().getMeasuredWidth();
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        this.dropDownPopup.o(getAdapter());
    }

    @Override
    public void showDropDown() {
        AccessibilityManager manager = this.accessibilityManager;
        if (manager == null || !manager.isTouchExplorationEnabled()) {
            super.showDropDown();
        } else {
            this.dropDownPopup.show();
        }
    }
}
