/*
 * A text view that shows one native ad's title and keeps that ad in a public field until destroy
 * clears both.
 */
package nativead;

import android.content.Context;
import android.widget.TextView;

import mediation.NativeAd;

/**
 * Shows one native ad's title until it is destroyed.
 */
public class NativeAdView extends TextView {
    public NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        setText(nativeAd.title);
    }

    public void destroy() {
        // Dropping the reference and blanking the text leave the view empty, ready for a later
        // setNativeAd.
        nativeAd = null;
        setText("");
    }
}
