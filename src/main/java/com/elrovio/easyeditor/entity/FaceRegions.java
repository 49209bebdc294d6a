/*
 * Turns a list of face landmark points into hit-test polygons, a rectangle around the face and a
 * few key points, so that a touch position can be mapped to a face area number. setPoints is the
 * one path that refreshes all derived state, and the constructor runs it too: computeBounds first,
 * then buildRegions from the static index tables, then buildKeyPoints. hitTest reads only the
 * bounds and polygons that those steps leave behind, so it reflects the last list passed to
 * setPoints. The list must hold at least 170 points, because index 169 is read.
 */
package com.elrovio.easyeditor.entity;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SparseArray;

import com.elrovio.util.common.GeometryUtils;

import java.util.ArrayList;
import java.util.List;

public class FaceRegions {

    /**
     * Brow polygons hold new PointF copies, so they do not follow later changes to the input
     * points; the lip, nose, mouth, contour and pupil polygons hold the input objects themselves.
     */
    private List<PointF> upperLeftBrow;
    private List<PointF> upperRightBrow;
    private List<PointF> lowerLeftBrow;
    private List<PointF> lowerRightBrow;
    private List<PointF> upperLip;
    private List<PointF> lowerLip;
    private List<PointF> noseRegion;
    private List<PointF> mouthRegion;
    private List<PointF> faceContour;
    private List<PointF> pupil;
    /**
     * Rectangle over the first 118 points only; hitTest rejects positions outside it before
     * testing any polygon.
     */
    private RectF bounds;
    /**
     * Replaced by a new array on every setPoints, so a reference taken earlier from getKeyPoints
     * keeps the old entries.
     */
    private SparseArray<PointF> keyPoints = new SparseArray<PointF>();
    private int imageWidth;
    private int imageHeight;
    /**
     * The same list object passed to setPoints, not a copy; getPoints hands it out directly.
     */
    private List<PointF> points;
    /**
     * Only stored and returned; no geometry in this class depends on it.
     */
    private boolean mirrored;

    public FaceRegions(List<PointF> points, int imageWidth, int imageHeight) {
        // Bounds are computed here, and setPoints refreshes them whenever the points change.
        bounds = computeBounds(points);
        setPoints(points);
        // Image size is only kept for callers; none of the geometry steps read it.
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
    }

    /**
     * Takes the min and max of x and y over indices 0 to 117. Points from 118 up, which include
     * every mouth table entry, can lie outside the result. For x values 40, 95 and 60 the
     * rectangle spans from left 40 to right 95.
     */
    private static RectF computeBounds(List<PointF> points) {
        RectF faceRectF = new RectF();
        faceRectF.set(0, 0, 0, 0);
        // Because right and bottom start at 0, they never go below 0: if every x is negative,
        // right stays 0.
        float left = Integer.MAX_VALUE;
        float top = Integer.MAX_VALUE;
        float right = 0;
        float bottom = 0;
        // only the first 118 landmarks take part in the bounds
        for (int i = 0; i < 118; i++) {
            // A null list, or one shorter than 118, throws here, before buildRegions and its empty
            // check run.
            PointF current = points.get(i);
            left = Math.min(left, current.x);
            right = Math.max(right, current.x);
            top = Math.min(top, current.y);
            bottom = Math.max(bottom, current.y);
        }
        faceRectF.set(left, top, right, bottom);
        return faceRectF;
    }

