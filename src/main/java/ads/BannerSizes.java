/*
 * Named banner sizes, each built from two dimensions and a name, plus a case-insensitive lookup
 * that maps a name string to one of the shared constants.
 */
package ads;

import banner.BannerSize;

public class BannerSizes {
    public static BannerSize STANDARD = new BannerSize(320, 50, "standard");
    public static BannerSize MEDIUM = new BannerSize(300, 250, "medium");
    public static BannerSize LARGE = new BannerSize(320, 100, "large");
    public static BannerSize FULL = new BannerSize(468, 60, "full");
    public static BannerSize LEADERBOARD = new BannerSize(728, 90, "leaderboard");
    /**
     * Its first dimension is -1, unlike every other named constant here.
     */
    public static BannerSize SMART = new BannerSize(-1, 50, "smart");

    public static BannerSize custom(int length, int height) {
        return new BannerSize(length, height, "custom");
    }

    public static BannerSize fromName(String name) {
        if (name != null) {
            if (name.equalsIgnoreCase("standard"))
                return STANDARD;
            if (name.equalsIgnoreCase("medium"))
                return MEDIUM;
            if (name.equalsIgnoreCase("large"))
                return LARGE;
            if (name.equalsIgnoreCase("full"))
                return FULL;
            if (name.equalsIgnoreCase("leaderboard"))
                return LEADERBOARD;
            if (name.equalsIgnoreCase("smart"))
                return SMART;
        }

        // Null or unrecognised names get a new custom size with both dimensions -1, so callers
        // never receive null.
        return custom(-1, -1);
    }
}
