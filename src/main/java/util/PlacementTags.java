package util;

public class PlacementTags {
    /** A missing or empty placement tag means the "default" placement. */
    public static String normalize(String tag) {
        // A tag of only spaces is kept as given.
        return tag == null || tag.isEmpty() ? "default" : tag;
    }
}