    /**
     * Builds each polygon by reading its index table in order, so the table order is the vertex
     * order. Brows are copied with a y offset, while the other areas reuse the input PointF
     * objects.
     */
    private void buildRegions(List<PointF> points) {
        if (points == null || points.isEmpty()) return;
        // the first six points of each brow outline are shifted down by these offsets
        float leftBaseY = (points.get(2).y - points.get(27).y) / 2f;
        // Each offset is half the y gap between two points: if point 2 has y 300 and point 27 has
        // y 260, leftBaseY is 20, and positions 0 to 5 of both left brow polygons get 20 added to
        // y.
        float rightBaseY = (points.get(13).y - points.get(37).y) / 2f;
        upperLeftBrow = new ArrayList<>();
        // Indices 20, 26, 27, 28, 29 and 25 open both the upper and lower left tables, so both
        // polygons share the same shifted edge and differ only in their remaining vertices.
        for (int i = 0; i < upperLeftBrowIndices.length; i++) {
            int index = upperLeftBrowIndices[i];
            PointF current = new PointF();
            PointF point = points.get(index);
            if (i < 6) {
                current.set(point.x, point.y + leftBaseY);
            } else {
                current.set(point);
            }
            upperLeftBrow.add(current);
        }
        upperRightBrow = new ArrayList<>();
        for (int i = 0; i < upperRightBrowIndices.length; i++) {
            int index = upperRightBrowIndices[i];
            PointF current = new PointF();
            PointF point = points.get(index);
            if (i < 6) {
                current.set(point.x, point.y + rightBaseY);
            } else {
                current.set(point);
            }
            upperRightBrow.add(current);
        }

        lowerLeftBrow = new ArrayList<>();
        for (int i = 0; i < lowerLeftBrowIndices.length; i++) {
            int index = lowerLeftBrowIndices[i];
            PointF current = new PointF();
            PointF point = points.get(index);
            if (i < 6) {
                current.set(point.x, point.y + leftBaseY);
            } else {
                current.set(point);
            }
            lowerLeftBrow.add(current);
        }

        lowerRightBrow = new ArrayList<>();
        for (int i = 0; i < lowerRightBrowIndices.length; i++) {
            int index = lowerRightBrowIndices[i];
            PointF current = new PointF();
            PointF point = points.get(index);
            if (i < 6) {
                current.set(point.x, point.y + rightBaseY);
            } else {
                current.set(point);
            }
            lowerRightBrow.add(current);
        }

        // From here on the polygons add the input PointF objects, so changing a point in the list
        // also moves these vertices without a rebuild.
        upperLip = new ArrayList<>();
        for (int i = 0; i < upperLipIndices.length; i++) {
            int index = upperLipIndices[i];
            upperLip.add(points.get(index));
        }
        lowerLip = new ArrayList<>();
        for (int i = 0; i < lowerLipIndices.length; i++) {
            int index = lowerLipIndices[i];
            lowerLip.add(points.get(index));
        }

        noseRegion = new ArrayList<>();
        for (int i = 0; i < noseIndices.length; i++) {
            int index = noseIndices[i];
            noseRegion.add(points.get(index));
        }

        mouthRegion = new ArrayList<>();
        for (int i = 0; i < mouthIndices.length; i++) {
            int index = mouthIndices[i];
            mouthRegion.add(points.get(index));
        }

        faceContour = new ArrayList<>();
        for (int i = 0; i < faceContourIndices.length; i++) {
            int index = faceContourIndices[i];
            faceContour.add(points.get(index));
        }

        pupil = new ArrayList<>();
        for (int i = 0; i < pupilIndices.length; i++) {
            int index = pupilIndices[i];
            pupil.add(points.get(index));
        }
    }

