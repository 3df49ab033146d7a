/*
 * Shows log lines in a list, stamping each line that goes through insert with the current local
 * time before it is stored. Rows are LogItemView instances recycled through a tag-held holder, so
 * each row's TextView is looked up only once.
 */
package debugger;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import views.LogItemView;

public class LogAdapter extends ArrayAdapter<String> {

    public Context context;

    public LogAdapter(Context context, ArrayList<String> logList) {
        super(context, 0, logList);
        this.context = context;
    }

    @Override
    public void insert(String object, int index) {
        // Prefixes the message with day-month and 24-hour time, giving text shaped like "dd-MM
        // HH:mm:ss: message"; getView later displays this stamped string, not the original.
        object = String.format(Locale.getDefault(),"%s: %s", DateFormat.format("dd-MM HH:mm:ss", new Date()), object);
        super.insert(object, index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogViewHolder logViewHolder;
        if (convertView == null) {
            LogItemView logItemView = new LogItemView(context);
            convertView = logItemView;
            logViewHolder = new LogViewHolder();
            logViewHolder.textView = logItemView.getTextView();
            convertView.setTag(logViewHolder);
        } else {
            logViewHolder = (LogViewHolder) convertView.getTag();
        }

        // A null entry leaves the row's previous text in place, which on a recycled row is the
        // text of another entry.
        if (getItem(position) != null) {
            logViewHolder.textView.setText(getItem(position));
        }

        return convertView;
    }

    public static class LogViewHolder {
        public TextView textView;
    }
}
