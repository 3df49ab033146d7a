package app.shape.path;

import android.graphics.RectF;

/**
 * A corner's size in pixels, the same within any bounds.
 */
public class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    /**
     * bounds is ignored, so the corner does not scale with the shape.
     */
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
