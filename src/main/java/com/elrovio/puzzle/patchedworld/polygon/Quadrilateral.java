/*
 * Tests whether a point lies inside a closed polygon that is built point by point through the
 * nested builder. The builder collects points, turns each consecutive pair into a LineSegment and
 * widens a shared bounding box; close or build adds the last-to-first edge. contains first rejects
 * points outside the box. It then casts a segment from just left of the box to the point and
 * counts its crossings with every edge, where an odd count means inside. Any number of points from
 * three up is accepted.
 */
package com.elrovio.puzzle.patchedworld.polygon;

import android.graphics.PointF;

import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.List;

public class Quadrilateral {
    private static final String boxTag = Quadrilateral.class.getSimpleName() + "2";
    private final List<LineSegment> edges;
    private final BoundingBox boundingBox;

    private Quadrilateral(List<LineSegment> edges, BoundingBox boundingBox) {
        this.edges = edges;
        this.boundingBox = boundingBox;
    }

    public static QuadrilateralBuilder builder() {
        return new QuadrilateralBuilder();
    }

    // Ray from just left of the bounding box to the point
    private LineSegment createRay(PointF point) {

        // The offset is one hundredth of the box width, so the ray starts outside the box and left
        // of every edge. Example: a box with x from 10 to 210 gives offset 2 and start (8, minY).
        // Because the start uses minY, the ray runs diagonally to the point rather than
        // horizontally.
        final float offset = (boundingBox.maxX - boundingBox.minX) / 100;
        return new LineSegment(new PointF(boundingBox.minX - offset, boundingBox.minY), point);
    }

    private boolean isInBoundingBox(PointF point) {
        // Bounds are inclusive, so points exactly on the box edge go on to the ray test.
        if (point.x < boundingBox.minX || point.x > boundingBox.maxX) return false;
        if (point.y < boundingBox.minY || point.y > boundingBox.maxY) return false;
        return true;
    }

    private boolean intersects(LineSegment lineSegment1, LineSegment lineSegment2) {
        float x;
        float y;

        //计算线段的交点的横，纵坐标
        if (!lineSegment1.isVertical() && !lineSegment2.isVertical()) {
            // Equal slopes mean parallel lines with no single crossing, and this counts as no
            // intersection even when the lines overlap.
            if (lineSegment1.getSlope() - lineSegment2.getSlope() == 0) return false;
            // Solving s1·x + b1 = s2·x + b2 gives x = (b2 − b1)/(s1 − s2). Example: y = x and y =
            // −x + 4 meet at x = 2, y = 2.
            x = (lineSegment2.getIntercept() - lineSegment1.getIntercept())
                    / (lineSegment1.getSlope() - lineSegment2.getSlope());
            y = lineSegment2.getSlope() * x + lineSegment2.getIntercept();
        } else if (lineSegment1.isVertical() && !lineSegment2.isVertical()) {
            // 线段1是一条垂直线
            x = lineSegment1.getStart().x;
            // x is fixed by the vertical segment's start, and y comes from the other line's
            // equation.
            y = lineSegment2.getSlope() * x + lineSegment2.getIntercept();
        } else if (lineSegment2.isVertical() && !lineSegment1.isVertical()) {
            // 线段2是一条垂直线
            x = lineSegment2.getStart().x;
            y = lineSegment1.getSlope() * x + lineSegment1.getIntercept();
        } else {
            // 线段1,2都是一条垂直线
            return false;
        }
        // The point found lies on both infinite lines, so checking each segment's rectangle
        // decides whether it lies on both segments.
        return lineSegment2.containsPoint(new PointF(x, y)) && lineSegment1.containsPoint(new PointF(x, y));
    }

    /**
     * @param point The point to check
     * @return true if in the polygon; false otherwise
     */
    public boolean contains(PointF point) {

        Debug.e("pdrag", "inBoundingBox" + isInBoundingBox(point));
        Debug.e("pdrag", "min x= " + boundingBox.minX);
        Debug.e("pdrag", "max x= " + boundingBox.maxX);
        Debug.e("pdrag", "min y= " + boundingBox.minY);
        Debug.e("pdrag", "max y= " + boundingBox.maxY);

        if (!isInBoundingBox(point)) {
            Debug.e("pdrag", "insize= false");
            return false;
        }

        final LineSegment ray = createRay(point);
        int intersectionCount = 0;

        for (LineSegment edge : edges) {
            if (intersects(ray, edge)) intersectionCount++;
        }

        // An odd crossing count means inside. A ray passing exactly through a vertex is counted
        // once for each of the two edges that meet there.
        boolean insize = (intersectionCount % 2) == 1;
        Debug.e("pdrag", "insize= " + insize);
        return insize;
    }


