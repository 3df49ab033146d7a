package debugger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import resources.ResourceUtil;

/**
 * Hosts the shared LogAdapter, so log lines added by other fragments show up here.
 */
public class LogFragment extends Fragment {

    public LogAdapter logAdapter;

    /**
     * Takes the adapter through the constructor. The framework recreates the fragment through the
     * no-argument one, and the host then puts a new one in its place.
     */
    public LogFragment(LogAdapter adapter) {
        logAdapter = adapter;
    }

    public LogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(
                ResourceUtil.getId(getContext(), "layout", "debugger_log_fragment"),
                new FrameLayout(getActivity()));
        ListView listView = (ListView) root.findViewById(ResourceUtil.getId(getContext(), "id", "debugger_log_listview"));
        listView.setAdapter(logAdapter);

        return root;
    }
}
