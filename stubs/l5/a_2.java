// Stand-in for Tapdaq's obfuscated l5.a: the singleton holding the SDK's task executor.
package l5;

import java.util.concurrent.ScheduledExecutorService;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public ScheduledExecutorService a;

    public static a_2 a() {
        return INSTANCE;
    }
}
