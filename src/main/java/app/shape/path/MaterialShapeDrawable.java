package app.shape.path;

import android.graphics.Matrix;

/**
 * Holds the listener through which a shape's shadow hears each piece of the outline.
 */
public class MaterialShapeDrawable {
    public interface ShadowPathListener extends ShapeAppearancePathProvider.PathListener {
        /**
         * Each piece arrives in its own frame; transform maps it into the shape's frame.
         */
        void onCornerPathCreated(ShapePath cornerPath, Matrix transform, int count);

        void onEdgePathCreated(ShapePath edgePath, Matrix transform, int count);
    }
}
