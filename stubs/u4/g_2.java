// Stand-in for Tapdaq's obfuscated u4.g: one mediated network.
package u4;

public class g_2 {
    public final String name;

    public g_2(String name) {
        this.name = name;
    }
}
