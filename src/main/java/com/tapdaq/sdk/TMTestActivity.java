package com.tapdaq.sdk;

import android.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lantedor.managerhelper.R;

import java.util.ArrayList;

import config.TestConfigManager;
import debugger.AdDebugFragment;
import debugger.DebuggerMenuFragment;
import debugger.LogAdapter;
import debugger.LogFragment;

/**
 * The ad debugger: a left and a right pane over the log pane, which shows one log for all screens.
 */
public class TMTestActivity extends FragmentActivity {
    /** The placement typed in the detail pane; "default" until one is typed. */
    public String r = "default";
    public LogAdapter logAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestConfigManager.getInstance().loadSettings(this);
        setContentView(R.layout.tm_test_activity);
        logAdapter = new LogAdapter(this, new ArrayList<>());
        getFragmentManager().beginTransaction()
                .replace(R.id.debugger_left_pane, new DebuggerMenuFragment())
                .replace(R.id.debugger_log_pane, new LogFragment(logAdapter))
                .commit();
    }

    /** Puts each given fragment in its pane. */
    public void q(Fragment left, Fragment right, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (left != null)
            transaction.replace(R.id.debugger_left_pane, withLog(left));
        if (right != null)
            transaction.replace(R.id.debugger_right_pane, withLog(right));
        if (addToBackStack)
            transaction.addToBackStack(null);
        transaction.commit();
    }

    private Fragment withLog(Fragment fragment) {
        if (fragment instanceof AdDebugFragment)
            ((AdDebugFragment) fragment).logAdapter = logAdapter;
        return fragment;
    }
}
