// Stand-in for Tapdaq's obfuscated u4.j: the list of mediated networks.
package u4;

import java.util.ArrayList;
import java.util.List;

import mediation.NetworkConfig;
import mediation.NetworkRegistry;

public class j_2 {
    public static final List<g_2> a = new ArrayList<>();

    static {
        for (NetworkConfig config : NetworkRegistry.configs) {
            a.add(new g_2(config.name));
        }
    }

    public static String c(int index) {
        return a.get(index).name;
    }
}
