package mediation;

/**
 * A loaded native ad; its title names the network that gave it.
 */
public class NativeAd {
    public final String title;

    /**
     * The title is what NativeAdView shows as the ad's text.
     */
    public NativeAd(String title) {
        this.title = title;
    }
}
