/*
 * An AutoCompleteTextView that shows its suggestions as a dropdown inside an enclosing
 * TextInputLayout. The constructor themes the context, may make the field read-only, and builds a
 * second, modal ListPopupWindow anchored to the view; setAdapter keeps that popup on the same
 * adapter as the built-in dropdown. showDropDown opens this popup instead of the built-in one
 * while touch exploration is on. The hint is taken from the nearest TextInputLayout, and under an
 * AT_MOST width the view widens to fit its widest nearby item plus popup padding and the layout's
 * end icon.
 */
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
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import com.google.android.material.textfield.TextInputLayout;
import com.lantedor.managerhelper.R;

import java.util.Locale;

import resources.TypedArrayHelper;
import styleable.StyleableAttrs;
import theme.StyleAttrHelper;

public class TextInputAutoCompleteView extends AutoCompleteTextView {
    public final AccessibilityManager accessibilityManager;
    public final ListPopupWindow dropDownPopup;
    public final Rect tempPadding = new Rect();

    public TextInputAutoCompleteView(Context context, AttributeSet attributeSet) {
        // The wrapped context goes to super, so getContext() below returns it, and the attributes
        // and popup are resolved against it.
        super(StyleAttrHelper.wrap(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0), attributeSet, R.attr.autoCompleteTextViewStyle);
        Context themedContext = getContext();
        TypedArray types = TypedArrayHelper.obtainStyledAttributes(themedContext, attributeSet, StyleableAttrs.autoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // An input type of 0 makes the field non-editable
        if (types.hasValue(0) && types.getInt(0, 0) == 0) {
            setKeyListener(null);
        }
        this.accessibilityManager = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        ListPopupWindow popup = new ListPopupWindow(themedContext, null, R.attr.listPopupWindowStyle, 0);
        this.dropDownPopup = popup;
        popup.setModal(true);
        popup.setAnchorView(this);
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        // The adapter at this point is whatever getAdapter() returns during construction; each
        // later setAdapter call pushes the new adapter here too.
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(new DropDownItemClickListener(this));
        // Recycled only after its last read; types must not be used after this.
        types.recycle();
    }

    /**
     * Passing false sets the text without running the adapter's filter on it.
     */
    public static void setTextFromSelection(TextInputAutoCompleteView view, Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }

    public final TextInputLayout getTextInputLayout() {
        // Walks every ancestor, so the nearest TextInputLayout at any depth is found; null means
        // the view is not inside one.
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
        // The layout's hint is used only when its hint is enabled; otherwise the view's own hint applies.
        if (textInputLayout != null && textInputLayout.isHintEnabled()) {
            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = getTextInputLayout();
        // On Meizu devices the own hint is set to empty when the enclosing layout shows one
        if (textInputLayout != null && textInputLayout.isHintEnabled() && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This applies only under AT_MOST. It widens to fit the content but
        // never past the limit, e.g. measured 200, content 320, limit 300 gives 300.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
            int measuredWidth = getMeasuredWidth();
            setMeasuredDimension(Math.min(Math.max(measuredWidth, measureContentWidth()), View.MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    // Widest of up to 15 items around the selected one, plus popup padding and the end icon
    private int measureContentWidth() {
        TextInputLayout textInputLayout;
        int measureWidth;
        ListAdapter adapter = getAdapter();
        // Without an adapter or an enclosing layout there is nothing to measure, and onMeasure
        // keeps the measured width.
        if (adapter == null || (textInputLayout = getTextInputLayout()) == null) {
            return 0;
        }
        int lastViewType = 0;
        int maxWidth = 0;
        // UNSPECIFIED lets each item report its natural width; the size carried in the spec is not
        // a limit.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
        ListPopupWindow popup = this.dropDownPopup;
        // When the popup is not showing the position is -1, clamped to 0. With 40 items and selection
        // 30, items 25 to 39 are measured.
        int max = Math.max(0, !popup.isShowing() ? -1 : popup.getSelectedItemPosition());
        int min = Math.min(adapter.getCount(), max + 15);
        int position = Math.max(0, min - 15);
        View view = null;
        while (position < min) {
            int itemViewType = adapter.getItemViewType(position);
            // A convertView is reused only while the view type stays the same; a new type starts
            // from a null view.
            if (itemViewType != lastViewType) {
                view = null;
                lastViewType = itemViewType;
            }
            view = adapter.getView(position, view, textInputLayout);
            // Items without layout params get wrap_content so measure has params to work with.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(widthSpec, heightSpec);
            maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
            position++;
        }
        // The popup background's padding is added so the list fits inside it; tempPadding is
        // reused rather than allocated on each measure.
        Drawable background = this.dropDownPopup.getBackground();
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
        // The view's own dropdown and the separate popup are kept on the same adapter.
        super.setAdapter(adapter);
        this.dropDownPopup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        AccessibilityManager manager = this.accessibilityManager;
        // With no accessibility manager, or touch exploration off, the standard dropdown is shown;
        // otherwise the modal popup built in the constructor is shown.
        if (manager == null || !manager.isTouchExplorationEnabled()) {
            super.showDropDown();
        } else {
            this.dropDownPopup.show();
        }
    }
}
