/*
 * Tests a drop-down text field placed in a TextInputLayout. With inputType none the field is
 * read-only. With touch exploration on, showDropDown opens the field's own dropDownPopup rather
 * than the framework popup, and picking an item sets the text and closes it. The hint comes from
 * the layout while the layout's hint is enabled. Under an AT_MOST width, the field widens to fit a
 * window of items around the selection, plus the popup padding and the end icon.
 */
package ui.dropdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextInputAutoCompleteViewTest {
    private Activity activity;
    private TextInputLayout layout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new TextInputLayout(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Country").build());
        activity.setContentView(layout);
    }

    private TextInputAutoCompleteView place(String inputType) {
        TextInputAutoCompleteView field = new TextInputAutoCompleteView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.inputType, inputType).addAttribute(android.R.attr.hint, "Own").build());
        layout.addView(field);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("France", "Spain")));
        return field;
    }

    private void setTouchExploration(boolean on) {
        // Robolectric's shadow sets touch exploration, which decides which popup showDropDown
        // opens.
        shadowOf((AccessibilityManager) activity.getSystemService(AccessibilityManager.class)).setTouchExplorationEnabled(on);
    }

    @Test
    public void readOnlyFieldTakesLayoutHintAndPicksFromItsOwnPopup() {
        TextInputAutoCompleteView field = place("none");
        assertNull(field.getKeyListener());
        // While the layout's hint is enabled, getHint returns the layout's hint, not the field's
        // own.
        assertEquals("Country", field.getHint());
        layout.setHintEnabled(false);
        assertEquals("Own", field.getHint());

        setTouchExploration(true);
        field.showDropDown();
        // Idles so that any work the show posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(field.dropDownPopup.isShowing());
        assertFalse(field.isPopupShowing());
        // Position 1 is Spain, which becomes the text and closes the popup.
        field.dropDownPopup.getListView().performItemClick(null, 1, 1);
        assertEquals("Spain", field.getText().toString());
        assertFalse(field.dropDownPopup.isShowing());
    }

    @Test
    public void otherwiseEditableWithFrameworkDropDown() {
        TextInputAutoCompleteView field = place("text");
        assertNotNull(field.getKeyListener());
        setTouchExploration(false);
        field.showDropDown();
        assertTrue(field.isPopupShowing());
        assertFalse(field.dropDownPopup.isShowing());

        // Made in code with no attributes and no parent layout, this field stays editable and
        // keeps its own hint.
        TextInputAutoCompleteView inCode = new TextInputAutoCompleteView(activity, null);
        assertNotNull(inCode.getKeyListener());
        inCode.setHint("Alone");
        assertEquals("Alone", inCode.getHint());
    }

    @Test
    public void atMostWidensToItemsAroundSelectionWithinLimit() {
        TextInputAutoCompleteView field = new TextInputAutoCompleteView(activity, null);
        layout.addView(field);
        String[] items = new String[20];
        Arrays.fill(items, "x");
        field.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = new View(activity);
                // A plain View measured under an unspecified spec takes its minimum width, so
                // items measure 250 at position 0, 120 at 18 and 50 elsewhere.
                item.setMinimumWidth(position == 0 ? 250 : position == 18 ? 120 : 50);
                return item;
            }
        });
        ShapeDrawable background = new ShapeDrawable();
        background.setPadding(10, 0, 10, 0);
        field.dropDownPopup.setBackgroundDrawable(background);
        // Sizes the end icon to 30 so that its measured width can be added.
        layout.getEndIconView().measure(MeasureSpec.makeMeasureSpec(30, MeasureSpec.EXACTLY), 0);
        // Height is unspecified in each call; only the width is under test.
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // Items 0 to 14: the widest is 250, plus 20 of padding and 30 of end icon.
        field.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), height);
        assertEquals(300, field.getMeasuredWidth());
        field.measure(MeasureSpec.makeMeasureSpec(280, MeasureSpec.AT_MOST), height);
        // AT_MOST 280 caps the 300 the field wants.
        assertEquals(280, field.getMeasuredWidth());
        field.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), height);
        // EXACTLY ignores the items.
        assertEquals(500, field.getMeasuredWidth());

        // Selection 18 of 20: items 5 to 19, the widest is 120 (a new limit: measure keeps each spec's result).
        field.dropDownPopup.show();
        shadowOf(Looper.getMainLooper()).idle();
        field.dropDownPopup.setSelection(18);
        field.measure(MeasureSpec.makeMeasureSpec(900, MeasureSpec.AT_MOST), height);
        // 120 plus 20 of padding and 30 of icon gives 170; item 0's 250 lies outside the window.
        assertEquals(170, field.getMeasuredWidth());
    }
}