    public List<LineSegment> getEdges() {
        return edges;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BoundingBox: [")
                .append(boundingBox.minX).append(",").append(boundingBox.minY).append("], [")
                .append(boundingBox.maxX).append(", ").append(boundingBox.minY).append("], [")
                .append(boundingBox.minX).append(", ").append(boundingBox.maxY).append("], [")
                .append(boundingBox.maxX).append(", ").append(boundingBox.maxY).append("]");

        builder.append("\nPolygon edges");
        for (LineSegment edge : edges) {
            builder.append("\n[").append(edge.getStart().x).append(", ").append(edge.getStart().y).append("] --> [").append(edge.getEnd().x).append(", ").append(edge.getEnd().y).append("]");
        }

        return builder.toString();
    }

    /**
     * The infinite starting values never survive: the builder overwrites all four fields from the
     * first point.
     */
    private static class BoundingBox {
        public float maxX = Float.NEGATIVE_INFINITY;
        public float minX = Float.NEGATIVE_INFINITY;
        public float maxY = Float.NEGATIVE_INFINITY;
        public float minY = Float.NEGATIVE_INFINITY;
    }

    public static class QuadrilateralBuilder {

        private List<PointF> points;
        private List<LineSegment> segments;
        private BoundingBox box;
        private boolean isFirstUpdateBounds;
        private boolean isClosed;

        public QuadrilateralBuilder() {
            points = new ArrayList<>();
            segments = new ArrayList<>();
            box = null;
            isFirstUpdateBounds = true;
            isClosed = false;
        }

        /**
         * The first point sets all four bounds, and each later point can only widen them. Example:
         * (0,0), (4,2), (1,5) give x 0..4 and y 0..5.
         */
        private void updateBounds(PointF point) {
            if (isFirstUpdateBounds) {
                box = new BoundingBox();
                box.maxX = point.x;
                box.minX = point.x;
                box.maxY = point.y;
                box.minY = point.y;

                isFirstUpdateBounds = false;
                return;
            }

            if (point.x > box.maxX) {
                box.maxX = point.x;
            } else if (point.x < box.minX) {
                box.minX = point.x;
            }

            if (point.y > box.maxY) {
                box.maxY = point.y;
            } else if (point.y < box.minY) {
                box.minY = point.y;
            }
        }

        /**
         * Fewer than three points cannot enclose an area. Throwing here also keeps get(size - 1)
         * and get(0) in range for the closing edge.
         */
        private void checkMinPoints() {
            if (points.size() < 3) {
                throw new RuntimeException("Polygon must have at least 3 points");
            }
        }

        /**
         * Adds a point to the polygon.<br>
         * A line segment from the previous point to the latest point is created.
         * Does NOT close the polygon automatically.
         * Call close() to close the polygon and create a line segment from the last point to the first.
         */
        public QuadrilateralBuilder addPoint(PointF point) {

            // After close, the point list starts over but the existing segments are kept, so the
            // first new point gets no segment back to the old last point.
            if (isClosed) {
                points = new ArrayList<>();
                isClosed = false;
            }

            updateBounds(point);

            points.add(point);

            // The first point only sets the bounds; each later point links to the one before it.
            if (points.size() > 1) {
                segments.add(new LineSegment(points.get(points.size() - 2), point));
            }

            return this;
        }

        public Quadrilateral build() {
            checkMinPoints();

            // Without a prior close, build adds the closing edge itself, so both paths yield a
            // closed polygon.
            if (!isClosed) {
                segments.add(new LineSegment(points.get(points.size() - 1), points.get(0)));
            }

            return new Quadrilateral(segments, box);
        }

        /**
         * Closes the polygon by creating a line segment from the last point to the first.
         */
        public QuadrilateralBuilder close() {
            checkMinPoints();

            segments.add(new LineSegment(points.get(points.size() - 1), points.get(0)));
            isClosed = true;

            return this;

        }
    }
}
