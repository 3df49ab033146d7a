// Stand-in for androidx.fragment.app.Fragment (AndroidX): the framework's android.app.Fragment,
// held by the FragmentActivity stand-in's fragment manager.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
