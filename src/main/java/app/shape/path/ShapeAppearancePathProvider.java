/*
 * Builds the outline path of a four-cornered shape inside given bounds, corner by corner and edge
 * by edge, going clockwise from the top-right corner. The first pass computes each corner path and
 * two transforms per index. The second pass chains them into one path, pairing each corner with
 * the edge that follows it. Edges that overlap an adjoining corner are collected in edgePath and
 * unioned into the result at the end. All buffers are instance fields reused on every call, so
 * calls on one instance, including the shared Holder instance, must not overlap.
 */
package app.shape.path;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import corner.CornerTreatment;

/**
 * Helper class for calculating the outline path of a shape appearance within given bounds.
 */
public class ShapeAppearancePathProvider {
    /**
     * Interface to be implemented for listening to paths being calculated.
     */
    public interface PathListener {
    }

    /**
     * Slot 0 is top-right, 1 bottom-right, 2 bottom-left and 3 top-left; the same order is used by
     * every index-based getter below.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final PointF pointF = new PointF();
    public final Path edgePath = new Path();
    public final Path boundsPath = new Path();
    public final ShapePath shapePath = new ShapePath();
    public final float[] scratch = new float[2];
    public final float[] scratch2 = new float[2];
    public final Path cornerPath = new Path();
    public final Path edgeIntersectionCheckPath = new Path();
    /**
     * When true, an edge that overlaps one of its two neighbouring corners is drawn as a separate
     * subpath and merged by union.
     */
    public boolean pathIntersectsCornerShape = true;

    /**
     * Allocates one ShapePath and two matrices per corner once, so calculatePath only resets and
     * reuses them.
     */
    public ShapeAppearancePathProvider() {
        for (int i = 0; i < 4; i++) {
            cornerPaths[i] = new ShapePath();
            edgeTransforms[i] = new Matrix();
            cornerTransforms[i] = new Matrix();
        }
    }

    @SuppressWarnings({"unchecked"})
    public void calculatePath(
            ShapeAppearanceModel shapeAppearance,
            float interpolation,
            RectF bounds,
            PathListener pathListener,
            Path path) {
        // Clears the caller's path and the internal buffers left over from the previous call.
        path.rewind();
        edgePath.rewind();
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);

        // All corner paths and transforms must exist before any edge is drawn, because edge 3
        // needs corner 0's start point.
        for (int index = 0; index < 4; index++) {
            CornerSize cornerSize = getCornerSizeForIndex(index, shapeAppearance);
            CornerTreatment cornerTreatment = getCornerTreatmentForIndex(index, shapeAppearance);
            // Each corner is built in a local frame with a 90 degree sweep, sized from the bounds.
            cornerTreatment.getCornerPath(
                    cornerPaths[index], 90, interpolation, cornerSize.getCornerSize(bounds));
            // Multiply by 90 to convert the index to degrees.
            float endAngle = (index + 1) * 90;
            edgeTransforms[index].reset();
            // preRotate rotates in the local frame first, then translates to the bounds corner.
            // For index 0 this gives a 90 degree turn placed at (right, top).
            getEdgeStartPoint(index, bounds, pointF);
            edgeTransforms[index].setTranslate(pointF.x, pointF.y);
            edgeTransforms[index].preRotate(endAngle);

            // The corner transform sits at the mapped end of the corner, where the following edge
            // begins.
            scratch[0] = cornerPaths[index].endX;
            scratch[1] = cornerPaths[index].endY;
            edgeTransforms[index].mapPoints(scratch);

            cornerTransforms[index].reset();
            cornerTransforms[index].setTranslate(scratch[0], scratch[1]);
            cornerTransforms[index].preRotate(endAngle);
        }

