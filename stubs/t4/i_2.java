// Stand-in for Tapdaq's obfuscated t4.i (TapdaqConfig): a setting d and test devices per network.
package t4;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i_2 {
    public int d;
    public Map<Integer, List<String>> l = new HashMap<>();
}
