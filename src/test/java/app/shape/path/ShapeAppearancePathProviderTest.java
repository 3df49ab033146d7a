/*
 * Tests ShapeAppearancePathProvider.calculatePath under Robolectric's native graphics, so Path
 * bounds, closure and region hit tests are computed for real. The default model must give the
 * bounding rectangle as one closed path, built as a corner then an edge on each of the four sides,
 * and the listener is told of every piece in that order. A custom model checks that a corner
 * treatment's size is scaled by the interpolation, and that an edge treatment may draw outside the
 * bounds.
 */
package app.shape.path;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Region;
import corner.CornerTreatment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeAppearancePathProviderTest {
    private static final RectF BOUNDS = new RectF(0, 0, 100, 60);

    private static void assertBounds(RectF expected, Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        float[] want = {expected.left, expected.top, expected.right, expected.bottom};
        float[] got = {bounds.left, bounds.top, bounds.right, bounds.bottom};
        // The comparison allows a 1e-3 tolerance because path bounds are floats.
        assertArrayEquals(want, got, 1e-3f);
    }

    @Test
    public void plainModelGivesTheClosedRectangleAndTellsEachPiece() {
        List<String> heard = new ArrayList<>();
        MaterialShapeDrawable.ShadowPathListener listener = new MaterialShapeDrawable.ShadowPathListener() {
            public void onCornerPathCreated(ShapePath cornerPath, Matrix transform, int count) {
                heard.add("corner" + count);
            }

            public void onEdgePathCreated(ShapePath edgePath, Matrix transform, int count) {
                heard.add("edge" + count);
            }
        };
        Path path = new Path();
        // Interpolation 1 with the shared Holder instance; the listener gets an index from 0 to 3
        // for each corner and each edge.
        ShapeAppearancePathProvider.Holder.instance.calculatePath(new ShapeAppearanceModel(), 1, BOUNDS, listener, path);
        assertBounds(BOUNDS, path);
        assertTrue(new PathMeasure(path, false).isClosed());
        assertEquals(Arrays.asList("corner0", "edge0", "corner1", "edge1", "corner2", "edge2", "corner3", "edge3"), heard);
    }

    @Test
    public void cornersAndEdgesComeFromTheirTreatmentsAtTheirSizes() {
        ShapeAppearanceModel model = new ShapeAppearanceModel();
        // A cut corner and an edge with an outward peak.
        model.topRightCorner = new CornerTreatment() {
            public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float size) {
                // This starts at (0, size*interpolation) and cuts straight to (size*interpolation,
                // 0), a chamfer in the corner's own coordinates.
                shapePath.reset(0, size * interpolation, 180, 180 - angle);
                shapePath.lineTo(size * interpolation, 0);
            }
        };
        model.topRightCornerSize = new CornerSize(20);
        model.topEdge = new EdgeTreatment() {
            public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
                // The edge peaks 10 units outward at its middle, since negative y lies above the
                // top edge.
                shapePath.lineTo(length / 2, -10);
                shapePath.lineTo(length, 0);
            }
        };
        Path path = new Path();
        // Interpolation 0.5 halves the corner size of 20 to a 10-unit cut, and a null listener is
        // accepted.
        new ShapeAppearancePathProvider().calculatePath(model, 0.5f, BOUNDS, null, path);
        // The peak lifts the top of the bounds to -10, while the other three sides stay on BOUNDS.
        assertBounds(new RectF(0, -10, 100, 60), path);
        Region region = new Region();
        // The clip region is slightly larger than the expected bounds, so the peak is not cut off.
        region.setPath(path, new Region(-1, -20, 101, 61));
        // At x 45 the peak's rising side is at y -9, so (45, -5) lies inside the peak above the
        // rectangle.
        assertTrue(region.contains(45, -5));
        // At x 92 the cut line is at y 2, so (92, 5) is below it and inside.
        assertTrue(region.contains(92, 5));
        // Cut at half of 20: from (90, 0) to (100, 10).
        assertFalse(region.contains(98, 1));
        // The bottom-right corner is untouched, so a point close to it stays inside.
        assertTrue(region.contains(99, 58));
    }
}
