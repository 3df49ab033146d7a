// Stand-in for Tapdaq's obfuscated w4.d: made from the activity the SDK was started from; nothing is read from it.
package w4;

import android.app.Activity;

public class d_2 {
    public d_2(Activity activity) {
    }
}
