/*
 * Adapts a list of MediationAdapter objects to NetworkItemView rows, each showing the network's
 * name on green when isReady reports true for the row's context, and on red otherwise. One click
 * listener, given by the owner, is shared by every row, so that listener must work out which row
 * was tapped from the view itself.
 */
package debugger;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ads.MediationAdapter;
import views.NetworkItemView;

public class NetworkListAdapter extends ArrayAdapter<MediationAdapter> {
    public Context context;

    /**
     * Attached only when a row view is first created; recycled rows keep it, so it is set once per
     * row view rather than once per position.
     */
    public View.OnClickListener clickListener;

    public NetworkListAdapter(Context context, List<MediationAdapter> networks, View.OnClickListener clickListener) {
        super(context, 0, networks);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkViewHolder networkViewHolder;
        if (convertView == null) {
            NetworkItemView networkItemView = new NetworkItemView(context);
            convertView = networkItemView;
            networkViewHolder = new NetworkViewHolder();
            networkViewHolder.textView = networkItemView.getTextView();
            convertView.setTag(networkViewHolder);
            convertView.setOnClickListener(clickListener);
        } else {
            networkViewHolder = (NetworkViewHolder) convertView.getTag();
        }

        // A null item skips the update, so a recycled row keeps the name and colour of the network
        // it last showed.
        if (getItem(position) != null) {
            MediationAdapter network = getItem(position);
            networkViewHolder.textView.setText(network.adapterInfo.name);
            // Readiness is checked each time the row is bound, so the colour refreshes when rows
            // are rebound, not while a row sits on screen.
            if(network.isReady(networkViewHolder.textView.getContext()))
                networkViewHolder.textView.setBackgroundColor(Color.GREEN);
            else
                networkViewHolder.textView.setBackgroundColor(Color.RED);
        }

        return convertView;
    }

    public static class NetworkViewHolder {
        public TextView textView;
    }
}
