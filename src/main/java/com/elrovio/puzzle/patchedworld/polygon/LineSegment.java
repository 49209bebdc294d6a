/*
 * Holds a straight segment between two points, along with the slope and y-intercept of its line
 * when it is not near-vertical, so that intersection code can solve y = slope·x + intercept.
 * Containment is tested only against the rectangle spanned by the two endpoints.
 */
package com.elrovio.puzzle.patchedworld.polygon;

import android.graphics.PointF;

public class LineSegment {
    private static final String tag = LineSegment.class.getSimpleName();
    private final PointF start;
    private final PointF end;
    private float slope = Float.NaN;
    private float intercept = Float.NaN;
    private boolean isVertical = false; // 偏移率为无穷的线

    public LineSegment(PointF start, PointF end) {
        this.start = start;
        this.end = end;

        // Endpoints closer than 0.001 in x count as vertical, and slope and intercept then stay
        // NaN, so callers must check isVertical first. Example: (0,1)-(2,5) gives slope 2 and
        // intercept 1.
        if (Math.abs(end.x - start.x) > 0.001f) {
            slope = (end.y - start.y) / (end.x - start.x);
            intercept = start.y - (slope * start.x);
        } else {
            isVertical = true;
        }
    }

    public PointF getEnd() { return end; }

    public float getSlope() { return slope; }

    public PointF getStart() { return start; }

    public float getIntercept() { return intercept; }

    /**
     * Whether the given point lies within the segment's bounding rectangle.
     *
     * @param point Point
     * @return true if contains; false otherwise
     */
    public boolean containsPoint(PointF point) {
        float maxX = start.x > end.x ? start.x : end.x;
        float minX = start.x < end.x ? start.x : end.x;
        float maxY = start.y > end.y ? start.y : end.y;
        float minY = start.y < end.y ? start.y : end.y;
        // Bounds are inclusive, so endpoints count as contained. For a point already known to lie
        // on the segment's line, this test equals lying on the segment.
        return point.x >= minX && point.x <= maxX && point.y >= minY && point.y <= maxY;
    }

    public boolean isVertical() {
        return isVertical;
    }

    @Override
    public String toString() {
        return String.format("%s-%s", start.toString(), end.toString());
    }
}
