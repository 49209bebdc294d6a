/*
 * Turns a stream of raw action points into samples spaced evenly along a smoothed path. The first
 * point is emitted as it is; the second emits samples toward the midpoint of the two; from the
 * third on, a quadratic curve runs from the midpoint of the previous two points to the midpoint of
 * the previous and new point, with the previous point as control. Every target passes through
 * generatePoints, which steps from currentPoint in fixed spacing, so the spacing holds across
 * calls. reset clears the stored points, the path position and the count.
 */
package com.elrovio.studio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.common.GeometryUtils;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Tracks action points and interpolates evenly spaced sample points between them. */
public final class PathTracker {
    // Spacing between generated path samples.
    private float spacing = 10f;
    // Number of points emitted so far.
    private int pointCount;
    // Latest interpolation endpoint used to continue point generation.
    @Nullable
    private float[] currentPoint;
    // Recent trigger points; the tracker keeps at most two action points.
    @NonNull
    private final LinkedList<float[]> triggerPoints = new LinkedList<>();

    @Nullable
    public final List<float[]> addActionPoint(@NonNull float[] actionPoint) {
        ANRTrace.e(2326);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionPoint, "actionPoint");
        List<float[]> resultPoints = null;
        switch (triggerPoints.size()) {
            case 0:
                // First point: with no currentPoint it is returned alone and becomes the start of
                // the path.
                resultPoints = generatePoints((float[]) actionPoint.clone());
                break;
            case 1:
                // Moving only to the midpoint leaves the rest of the segment to the curve built on
                // the next call.
                resultPoints = generatePoints(midpoint((float[]) actionPoint.clone(), triggerPoints.get(0)));
                break;
            case 2:
                float[] start = midpoint(triggerPoints.get(0), triggerPoints.get(1));
                float[] end = midpoint(triggerPoints.get(1), (float[]) actionPoint.clone());
                float[] control = triggerPoints.get(1);
                float d1 = GeometryUtils.getDistance(start[0], start[1], end[0], end[1]);
                GeometryUtils.getDistance(triggerPoints.get(1)[0], triggerPoints.get(1)[1], actionPoint[0], actionPoint[1]);
                // Sample count is the floor of the chord length over spacing; e.g. chord 35 with
                // spacing 10 gives 3 samples at t = 1/3, 2/3 and 1. A chord shorter than spacing
                // yields an empty list.
                int quadraticSamples = (int) (d1 / spacing);
                List<float[]> points = new ArrayList<>();
                if (quadraticSamples > 0) {
                    for (int i = 0; i < quadraticSamples; ++i) {
                        float t = (i + 1f) / quadraticSamples;
                        float oneMinusT = (1 - t);
                        float x = oneMinusT * oneMinusT * start[0] + 2 * oneMinusT * t * control[0] + t * t * end[0];
                        float y = oneMinusT * oneMinusT * start[1] + 2 * oneMinusT * t * control[1] + t * t * end[1];
                        // Each curve sample is only a target; generatePoints decides how many
                        // spaced points it yields.
                        points.addAll(generatePoints(new float[]{x, y}));
                    }
                }
                resultPoints = points;
                break;
        }

        // A point that produced no samples is not recorded, so the next point is joined to the
        // same earlier ones.
        if (resultPoints != null && !resultPoints.isEmpty()) {
            // The caller's array is stored as given, unlike the clones passed into generatePoints.
            triggerPoints.add(actionPoint);
            // Keeps a window of the two newest recorded points for the next curve.
            if (triggerPoints.size() > 2) {
                triggerPoints.remove(0);
            }
            pointCount += resultPoints.size();
        }

        ANRTrace.a(2326);
        return resultPoints;
    }

    /**
     * Resets recorded points.
     */
    public final void reset() {
        ANRTrace.e(2325);
        triggerPoints.clear();
        // Clearing currentPoint makes the next point start a new path instead of joining the old
        // one.
        currentPoint = null;
        pointCount = 0;
        ANRTrace.a(2325);
    }

    /** Interpolates points from the last generated point toward the new action point. */
    private final List<float[]> generatePoints(float[] actionPoint) {
        ANRTrace.e(2327);
        if (currentPoint == null) {
            // currentPoint holds its own copy, while the returned list holds the array passed in.
            currentPoint = actionPoint.clone();
            List<float[]> result = kotlin.collections.CollectionsKt.mutableListOf(new float[][]{actionPoint});

            ANRTrace.a(2327);
            return result;
        } else {
            List<float[]> runningPoints = new ArrayList<>();
            float distance = GeometryUtils.getDistance(currentPoint[0], currentPoint[1], actionPoint[0], actionPoint[1]);

            // Emit as many full-spacing segments as fit into the action span.
            while(distance > spacing) {
                float[] nextPoint = new float[2];
                // Each step scales the remaining gap by spacing / distance, so points stay on the
                // straight line to the target.
                nextPoint[0] = currentPoint[0] + (actionPoint[0] - currentPoint[0]) * spacing / distance;
                nextPoint[1] = currentPoint[1] + (actionPoint[1] - currentPoint[1]) * spacing / distance;
                runningPoints.add(nextPoint);
                currentPoint = nextPoint.clone();
                distance -= spacing;
            }

            ANRTrace.a(2327);
            return runningPoints;
        }
    }

    /** Computes the midpoint used by the quadratic path generator. */
    private final float[] midpoint(float[] point1, float[] point2) {
        ANRTrace.e(2328);
        float xmid = (point1[0] + point2[0]) / 2;
        float ymid = (point1[1] + point2[1]) / 2;
        float[] mpoint = new float[2];
        mpoint[0] = xmid;
        mpoint[1] = ymid;
        ANRTrace.a(2328);
        return mpoint;
    }

    public final int getPointCount() {
        ANRTrace.e(2323);
        int count = this.pointCount;
        ANRTrace.a(2323);
        return count;
    }

    @Nullable
    public final float[] getCurrentPoint() {
        ANRTrace.e(2319);
        float[] point = this.currentPoint;
        ANRTrace.a(2319);
        return point;
    }

    public final float getSpacing() {
        ANRTrace.e(2321);
        float currentSpacing = this.spacing;
        ANRTrace.a(2321);
        return currentSpacing;
    }

    @NonNull
    public final LinkedList<float[]> getTriggerPoints() {
        ANRTrace.e(2318);
        LinkedList<float[]> points = this.triggerPoints;
        ANRTrace.a(2318);
        return points;
    }

    public final void setPointCount(int pointCount) {
        ANRTrace.e(2324);
        this.pointCount = pointCount;
        ANRTrace.a(2324);
    }

    public final void setCurrentPoint(@Nullable float[] currentPoint) {
        ANRTrace.e(2320);
        this.currentPoint = currentPoint;
        ANRTrace.a(2320);
    }

    public final void setSpacing(float spacing) {
        ANRTrace.e(2322);
        this.spacing = spacing;
        ANRTrace.a(2322);
    }
}
