package corner;

import app.shape.path.ShapePath;

/**
 * How a corner is drawn; this one is sharp, a single point. Subclasses draw other corners.
 */
public class CornerTreatment {
    /**
     * Draws the corner in its own frame, whose origin is the corner of the bounds; angle is the
     * corner's angle in degrees.
     */
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float size) {
        // No line is added; the corner is just the origin, whatever the size.
        shapePath.reset(0, 0, 180, 180 - angle);
    }
}