    /**
     * Fills keys 0 to 4 and 7 only; SparseArray.get returns null for 5, 6 or any other key. Keys
     * 1, 2, 4 and 7 are the input objects themselves, while 0 and 3 are new midpoints.
     */
    private void buildKeyPoints(List<PointF> points) {
        keyPoints = new SparseArray<>();
        // x is halfway between points 30 and 35, and y is halfway between points 33 and 38: x
        // values 100 and 140 give 120.
        PointF leftEye = new PointF(points.get(30).x + (points.get(35).x - points.get(30).x) / 2f,
                points.get(33).y + (points.get(38).y - points.get(33).y) / 2f);

        keyPoints.put(0, leftEye);
        keyPoints.put(1, (points.get(169)));
        keyPoints.put(2, (points.get(142)));
        // Same midpoint rule, using x of points 44 and 47 and y of points 41 and 49.
        PointF nose = new PointF(points.get(44).x + (points.get(47).x - points.get(44).x) / 2f,
                points.get(41).y + (points.get(49).y - points.get(41).y) / 2f);
        keyPoints.put(3, nose);
        keyPoints.put(4, (points.get(69)));
        keyPoints.put(7, (points.get(110)));

    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public List<PointF> getPoints() {
        return points;
    }

    public SparseArray<PointF> getKeyPoints() {
        return keyPoints;
    }

    public RectF getBounds() {
        return bounds;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    /**
     * Returns the area type under the given position, or -1 if none.
     */
    @EffectAreaType
    public int hitTest(PointF position) {
        // The bounds check comes first, so a position inside a polygon but outside the rectangle
        // of the first 118 points still returns -1.
        if (!bounds.contains(position.x, position.y)) return -1;
        // Tests run in a fixed order and the first match wins: mouth 4, nose 3, upper brows 1,
        // lower brows 0, lips 2, pupil 7, contour 5. A position inside both the mouth and a lip
        // polygon therefore returns 4.
        if (GeometryUtils.isPointInPolygon(position, mouthRegion)) {
            return 4;
        }
        if (GeometryUtils.isPointInPolygon(position, noseRegion)) {
            return 3;
        }
        if (GeometryUtils.isPointInPolygon(position, upperLeftBrow)
                || GeometryUtils.isPointInPolygon(position, upperRightBrow)) {
            return 1;
        }

        if (GeometryUtils.isPointInPolygon(position, lowerLeftBrow)
                || GeometryUtils.isPointInPolygon(position, lowerRightBrow)) {
            return 0;
        }

        if (GeometryUtils.isPointInPolygon(position, upperLip)
                || GeometryUtils.isPointInPolygon(position, lowerLip)) {
            return 2;
        }
        if (GeometryUtils.isPointInPolygon(position, pupil)) {
            return 7;
        }
        if (GeometryUtils.isPointInPolygon(position, faceContour)) {
            return 5;
        }
        // Inside the bounds but in no polygon also gives -1.
        return -1;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /**
     * Rebuilds regions, key points and bounds from the new list.
     */
    public void setPoints(List<PointF> points) {
        // Only the reference is kept, so later edits to the list show in getPoints but not in the
        // bounds or brow copies until setPoints runs again.
        this.points = points;
        bounds = computeBounds(points);
        buildRegions(points);
        buildKeyPoints(points);
    }

    /**
     * Each entry is an index into the points list, and its position is the vertex order;
     * reordering entries changes the polygon that isPointInPolygon tests.
     */
    private static final int[] noseIndices = {41, 44, 49, 47};
    private static final int[] mouthIndices = {155, 140, 143, 167, 163, 160, 123, 120};

    private static final int[] lowerLeftBrowIndices = {20, 26, 27, 28, 29, 25, 24, 23, 22, 21};

    private static final int[] lowerRightBrowIndices = {30, 36, 37, 38, 39, 35, 34, 33, 32, 31};

    /**
     * Shares its first six entries with the lower left table, then continues with five further
     * points.
     */
    private static final int[] upperLeftBrowIndices = {20, 26, 27, 28, 29, 25, 132, 131, 130, 129, 128};

    private static final int[] upperRightBrowIndices = {30, 36, 37, 38, 39, 35, 152, 151, 150, 149, 148};

    /**
     * Includes index 44, which is also a nose vertex, just as lowerLip includes nose vertex 47.
     */
    private static final int[] upperLipIndices = {91, 92, 93, 94, 95, 96, 158, 127, 44, 116, 115, 114, 113,
            89, 90};

    private static final int[] lowerLipIndices = {100, 101, 102, 103, 104, 105, 106, 107, 133, 134, 135, 136,
            47, 147, 168};

    private static final int[] faceContourIndices = {
            80, 85, 86, 87, 88, 107, 106, 105, 104, 103, 102, 101, 100, 99, 98, 97, 96, 95, 94, 93, 91, 90,
            89, 84, 83, 82, 81
    };

    private static final int[] pupilIndices = {82, 21, 22, 23, 24, 31, 32, 33, 34, 86, 85, 80, 81};

}
