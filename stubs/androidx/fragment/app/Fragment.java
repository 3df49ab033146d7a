// Stand-in for androidx.fragment.app.Fragment (AndroidX, minified names), over android.app.Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** Set once the destroy hook has run (mCalled). */
    public boolean C;
    /** The fragment's view (mView). */
    public View E;

    public FragmentActivity k() {
        return (FragmentActivity) getActivity();
    }

    public Context n() {
        return getContext();
    }

    public void K(Bundle savedInstanceState) {
    }

    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void N() {
        C = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        K(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return L(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        E = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        N();
    }
}