        // The first corner opens the subpath and each later one is joined to the previous edge's
        // end with a line.
        for (int index = 0; index < 4; index++) {
            scratch[0] = cornerPaths[index].startX;
            scratch[1] = cornerPaths[index].startY;
            edgeTransforms[index].mapPoints(scratch);

            if (index == 0) {
                path.moveTo(scratch[0], scratch[1]);
            } else {
                path.lineTo(scratch[0], scratch[1]);
            }
            cornerPaths[index].applyToPath(edgeTransforms[index], path);

            if (pathListener != null) {
                MaterialShapeDrawable.ShadowPathListener listener = (MaterialShapeDrawable.ShadowPathListener) pathListener;
                listener.onCornerPathCreated(cornerPaths[index], edgeTransforms[index], index);
            }

            // Wraps 3 to 0, so the top edge runs from the top-left corner to the top-right one.
            int nextIndex = (index + 1) % 4;
            scratch[0] = cornerPaths[index].endX;
            scratch[1] = cornerPaths[index].endY;
            edgeTransforms[index].mapPoints(scratch);

            scratch2[0] = cornerPaths[nextIndex].startX;
            scratch2[1] = cornerPaths[nextIndex].startY;
            edgeTransforms[nextIndex].mapPoints(scratch2);

            // This is the distance between this corner's end and the next corner's start, less
            // 0.001 and floored at 0. Points 30 apart give 29.999, and touching or crossing
            // corners give 0.
            float edgeWidth =
                    Math.max(
                            (float) Math.hypot(scratch[0] - scratch2[0], scratch[1] - scratch2[1]) - 0.001f, 0);

            scratch[0] = cornerPaths[index].endX;
            scratch[1] = cornerPaths[index].endY;
            edgeTransforms[index].mapPoints(scratch);

            // Top and bottom edges use the horizontal distance of the corner end from the centre,
            // the others the vertical one. With top 0, bottom 50 and an end at y 10, the value is
            // 15.
            float edgeAngle = index == 1 || index == 3 ? Math.abs(bounds.centerX() - scratch[0]) : Math.abs(bounds.centerY() - scratch[1]);

            // The edge is drawn from the origin of the corner transform's frame.
            shapePath.reset(0, 0, 270, 0);
            EdgeTreatment edgeTreatment = getEdgeTreatmentForIndex(index, shapeAppearance);
            edgeTreatment.getEdgePath(edgeWidth, edgeAngle, interpolation, shapePath);

            cornerPath.reset();
            // cornerPath temporarily holds the mapped edge, only for the overlap test.
            shapePath.applyToPath(cornerTransforms[index], cornerPath);
            if (pathIntersectsCornerShape
                    && (intersectsCornerEdge(cornerPath, index) || intersectsCornerEdge(cornerPath, nextIndex))) {
                cornerPath.op(cornerPath, boundsPath, Path.Op.DIFFERENCE);
                scratch[0] = shapePath.startX;
                scratch[1] = shapePath.startY;
                cornerTransforms[index].mapPoints(scratch);
                edgePath.moveTo(scratch[0], scratch[1]);
                shapePath.applyToPath(cornerTransforms[index], edgePath);
            } else {
                shapePath.applyToPath(cornerTransforms[index], path);
            }

            if (pathListener != null) {
                MaterialShapeDrawable.ShadowPathListener listener = (MaterialShapeDrawable.ShadowPathListener) pathListener;
                listener.onEdgePathCreated(shapePath, cornerTransforms[index], index);
            }
        }

        // Closing both paths before the union gives Path.op closed regions to combine.
        path.close();
        edgePath.close();

        // Edges that intersected a corner were collected separately; merge them into the path.
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    /**
     * Maps the corner at index into the check path and intersects the given path with it,
     * replacing the given path's contents. Returns true only when the intersection's bounds are
     * not empty.
     */
    public final boolean intersectsCornerEdge(Path cornerPath, int index) {
        edgeIntersectionCheckPath.reset();
        cornerPaths[index].applyToPath(edgeTransforms[index], edgeIntersectionCheckPath);
        RectF bounds = new RectF();
        cornerPath.computeBounds(bounds, true);
        edgeIntersectionCheckPath.computeBounds(bounds, true);
        cornerPath.op(edgeIntersectionCheckPath, Path.Op.INTERSECT);
        cornerPath.computeBounds(bounds, true);
        // If the bounds of the Path intersection have a 0 width or height, this indicates an
        // intersection edge or point only.
        return !bounds.isEmpty() || (bounds.width() > 1 && bounds.height() > 1);
    }

    /**
     * Falls back to the top-right corner for any index outside 1 to 3.
     */
    private void getEdgeStartPoint(
            int index, RectF bounds, PointF output) {
        switch (index) {
            case 1:
                output.set(bounds.right, bounds.bottom);
                break;
            case 2:
                output.set(bounds.left, bounds.bottom);
                break;
            case 3:
                output.set(bounds.left, bounds.top);
                break;
            case 0:
            default:
                output.set(bounds.right, bounds.top);
                break;
        }
    }

    private EdgeTreatment getEdgeTreatmentForIndex(
            int index, ShapeAppearanceModel shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.bottomEdge;
            case 2:
                return shapeAppearance.leftEdge;
            case 3:
                return shapeAppearance.topEdge;
            case 0:
            default:
                return shapeAppearance.rightEdge;
        }
    }

    private CornerTreatment getCornerTreatmentForIndex(
            int index, ShapeAppearanceModel shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.bottomRightCorner;
            case 2:
                return shapeAppearance.bottomLeftCorner;
            case 3:
                return shapeAppearance.topLeftCorner;
            case 0:
            default:
                return shapeAppearance.topRightCorner;
        }
    }

    private CornerSize getCornerSizeForIndex(int index, ShapeAppearanceModel shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.bottomRightCornerSize;
            case 2:
                return shapeAppearance.bottomLeftCornerSize;
            case 3:
                return shapeAppearance.topLeftCornerSize;
            case 0:
            default:
                return shapeAppearance.topRightCornerSize;
        }
    }

    /**
     * The instance is created when Holder is first used, and every user of it shares its scratch
     * buffers.
     */
    public static class Holder {
        public static final ShapeAppearancePathProvider instance = new ShapeAppearancePathProvider();
    }
}
