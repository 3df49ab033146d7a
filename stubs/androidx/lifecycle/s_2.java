// Stand-in for AndroidX's obfuscated androidx.lifecycle.s (ProcessLifecycleOwner): i.f.a(o)
// registers an observer of the process lifecycle.
package androidx.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public class s_2 {
    public static final s_2 i = new s_2();

    public final Registry f = new Registry();

    public static class Registry {
        public final Set<Object> observers = new LinkedHashSet<>();

        public void a(Object observer) {
            observers.add(observer);
        }
    }
}
