/*
 * Lets the user add typed entries to the TestConfigManager user data store, and shows the current
 * entries through UserDataAdapter. A spinner over TYPE_NAMES picks String, Integer or Boolean and
 * shows only the matching value input. The add button reads the key and that type's input, writes
 * the pair into the store, then reloads the adapter. The type names serve both as spinner labels
 * and as the values compared in both listeners.
 */
package debugger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import config.TestConfigManager;
import config.UserDataStore;
import utils.ResourceUtil;

public class UserDataFragment extends Fragment {
    /**
     * Simple class names, so the labels read String, Integer and Boolean, and these same strings
     * are what the listeners compare against.
     */
    public static final String[] TYPE_NAMES = new String[] {
            String.class.getSimpleName(), Integer.class.getSimpleName(), Boolean.class.getSimpleName()
    };

    public EditText keyInput;

    public EditText stringInput;

    public EditText numericInput;

    public CheckBox booleanInput;

    public ListView listView;

    /**
     * Reloaded by AddItemClickListener after each write; it is created in onCreateView, before the
     * add button can be clicked.
     */
    public UserDataAdapter adapter;

    public Spinner typeSpinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates into a new detached FrameLayout, which becomes the returned root.
        View rootView = inflater.inflate(ResourceUtil.getIdentifier(getContext(),
                "layout", "debugger_userdata_fragment"), new FrameLayout(getContext()));

        listView = rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id", "userdata_listview"));

        adapter = new UserDataAdapter(getContext());
        listView.setAdapter(adapter);

        // Button that adds the entered key and value to the user data store
        rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id", "item_button")).setOnClickListener(new AddItemClickListener());

        // The inputs are found after the add listener is attached, which works because the
        // listener reads them only when clicked.
        keyInput = rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id", "key_text_item"));

        stringInput = rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id", "value_text_item"));

        numericInput = rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id", "value_numeric_item"));

        booleanInput = rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id", "value_checkbox_item"));

        typeSpinner = rootView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id", "item_spinner"));

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, TYPE_NAMES);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(spinnerAdapter);
        // Also runs for the spinner's first automatic selection, so the initial String entry
        // starts with only the text input shown.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Hide all text inputs
                stringInput.setVisibility(View.GONE);
                numericInput.setVisibility(View.GONE);
                booleanInput.setVisibility(View.GONE);

                if(TYPE_NAMES[position].equals(String.class.getSimpleName()))
                    stringInput.setVisibility(View.VISIBLE);
                else if(TYPE_NAMES[position].equals(Integer.class.getSimpleName()))
                    numericInput.setVisibility(View.VISIBLE);
                else if(TYPE_NAMES[position].equals(Boolean.class.getSimpleName()))
                    booleanInput.setVisibility(View.VISIBLE);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return rootView;
    }

    public class AddItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // getSelectedItem returns the chosen TYPE_NAMES string, so each branch compares
            // against the same simple class name the spinner shows.
            if(typeSpinner.getSelectedItem().equals(String.class.getSimpleName())) {
                UserDataStore store = TestConfigManager.getInstance().getUserDataStore();
                // The key must pass ResourceUtil.isNotEmpty, while the String value goes in
                // unchecked; put replaces an existing key, so re-adding a key overwrites both its
                // value and its type.
                if (ResourceUtil.isNotEmpty(keyInput.getText().toString())) {
                    store.values.put(keyInput.getText().toString(), stringInput.getText().toString());
                }
            }
            else if(typeSpinner.getSelectedItem().equals(Integer.class.getSimpleName())) {
                // Parsing comes first, so text such as "12a" or a number beyond int range throws
                // and the whole add is skipped, while "12" stores Integer 12.
                try {
                    int value = Integer.parseInt(numericInput.getText().toString());
                    UserDataStore store = TestConfigManager.getInstance().getUserDataStore();
                    if (ResourceUtil.isNotEmpty(keyInput.getText().toString())) {
                        store.values.put(keyInput.getText().toString(), value);
                    }
                }
                catch (Exception e){
                    // Ignore invalid numbers
                }
            }
            else if(typeSpinner.getSelectedItem().equals(Boolean.class.getSimpleName())) {
                UserDataStore store = TestConfigManager.getInstance().getUserDataStore();
                if (ResourceUtil.isNotEmpty(keyInput.getText().toString())) {
                    // Stores the checkbox state at click time, so an unticked box stores false
                    // rather than skipping the key.
                    store.values.put(keyInput.getText().toString(), booleanInput.isChecked());
                }
            }

            // Reloads before notifying, so the list hears of the new entry with it in place.
            adapter.loadItems();
            adapter.notifyDataSetChanged();
        }
    }
}
