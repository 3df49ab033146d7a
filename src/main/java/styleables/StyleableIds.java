/*
 * Five constant arrays of integer ids, with no behaviour of their own; each array lists its values
 * in ascending order, and some values occur in more than one array.
 */
package styleables;

public final class StyleableIds {

    public static final int[] GROUP_ONE =
            {
                    16843173, 16843551, 16844359, 2130903087, 2130903530
            };

    /**
     * Seven consecutive values.
     */
    public static final int[] GROUP_TWO =
            {
                    2130903438,
                    2130903439,
                    2130903440,
                    2130903441,
                    2130903442,
                    2130903443,
                    2130903444
            };

    public static final int[] GROUP_THREE =
            {
                    16844082, 16844083,
                    16844095, 16844143, 16844144,
                    2130903436, 2130903445, 2130903446, 2130903447, 2130904015
            };

    /**
     * Twelve values, the largest group here.
     */
    public static final int[] GROUP_FOUR =
            {
                    16843165, 16843166,
                    16843169, 16843170, 16843171, 16843172,
                    16843265, 16843275,
                    16844048, 16844049, 16844050,
                    16844051
            };

    /**
     * Its first value is also GROUP_ONE's first value.
     */
    public static final int[] GROUP_FIVE =
            {16843173, 16844052};
}
