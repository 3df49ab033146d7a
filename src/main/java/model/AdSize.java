package model;

/**
 * An ad's size in dp, width first; a width of -1 is not fixed.
 */
public class AdSize {
    public final int width;
    public final int height;
    public final String name;

    /**
     * Height may be -1 too; the custom size leaves both unfixed.
     */
    public AdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }
}
