// Stand-in for Tapdaq's obfuscated u4.d: the init state (2 under way, 3 done) and the init listener.
package u4;

public class d_2 {
    public int a;
    public final c5.b_2 b;

    public d_2(c5.b_2 listener) {
        this.b = listener;
    }
}
