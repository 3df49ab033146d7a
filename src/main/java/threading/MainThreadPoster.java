package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs posted work on the looper it was made with (the main one).
 */
public class MainThreadPoster extends Handler {
    /**
     * Runs on whatever looper is passed; pass Looper.getMainLooper() for the main thread.
     */
    public MainThreadPoster(Looper looper) {
        super(looper);
    }
}
