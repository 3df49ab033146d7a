/*
 * Maps an integer ad kind to its readable name.
 */
package adtype;

/**
 * Ad kinds: 1 static interstitial, 2 video interstitial, 3 rewarded video, 4 native.
 */
public class AdTypes {
    public static String nameOf(int adType) {
        switch (adType) {
            case 1:
                return "Static Interstitial";
            case 2:
                return "Video Interstitial";
            case 3:
                return "Rewarded Video";
            case 4:
                return "Native";
            // Any other number, including the 0 that banner requests use, gives "Unknown".
            default:
                return "Unknown";
        }
    }
}
