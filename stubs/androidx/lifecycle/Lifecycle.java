// Stand-in for AndroidX's androidx.lifecycle.Lifecycle: addObserver registers an observer; no
// lifecycle events are sent here.
package androidx.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public class Lifecycle {
    public final Set<LifecycleObserver> observers = new LinkedHashSet<>();

    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }
}
