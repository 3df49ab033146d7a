/*
 * Turns each listener call into a log line in the shared LogAdapter. A native load also appends
 * the ad to nativeAds before the line is logged.
 */
package debugger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ads.AdNode;
import listeners.AdListener;
import mediation.NativeAd;

/**
 * The test panes' ad listener: logs each answer, newest first, and keeps loaded native ads.
 */
public class NativeResultHolder implements AdListener {
    public LogAdapter logAdapter;
    public List<NativeAd> nativeAds = new ArrayList<>();

    public NativeResultHolder(LogAdapter logAdapter) {
        this.logAdapter = logAdapter;
    }

    @Override
    public void didLoad() {
        // Both didLoad variants write the same line, so the log does not tell a native load apart
        // from any other.
        log("didLoad");
    }

    @Override
    public void didLoad(NativeAd nativeAd) {
        // Native ads pile up in arrival order; nothing here removes them.
        nativeAds.add(nativeAd);
        log("didLoad");
    }

    @Override
    public void didFailToLoad(AdNode error) {
        // The error is written with its toString, under a fixed English locale so the formatting
        // does not vary by device.
        log(String.format(Locale.ENGLISH, "didFailToLoad: %s", error));
    }

    @Override
    public void didDisplay() {
        log("didDisplay");
    }

    @Override
    public void didFailToDisplay(AdNode error) {
        log(String.format(Locale.ENGLISH, "didFailToDisplay: %s", error));
    }

    private void log(String message) {
        logAdapter.insert(message, 0);
    }
}
