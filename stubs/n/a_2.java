// Stand-in for Tapdaq's obfuscated n.a: holds the one u4.l (adapter manager and its init state).
package n;

public class a_2 {
    public static u4.l_2 a;

    public static u4.l_2 h() {
        return a;
    }
}
