// Stand-in for Tapdaq's obfuscated u4.l: the adapter manager; it finds no adapters.
package u4;

import ads.MediationAdapter;

public class l_2 {
    public final d_2 a;

    public l_2(w4.d_2 activityHolder, d_2 initState) {
        this.a = initState;
    }

    public MediationAdapter b(int networkIndex) {
        return null;
    }
}
