/*
 * Lists the entries of the TestConfigManager user data store, copying each String, Integer or
 * Boolean value into a UserDataItem and dropping values of any other type. Items live in this
 * class's own list rather than in ArrayAdapter's storage, so getCount and getView read only that
 * list. loadItems must run before notifyDataSetChanged for a change to show. Each row's button
 * carries a listener that deletes its key from the store and rebuilds the list.
 */
package debugger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import config.TestConfigManager;
import utils.ResourceUtil;

public class UserDataAdapter extends ArrayAdapter {
    /**
     * Rebuilt in full by loadItems, in the store map's key iteration order.
     */
    public ArrayList<UserDataItem> items = new ArrayList<>();

    public UserDataAdapter(Context context) {
        super(context, 0);
        // Loaded at construction so the list is filled before the ListView first asks for a count.
        loadItems();
    }

    public void loadItems() {
        items.clear();
        // Reads the store's map itself; the adapter keeps only the derived items, not a copy of
        // the map.
        Map<String, Object> userData = TestConfigManager.getInstance().getUserDataStore().values;
        for (String key: userData.keySet()) {
            Object value = userData.get(key);
            // For example, a value of 5 becomes an Integer item and true a Boolean item, while a
            // Long is skipped and never shown.
            if(value instanceof String) {
                UserDataItem item= new UserDataItem(UserDataItem.KEY_VALUE_VIEW_TYPE, key, (String)value);
                // The listener captures the key, not the position, so it still removes the right
                // entry after the list is rebuilt and positions shift.
                item.clickListener = new RemoveItemListener(key);
                items.add(item);
            }
            else if(value instanceof Integer) {
                UserDataItem item = new UserDataItem(UserDataItem.KEY_VALUE_VIEW_TYPE, key, (Integer)value);
                item.clickListener = new RemoveItemListener(key);
                items.add(item);
            }
            else if(value instanceof Boolean) {
                UserDataItem item = new UserDataItem(UserDataItem.KEY_VALUE_VIEW_TYPE, key, (boolean)value);
                item.clickListener = new RemoveItemListener(key);
                items.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }



    @Override
    public int getItemViewType(final int position) {
        // Every item is built with KEY_VALUE_VIEW_TYPE, which is 0, and that fits the single type
        // declared by getViewTypeCount.
        return items.get(position).viewType;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = items.get(position).viewType;
        // Only the key-value type is inflated here; a recycled view is reused as is, since all
        // rows share one layout.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if(type == UserDataItem.KEY_VALUE_VIEW_TYPE) {
                convertView = inflater.inflate(ResourceUtil.getIdentifier(getContext(),
                        "layout","debugger_userdata_keyvalue_item"), null);
            }
        }

        UserDataItem item = items.get(position);
        TextView titleTextView = convertView.findViewById(ResourceUtil.getIdentifier(getContext(),
                "id","item_title"));

        // item_title is looked up by name and checked for null before use, so a row layout without
        // it still binds.
        if(titleTextView != null)
            titleTextView.setText(item.title);

        if(type == UserDataItem.KEY_VALUE_VIEW_TYPE) {
            // Update views
            ((TextView)convertView.findViewById(ResourceUtil.getIdentifier(getContext(),
                    "id","key_text_item"))).setText(item.title);
            // Each constructor sets exactly one value field, so this chain picks the matching one;
            // for example, intValue 42 shows as "42" in English digits.
            if(item.stringValue != null ) {
                ((TextView)convertView.findViewById(ResourceUtil.getIdentifier(getContext(),
                        "id","value_text_item"))).setText(item.stringValue);
            }
            else if(item.intValue != null ) {
                ((TextView)convertView.findViewById(ResourceUtil.getIdentifier(getContext(),
                        "id","value_text_item"))).setText(String.format(Locale.ENGLISH,"%d",item.intValue));
            }
            else if(item.boolValue != null) {
                ((TextView)convertView.findViewById(ResourceUtil.getIdentifier(getContext(),
                        "id","value_text_item"))).setText(item.boolValue.toString());
            }
            // The listener is set again on every bind, so a recycled row's button removes the key
            // of the item it now shows.
            convertView.findViewById(ResourceUtil.getIdentifier(getContext(),
                    "id","item_button")).setOnClickListener(item.clickListener);
        }

        return convertView;
    }

    /**
     * One row: a title, which is the store key, and one typed value; the other value fields stay
     * null.
     */
    public class UserDataItem {
        public int viewType;
        static final int KEY_VALUE_VIEW_TYPE = 0;
        public String title;
        public String stringValue;
        public Integer intValue;
        public Boolean boolValue;
        public View.OnClickListener clickListener;

        public UserDataItem(int viewType, String title, String stringValue) {
            this.viewType = viewType;
            this.title = title;
            this.stringValue = stringValue;
        }

        public UserDataItem(int viewType, String title, int intValue) {
            this.viewType = viewType;
            this.title = title;
            this.intValue = intValue;
        }

        public UserDataItem(int viewType, String title, boolean boolValue) {
            this.viewType = viewType;
            this.title = title;
            this.boolValue = boolValue;
        }
    }

    /**
     * onClick deletes the key from the store, rebuilds items and only then notifies, so the list
     * sees the shrunk data; a key already gone leaves the map and the list unchanged.
     */
    public class RemoveItemListener implements View.OnClickListener {
        public String itemKey;


        public RemoveItemListener(String itemKey) {
            this.itemKey = itemKey;
        }

        @Override
        public void onClick(View v) {
            // Remove key
            TestConfigManager.getInstance().getUserDataStore().values.remove(itemKey);
            loadItems();
            UserDataAdapter.this.notifyDataSetChanged();
        }
    }
}
