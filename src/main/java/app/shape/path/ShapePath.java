package app.shape.path;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of outline built in its own frame (the origin, heading along x) as a run of lines, then
 * placed into a Path through a Matrix.
 */
public class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    private final List<float[]> lines = new ArrayList<>();

    /**
     * Starts over at (startX, startY). The two angles are the headings of the shadow at the start
     * and the end, which this outline does not draw.
     */
    public void reset(float startX, float startY, float startShadowAngle, float endShadowAngle) {
        // The end is set to the start, so a path with no lines ends where it starts.
        this.startX = startX;
        this.startY = startY;
        this.endX = startX;
        this.endY = startY;
        lines.clear();
    }

    /**
     * Coordinates are in this path's own frame, not the target Path's.
     */
    public void lineTo(float x, float y) {
        lines.add(new float[]{x, y});
        endX = x;
        endY = y;
    }

    /**
     * Adds the lines to path, each point mapped by transform; it does not move to the start.
     */
    public void applyToPath(Matrix transform, Path path) {
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        for (float[] line : lines) {
            // Drawn in this path's own frame, so an empty path starts at the mapped origin.
            path.transform(inverse);
            // The point is added in local coordinates, and then the whole of path is mapped back,
            // so its earlier contents come out where they were.
            path.lineTo(line[0], line[1]);
            path.transform(transform);
        }
    }
}
