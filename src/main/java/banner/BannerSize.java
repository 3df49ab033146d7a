package banner;

import model.AdSize;

/**
 * The size of a banner slot.
 */
public class BannerSize extends AdSize {
    /**
     * A width of -1 marks a width that is not fixed, as with SMART.
     */
    public BannerSize(int width, int height, String name) {
        super(width, height, name);
    }
}
