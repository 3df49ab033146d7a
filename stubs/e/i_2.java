// Stand-in for Tapdaq's obfuscated e.i: a holds the session id.
package e;

public class i_2 {
    public static String a;
}
