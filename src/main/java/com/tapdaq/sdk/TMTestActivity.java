package com.tapdaq.sdk;

import android.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lantedor.managerhelper.R;

import java.util.ArrayList;

import config.TestConfigManager;
import debugger.DebuggerMenuFragment;
import debugger.LogAdapter;
import debugger.LogFragment;

/**
 * The ad debugger: a left and a right pane over the log pane, which shows one log for all screens.
 */
public class TMTestActivity extends FragmentActivity {
    /** The placement typed in the detail pane; "default" until one is typed. */
    public String placement = "default";
    public LogAdapter logAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made first, as panes the framework restores take it when they attach.
        logAdapter = new LogAdapter(this, new ArrayList<>());
        super.onCreate(savedInstanceState);
        // Saved privacy settings are read before any pane is made.
        TestConfigManager.getInstance().loadSettings(this);
        setContentView(R.layout.tm_test_activity);
        // Not added to the back stack, so Back from these first panes leaves the activity.
        getFragmentManager().beginTransaction()
                .replace(R.id.debugger_left_pane, new DebuggerMenuFragment())
                .replace(R.id.debugger_log_pane, new LogFragment(logAdapter))
                .commit();
    }

    /** Puts each given fragment in its pane. */
    public void showPanes(Fragment left, Fragment right, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // A null fragment leaves its pane as it is.
        if (left != null)
            transaction.replace(R.id.debugger_left_pane, left);
        if (right != null)
            transaction.replace(R.id.debugger_right_pane, right);
        // On the back stack, one Back undoes both replacements together.
        if (addToBackStack)
            transaction.addToBackStack(null);
        transaction.commit();
    }
}
