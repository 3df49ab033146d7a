/*
 * Tests the User Data screen. add() picks a type in the spinner (0 text, 1 number, 2 checkbox),
 * fills in the key and value, and presses Add. The test then checks what reaches the shared store,
 * what the list shows, and what Remove deletes.
 */
package debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantedor.managerhelper.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import config.TestConfigManager;

public class UserDataScreenTest extends DebuggerScreens {
    void add(int type, String key, String value) {
        ((Spinner) activity.findViewById(R.id.item_spinner)).setSelection(type);
        // Spinner selection is reported through a posted callback, so the idle lets the form
        // switch to that type's value field before it is filled.
        idle();
        ((EditText) activity.findViewById(R.id.key_text_item)).setText(key);
        if (type == 2)
            ((CheckBox) activity.findViewById(R.id.value_checkbox_item)).setChecked(true);
        else
            ((EditText) activity.findViewById(type == 0 ? R.id.value_text_item : R.id.value_numeric_item)).setText(value);
        click("Add");
    }

    String row(int i) {
        View row = ((ListView) activity.findViewById(R.id.userdata_listview)).getChildAt(i);
        return ((TextView) row.findViewById(R.id.key_text_item)).getText() + "="
                + ((TextView) row.findViewById(R.id.value_text_item)).getText();
    }

    @Test
    public void typedEntriesShowInTheListAndTheirButtonRemovesThem() {
        Map<String, Object> store = TestConfigManager.getInstance().getUserDataStore().values;
        click("User Data");
        // The list hears of each change once the adapter already holds it.
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.userdata_listview)).getAdapter();
        List<Integer> counts = new ArrayList<>();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                counts.add(adapter.getCount());
            }
        });
        add(0, "name", "Ann");
        // A count of 1 at the first notice means the notice came after the entry was added, not
        // before.
        assertEquals(List.of(1), counts);
        add(1, "level", "12");
        add(1, "score", "twelve");
        add(0, "", "nobody");
        add(2, "vip", null);
        // Of the five adds, the non-numeric number and the empty key are dropped.
        assertEquals(3, store.size());
        assertNull(store.get("score"));
        // The 12 boxes to Integer here, so the store must hold an Integer, not a Long or a String.
        assertEquals(12, store.get("level"));
        assertEquals("name=Ann", row(0));
        assertEquals("level=12", row(1));
        assertEquals("vip=true", row(2));

        // The first shown Remove in tree order belongs to row 0, so the name entry is removed.
        click("Remove");
        assertEquals("[level, vip]", store.keySet().toString());
        assertEquals("level=12", row(0));
    }
}
