package app.shape.path;

/**
 * How an edge is drawn; this one is a straight line. Subclasses draw other edges.
 */
public class EdgeTreatment {
    /**
     * Draws the edge from the path's start along x for length; center is the distance from the
     * shape's middle to the edge's start.
     */
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        // Only length is used; the edge ends at (length, 0) in the path's own frame.
        shapePath.lineTo(length, 0);
    }
}
