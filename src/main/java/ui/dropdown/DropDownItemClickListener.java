package ui.dropdown;

import android.view.View;
import android.widget.AdapterView;

/**
 * Clicks on the field's own list popup: the item's text goes in the field, the field's item click
 * listener hears the click, and the popup closes.
 */
public class DropDownItemClickListener implements AdapterView.OnItemClickListener {
    public final TextInputAutoCompleteView view;

    public DropDownItemClickListener(TextInputAutoCompleteView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The text is set before the listener runs, so the listener sees the chosen text.
        TextInputAutoCompleteView.setTextFromSelection(view, view.getAdapter().getItem(position));
        AdapterView.OnItemClickListener listener = view.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(parent, itemView, position, id);
        }
        // Closed last, so the listener runs while the popup is still open.
        view.dropDownPopup.dismiss();
    }
}
