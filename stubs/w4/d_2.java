// Stand-in for Tapdaq's obfuscated w4.d: holds the activity the SDK was started from.
package w4;

import android.app.Activity;

public class d_2 {
    public d_2(Activity activity) {
    }
}
