// Stand-in for AndroidX's androidx.lifecycle.ProcessLifecycleOwner: the process's one Lifecycle.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final Lifecycle lifecycle = new Lifecycle();

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    /**
     * Unlike AndroidX, observers here receive no events.
     */
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
