package mediation;

/**
 * The size a native ad is asked for; the default one fits the ad's container.
 */
public class NativeAdSize {
}
