/*
 * Bundles the objects that draw each piece of a shape's outline. Every field is public and can be
 * swapped for a subclass to change how that piece is drawn.
 */
package app.shape.path;

import corner.CornerTreatment;

/**
 * The corners (treatment and size) and edges of a shape; at first sharp corners and straight
 * edges.
 */
public class ShapeAppearanceModel {
    public CornerTreatment topLeftCorner = new CornerTreatment();
    public CornerTreatment topRightCorner = new CornerTreatment();
    public CornerTreatment bottomRightCorner = new CornerTreatment();
    public CornerTreatment bottomLeftCorner = new CornerTreatment();
    /**
     * Sizes start at 0 pixels, and CornerSize returns that same size for any bounds, so a corner
     * takes no room until a larger size is set.
     */
    public CornerSize topLeftCornerSize = new CornerSize(0);
    public CornerSize topRightCornerSize = new CornerSize(0);
    public CornerSize bottomRightCornerSize = new CornerSize(0);
    public CornerSize bottomLeftCornerSize = new CornerSize(0);
    /**
     * Each edge draws a straight line of the given length until it is replaced by an EdgeTreatment
     * subclass.
     */
    public EdgeTreatment topEdge = new EdgeTreatment();
    public EdgeTreatment rightEdge = new EdgeTreatment();
    public EdgeTreatment bottomEdge = new EdgeTreatment();
    public EdgeTreatment leftEdge = new EdgeTreatment();
}
