// Stand-in for Tapdaq's obfuscated a5.d: b(s) says whether a string is non-empty.
package a5;

public class d_2 {
    public static boolean b(String s) {
        return s != null && !s.isEmpty();
    }
}
