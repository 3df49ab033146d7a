package status;

/**
 * Maps raw adapter and SDK states to the label indexes the screens switch on, and the consent
 * settings to their labels.
 */
public class StatusHelper {
    /**
     * Raw states 1 and 2 share index 1, and later states shift down by one: 4 gives 3.
     */
    private static final int[] INDEXES = {0, 1, 1, 2, 3, 4, 5};

    public static int ordinal(int status) {
        // Out of range, negatives included, gives -1.
        return status >= 0 && status < INDEXES.length ? INDEXES[status] : -1;
    }

    public static int getStatusIndex(int status) {
        return ordinal(status);
    }

    public static String label(int value) {
        // Only 2 and 3 have labels; everything else reads "Unknown".
        switch (value) {
            case 2:
                return "False";
            case 3:
                return "True";
            default:
                return "Unknown";
        }
    }

    public static int fromIndex(int index) {
        return index + 1;
    }
}
