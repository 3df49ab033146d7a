// Stand-in for Volley's obfuscated v1.q (Response) with its listener interfaces; nothing calls them.
package v1;

public class q_2 {
    public interface a_2 {
    }

    public interface b_2 {
    }
}
