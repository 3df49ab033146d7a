/*
 * Shows the debug info list: the layout is found by name, and its ListView gets a new InfoAdapter,
 * so the rows are rebuilt each time the view is created.
 */
package debugger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import resources.ResourceUtil;

public class InfoFragment extends Fragment {

    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflating with a root attaches the layout to the new FrameLayout and returns that
        // FrameLayout.
        View root = layoutInflater.inflate(
                ResourceUtil.getId(getContext(), "layout", "debugger_info_fragment"),
                new FrameLayout(getContext()));

        listView = (ListView) root.findViewById(ResourceUtil.getId(getContext(), "id", "debugger_info_listview"));

        InfoAdapter adapter = new InfoAdapter(getContext());
        listView.setAdapter(adapter);

        return root;
    }
}
