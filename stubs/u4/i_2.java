// Stand-in for Tapdaq's obfuscated u4.i: looks up a network's adapter; there are none here.
package u4;

import ads.MediationAdapter;

public class i_2 {
    public static MediationAdapter a(g_2 network) {
        return null;
    }
}
