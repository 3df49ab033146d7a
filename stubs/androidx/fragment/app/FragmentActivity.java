// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX): a plain android.app.Activity whose
// framework fragment manager holds the Fragment stand-ins.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
