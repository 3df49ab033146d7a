// Stand-in for AndroidX's androidx.lifecycle.LifecycleObserver: the marker of a lifecycle observer.
package androidx.lifecycle;

public interface LifecycleObserver {
}
